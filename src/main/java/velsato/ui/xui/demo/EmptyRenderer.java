/*
 * A Renderer that draws nothing and is never opaque, offering only its insets (empty by default)
 * and size limits from 0 to Integer.MAX_VALUE.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class EmptyRenderer implements Renderer
{
    private Insets insets;

    public EmptyRenderer()
    {
        this(Insets.EMPTY);
    }

    public EmptyRenderer(Insets border)
    {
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

    /**
     * Nothing is drawn, which is why isOpaque returns false: whatever lies behind must show
     * through.
     */
    public final void paint(UiComponent source, XGraphics g, int x, int y, int w, int h, int state)
    {
    }

    public final Insets getInsets()
    {
        return this.insets;
    }

    public final boolean isOpaque(int state)
    {
        return false;
    }
}
