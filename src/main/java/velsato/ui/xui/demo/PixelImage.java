/*
 * A fixed-size layout item that paints its pixel array with GraphicsUtils.fillGradientPalette at
 * the given position and ignores the state. Width and height are taken as given, not derived from
 * the array length.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class PixelImage implements LayoutItem
{
    private int[] pixels;
    private int width;
    private int height;
    private int mode;

    public PixelImage(int[] pixels, int width, int height, int mode)
    {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.mode = mode;
    }

    public final int getPreferredWidth()
    {
        return this.width;
    }

    public final int getPreferredHeight()
    {
        return this.height;
    }

    /**
     * Returns false, unlike ImageSet and ThemedFillImage, which both return true.
     */
    public final boolean isVisible()
    {
        return false;
    }

    public final void setLayoutListener(LookAndFeel layout)
    {
    }

    private void drawImage(XGraphics g, int x, int y)
    {
        GraphicsUtils.fillGradientPalette(g, x, y, this.width, this.height, this.pixels, 0, this.pixels.length, this.mode == 2);
    }

    public final void paintItem(XGraphics g, int x, int y, int state)
    {
        drawImage(g, x, y);
    }
}
