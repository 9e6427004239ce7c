package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class ThemedColorFillImage implements LayoutItem
{
    private int direction;
    private int width, height;
    private Theme theme;

    /**
     * direction also serves as the state for getArrowSize. With BasicTheme, 8 and 10 give 7x4, 9
     * and 11 give 4x7, and others give 0x0.
     */
    public ThemedColorFillImage(Theme theme, int direction)
    {
        this.direction = direction;
        this.theme = theme;
        this.width = theme.getArrowSize(direction).width;
        this.height = theme.getArrowSize(direction).height;
    }

    public final void setLayoutListener(LookAndFeel layout)
    {
    }

    public final int getPreferredWidth()
    {
        return this.width;
    }

    public final int getPreferredHeight()
    {
        return this.height;
    }

    public final boolean isVisible()
    {
        return true;
    }

    public final void paintItem(XGraphics g, int x, int y, int state)
    {
        if (!g.isOverlapping(x, y, this.width, this.height))
        {
            return;
        }

        // A state outside 0 to 15 is drawn as state 0.
        if (state >= 16 || state < 0)
        {
            state = 0;
        }

        ColorScheme scheme = this.theme.getColorScheme(state);
        int drawMode = g.getDrawMode();
        int c = g.getColor();

        // The arrow uses the scheme's foreground color in mode 0, and the caller's color and mode are
        // restored afterwards.
        g.setColor(scheme.foreground);
        g.setDrawMode(0);
        Painter.drawArrow(g, this.direction, x, y, this.width, this.height);
        g.setColor(c);
        g.setDrawMode(drawMode);
    }
}
