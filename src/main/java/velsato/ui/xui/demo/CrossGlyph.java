package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

/**
 * Icon drawing a red cross.
 */
public final class CrossGlyph implements LayoutItem {

    /**
     * Width of the cross icon.
     */
    private int w;

    /**
     * Height of the cross icon.
     */
    private int h;

    /**
     * Creates a new cross icon.
     */
    public CrossGlyph(int width, int height) {
        w = width;
        h = height;
    }

    /**
     * Draws the cross at the given position.
     */
    private void drawCross(XGraphics g, int x, int y) {
        // The previous color is restored so the red does not affect later drawing.
        int oldColor = g.getColor();
        g.setColor(Color.RED);

        // Lines stop one pixel short of every edge; e.g. w 8 spans x+1 to x+6.
        g.drawLine(x + 1, y + 1, x + w - 2, y + h - 2);
        g.drawLine(x + w - 2, y + 1, x + 1, y + h - 2);

        g.setColor(oldColor);
    }

    /**
     * state is ignored; the cross looks the same in every state.
     */
    final public void paintItem(XGraphics g, int x, int y, int state) {
        drawCross(g, x, y);
    }

    final public void setLayoutListener(LookAndFeel theme) {
        // nothing to do
    }

    public final int getPreferredWidth() {
        return w;
    }

    public final int getPreferredHeight() {
        return h;
    }

    public final boolean isVisible() {
        return false;
    }
}
