/*
 * A Renderer that fills its whole area with one color and takes its opacity from that color alone,
 * whatever the state. Its insets are always Insets.EMPTY, because the constructor that takes
 * insets is private and is reached only through the public one.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

public final class SolidColorRenderer implements Renderer
{
    private Color fillColor;
    private Insets insets;

    public SolidColorRenderer(Color color)
    {
        this(color, Insets.EMPTY);
    }

    private SolidColorRenderer(Color color, Insets border)
    {
        this.fillColor = color;
        this.insets = border;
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
        // The caller's drawing color is saved here and restored after the fill, so painting leaves
        // the graphics color unchanged.
        int c = g.getColor();

        g.setColor(this.fillColor);
        g.fillRect(x, y, w, h);
        g.setColor(c);
    }

    public final Insets getInsets()
    {
        return this.insets;
    }

    public final boolean isOpaque(int state)
    {
        return this.fillColor.isOpaque();
    }
}
