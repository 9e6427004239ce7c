/*
 * Paints a themed frame around an area, or a flat background fill when scale is 0, and reports the
 * padding it was built with as its insets. The mode decides how flags are read. In mode 1, nothing
 * is painted and the area is not opaque unless flag bit 1 is set. Modes 0 and 1 use scale as the
 * frame thickness unless flag 8 forces a thickness of 1, and they take the boolean frame argument
 * from flag 4. Mode 3 always passes true for that argument and mode 2 always passes false. With a
 * positive scale, any other mode paints nothing.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * Border drawing and padding
 */
public final class BorderDecoration implements Renderer {
	private int scale;
	private Theme theme;
	private Insets padding;
	private int mode;

	public int width = 0;
	private int maxWidth = Integer.MAX_VALUE;
	public int height = 0;
	private int maxHeight = Integer.MAX_VALUE;

	public BorderDecoration(Theme theme, int scale, Insets padding, int mode) {
		this.scale = scale;
		this.padding = padding;
		this.mode = mode;
		this.theme = theme;
		// The minimum size fits the frame thickness on both sides, so scale 2 gives a minimum of 4
		// by 4.
		this.width = 2 * scale;
		this.height = 2 * scale;
	}

	public final int getMinWidth() {
		return this.width;
	}

	public final int getMinHeight() {
		return this.height;
	}

	public final int getMaxWidth() {
		return this.maxWidth;
	}

	public final int getMaxHeight() {
		return this.maxHeight;
	}

	public final void paint(UiComponent p, XGraphics g, int x, int y,
			int width, int height, int flags) {

		// in mode 1 the border is only painted when flag bit 1 is set
		if (this.mode == 1 && (flags & 1) == 0)
			return;
		
		// The caller's colour is saved here and put back at the end of paint, so painting leaves
		// the graphics colour as it found it.
		int saveColor = g.getColor();

		ColorScheme colors = this.theme.getColorScheme(flags);
		if (this.scale > 0) {
			if (this.mode == 1 || this.mode == 0) {
				Painter.drawFrame(g, colors, x, y, width, height,
						((flags & 8) != 0 ? 1 : this.scale),
						(flags & 4) != 0, true, true);
			} else if (this.mode == 2 || this.mode == 3) {
				Painter.drawFrame(g, colors, x, y, width, height, this.scale,
						this.mode == 3, true, true);
			}
		} else {
			g.setColor(colors.background);
			g.fillRect(x, y, width, height);
		}
		g.setColor(saveColor);
	}

	public final Insets getInsets() {
		return this.padding;
	}

	public final boolean isOpaque(int flags) {
		if (this.mode == 1) {
			if ((flags & 1) == 0)
				return false;
		}
		// At scale 0 only the background fill is painted, so opacity follows that colour's own
		// opacity rather than the scheme's opaque field.
		if (this.scale == 0)
			return this.theme.getColorScheme(flags).background.isOpaque();
		else
			return this.theme.getColorScheme(flags).opaque;
	}
}
