/*
 * Paints a fixed-size tab shape using colors and sizes from a Theme. Width and height are read
 * once from theme.getSize(style) when the glyph is built. paintItem returns early when the
 * graphics context reports no overlap with the glyph's rectangle. Otherwise it picks a color
 * scheme for the state and switches to draw mode 0 while Painter.drawTab runs, then restores the
 * caller's color and draw mode.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class CharGlyph implements LayoutItem {

	/**
	 * Width of this glyph.
	 */
	private int width;

	/**
	 * Height of this glyph.
	 */
	private int height;

	/**
	 * Style of this tab.
	 */
	private int style;

	private Theme theme;

	public CharGlyph(Theme theme, int style) {
		this.style = style;
		this.theme = theme;

		// Size is captured here, so the preferred width and height stay at these values even if
		// the theme would later report another size.
		width = theme.getSize(style).width;
		height = theme.getSize(style).height;
	}

	public final int getPreferredWidth() {
		return width;
	}

	public final int getPreferredHeight() {
		return height;
	}

	public final boolean isVisible() {
		return true;
	}

	public final void paintItem(XGraphics g, int x, int y, int state) {
		if (!g.isOverlapping(x, y, width, height))
			return;

		// Out-of-range states fall back to 0, so getColorScheme only ever receives 0 to 15. For
		// example, state 20 paints with scheme 0 and no highlight.
		if (state >= 16 || state < 0)
			state = 0;

		ColorScheme scheme = theme.getColorScheme(state);
		boolean highlight = (state & 8) != 0;

		// The caller's draw mode and color are saved so that items painted after this one are not
		// drawn in mode 0 or in the tab's colors.
		int drawMode = g.getDrawMode();
		int color = g.getColor();
		g.setDrawMode(0);

		Painter.drawTab(g, scheme, x, y, width, height, style, highlight);

		// Restore the graphics state.
		g.setColor(color);
		g.setDrawMode(drawMode);
	}

	/**
	 * The glyph has nothing to recompute, so layout notifications are ignored.
	 */
	public final void setLayoutListener(LookAndFeel laf) {
	}

}
