/*
 * A Renderer that fills its area from an array of packed color ints through
 * GraphicsUtils.fillGradientPalette, passing true as the last argument only when mode is 2.
 * Opacity is decided once in the constructor and does not depend on the paint state.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

public final class PixelArrayRenderer implements Renderer
{
    private int[] pixels;
    private Insets insets;
    private int mode;
    private boolean opaque = true;

    public PixelArrayRenderer(int[] pixels, int mode)
    {
        this(pixels, mode, Insets.EMPTY);
    }

    public PixelArrayRenderer(int[] pixels, int mode, Insets border)
    {
        this.pixels = pixels;
        this.insets = border;
        this.mode = mode;

        // Any entry whose alpha is not 255 makes the renderer non-opaque; an empty array leaves it
        // opaque, and a null array throws NullPointerException.
        for (int i = 0; i < pixels.length; i++)
        {
            if (Color.getAlphaFromRGB(pixels[i]) != 255)
            {
                this.opaque = false;
                break;
            }
        }
    }

    public int getMinWidth()
    {
        return 0;
    }

    public int getMinHeight()
    {
        return 0;
    }

    public final int getMaxWidth()
    {
        return Integer.MAX_VALUE;
    }

    public final int getMaxHeight()
    {
        return Integer.MAX_VALUE;
    }

    public final void paint(UiComponent source, XGraphics g, int x, int y, int w, int h, int state)
    {
        // The whole array, from offset 0 to its length, is handed over on every paint.
        GraphicsUtils.fillGradientPalette(g, x, y, w, h, this.pixels, 0, this.pixels.length, this.mode == 2);
    }

    public final Insets getInsets()
    {
        return this.insets;
    }

    public final boolean isOpaque(int state)
    {
        return this.opaque;
    }
}
