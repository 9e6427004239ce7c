/*
 * Paints and sizes itself through a theme glyph chosen by index; until setLayoutListener fetches
 * that glyph, it reports zero size and stays invisible.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class IndexedGlyph implements LayoutItem {
	private LayoutItem glyph;

	private int index;

	public IndexedGlyph(final int index) {
		// Indexes outside 0 to 13 fall back to 0, so -1 or 14 both select glyph 0.
		if (index < 0 || index >= 14) {
			this.index = 0;
		} else {
			this.index = index;
		}
	}

	public final void paintItem(final XGraphics g, int x, int y, int state) {
		if (glyph != null) {
			glyph.paintItem(g, x, y, state);
		}
	}

	public final int getPreferredWidth() {
		return glyph != null ? glyph.getPreferredWidth() : 0;
	}

	public final int getPreferredHeight() {
		return glyph != null ? glyph.getPreferredHeight() : 0;
	}

	public final boolean isVisible() {
		return glyph != null ? glyph.isVisible() : false;
	}

	public final void setLayoutListener(LookAndFeel lf) {
		glyph = lf != null ? lf.getTheme().getItemInfo(index) : null;
	}
}
