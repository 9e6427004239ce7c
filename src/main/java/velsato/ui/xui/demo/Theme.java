package velsato.ui.xui.demo;

import velsato.graphics.Color;

/**
 * The basic look and feel of the widgets.
 */

public abstract class Theme {
	public abstract Point getPoint(int i);

	/**
	 * CharGlyph passes only states 0 to 15 here.
	 */
	public abstract ColorScheme getColorScheme(int i);

	public abstract Insets getInsets();

	public abstract Alignment getAlignment();

	public abstract Object getData();

	public abstract int getCount();

	public abstract Insets getOuterInsets();

	public abstract int getFlags();

	public abstract Insets getBorderInsets();

	public abstract int getRenderFlags();

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract Insets getMarginInsets();

	public abstract Alignment getTextAlignment();

	public abstract Insets getOffsetInsets();

	public abstract Alignment getIconAlignment();

	public abstract Insets getSpacingInsets();

	public abstract int[] getTable();

	public abstract int getLength();

	public abstract Color getAccentColor();

	public abstract Alignment getHorizontalAlignment();

	public abstract Alignment getVerticalAlignment();

	public abstract Alignment getDefaultAlignment();

	public abstract Insets getPaddingInsets();

	public abstract int getSpan();

	public abstract Alignment getLabelAlignment();

	public abstract Insets getBorderSpacing();

	public abstract int getDepth();

	public abstract Insets getIconInsets();

	public abstract int getLevel();

	public abstract Alignment getAnchor();

	public abstract int getOffset();

	public abstract Insets getInsetsFor(boolean inset);

	public abstract int getMinSize();

	public abstract Color getLightColor();

	public abstract Color getDarkColor();

	public abstract Object getIcon();

	public abstract Insets getCellInsets();

	public abstract int getMaxSize();

	public abstract int getMinWidth();

	public abstract Insets getInsetsIf(boolean vertical);

	public abstract int getMinHeight();

	public abstract int getMaxHeight();

	public abstract Insets getGapInsets();

	public abstract Dimension getDimension(int state);

	/**
	 * CharGlyph reads this once, at construction, to fix its width and height.
	 */
	public abstract Dimension getSize(int style);

	/**
	 * Gets the minimum dimension.
	 */
	public abstract Dimension getMinimumSize();

	/**
	 * Gets the maximum dimension.
	 */
	public abstract Dimension getMaximumSize();

	public abstract int getSpacing(int constraints);

	public abstract LayoutItem getLayoutItem(int icon);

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
		// getName, getVersion and getChangeLog must not return null, since concat throws
		// NullPointerException on a null argument.
		return "BasicTheme ( name: ".concat(getName()).concat(", version: ")
				.concat(getVersion()).concat(", last changes: ")
				.concat(getChangeLog()).concat(" )");
	}

}
