package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * A renderer that clears the given area with the current background color.
 */
public final class BackgroundPainter implements Renderer {
    private Insets insets;

    public BackgroundPainter() {
        // Defaults to Insets.EMPTY.
        this(Insets.EMPTY);
    }

    public BackgroundPainter(Insets insets) {
        this.insets = insets;
    }

    public final int getMinWidth() {
        return 0;
    }

    public final int getMinHeight() {
        return 0;
    }

    public final int getMaxWidth() {
        // The painter sets no upper size limit.
        return Integer.MAX_VALUE;
    }

    public final int getMaxHeight() {
        return Integer.MAX_VALUE;
    }


    /**
     * Paint the background of an item.
     * @param c the item to be painted.
     * @param g the graphics provider.
     * @param x the x position of the top left corner to paint this item.
     * @param y the y position of the top left corner to paint this item.
     * @param w the width of this item.
     * @param h the height of this item.
     * @param status the status bitmask.
     */
    public final void paint(UiComponent c, XGraphics g, int x, int y, int w, int h, int status) {
        int bg = g.getBackground();
        // The top byte is forced to 0xFF for the clear only. The caller's background value is put
        // back afterwards.
        g.setBackground(bg|0xFF000000);
        g.clearRect(x,y,w,h);
        g.setBackground(bg);
    }

    

    /**
     * Get the insets of this renderer.
     * @return the insets.
     */
    public final Insets getInsets() {
        return insets;
    }

    public final boolean isOpaque(int status) {
        return true;
    }
}
