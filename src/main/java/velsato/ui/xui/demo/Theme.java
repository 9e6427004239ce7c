/*
 * An abstract set of look-and-feel queries that concrete themes implement. They cover color
 * schemes per state, insets, alignments, fonts, sizes, icons and colors. Only toString has a body,
 * and it joins the name, version and change log into one line. CharGlyph is one caller: it reads
 * getSize(style) once when it is built and getColorScheme(state) each time it paints.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;

/**
 * The basic look and feel of the widgets.
 */

public abstract class Theme {
	public abstract Point getPoint(int i);

	/**
	 * CharGlyph only passes values from 0 to 15 here, because it maps any other state to 0 first.
	 */
	public abstract ColorScheme getColorScheme(int i);

	public abstract Insets getFrameInsets();

	public abstract Alignment getTitleAlignment();

	public abstract Object getMonospaceFont();

	public abstract int getFocusWidth();

	public abstract Insets getButtonInsets();

	public abstract int getGapSize();

	public abstract Insets getBorderInsets();

	public abstract int getItemSpacing();

	public abstract int getContentHeight();

	public abstract int getContentWidth();

	public abstract Insets getMarginInsets();

	public abstract Alignment getTextAlignment();

	public abstract Insets getDividerSize();

	public abstract Alignment getIconAlignment();

	public abstract Insets getLabelInsets();

	public abstract int[] getPalette();

	public abstract int getSeparatorWidth();

	public abstract Color getTextColor();

	public abstract Alignment getHorizontalAlignment();

	public abstract Alignment getVerticalAlignment();

	public abstract Alignment getDefaultAlignment();

	public abstract Insets getPaddingInsets();

	public abstract int getSeparatorShadow();

	public abstract Alignment getLabelAlignment();

	public abstract Insets getTitleInsets();

	public abstract int getArrowWidth();

	public abstract Insets getScrollInsets();

	public abstract int getShadowWidth();

	public abstract Alignment getMenuAlignment();

	public abstract int getLineWidth();

	public abstract Insets getFocusInsets(boolean inset);

	public abstract int getSpacing();

	public abstract Color getFrameForeground();

	public abstract Color getFrameBackground();

	public abstract Object getFont();

	public abstract Insets getMenuInsets();

	public abstract int getBorderWidth();

	public abstract int getMinWidth();

	public abstract Insets getRenderer(boolean vertical);

	public abstract int getMinHeight();

	public abstract int getFillHeight();

	public abstract Insets getOffset();

	public abstract Dimension getArrowSize(int state);

	/**
	 * CharGlyph calls this twice per construction, once for the width and once for the height, so
	 * the two calls should return the same Dimension values.
	 */
	public abstract Dimension getSize(int style);

	/**
	 * Gets the minimum dimension.
	 */
	public abstract Dimension getIconSize();

	/**
	 * Gets the maximum dimension.
	 */
	public abstract Dimension getCheckSize();

	public abstract int getBorderFor(int constraints);

	public abstract LayoutItem getIcon(int icon);

	/**
	 * The name, version and change log are used only by toString in this class.
	 */
	public abstract String getName();

	public abstract String getVersion();

	public abstract String getChangeLog();

	/**
	 * Returns a string representation of this theme (following the format:
	 * <em>BasicTheme ( name: </em><tt>exampleTheme</tt>
	 * <em>, version: </em><tt>1.0</tt>
	 * <em>, last changes: </em><tt>some selected features</tt>
	 * <em> )</em>)
	 */
	public String toString() {
		// Every one of the three getters must return a non-null value, because String.concat
		// throws a NullPointerException on a null argument. The prefix reads "BasicTheme" for
		// every subclass.
		return "BasicTheme ( name: ".concat(getName()).concat(", version: ")
				.concat(getVersion()).concat(", last changes: ")
				.concat(getChangeLog()).concat(" )");
	}

}
