/*
 * Layout item sized to the theme's check size that paints a framed box with Painter.drawFrame. It
 * takes its colors from the theme's scheme for the state and the border value from getBorderFor.
 * The caller's draw mode and color are restored afterwards.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class ThemedFillImage implements LayoutItem
{
    private int width, height;
    private Theme theme;

    public ThemedFillImage(Theme theme)
    {
        this.theme = theme;
        this.width = theme.getCheckSize().width;
        this.height = theme.getCheckSize().height;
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
        // Returns early when g.isOverlapping reports no overlap with the box.
        if (!g.isOverlapping(x, y, this.width, this.height))
        {
            return;
        }

        // States outside 0 to 15 fall back to 0 before they are used to pick a scheme.
        if (state >= 16 || state < 0)
        {
            state = 0;
        }

        ColorScheme scheme = this.theme.getColorScheme(state);
        // Bit 2 of the state is passed to drawFrame as the focus flag.
        boolean focus = (state & 2) != 0;

        int drawMode = g.getDrawMode();
        int c = g.getColor();

        g.setDrawMode(0);

        Painter.drawFrame(g, scheme, x, y, this.width, this.height, this.theme.getBorderFor(state), focus, true, true);
        // Restores the color and draw mode saved above, which setDrawMode and drawFrame may have
        // changed.
        g.setColor(c);
        g.setDrawMode(drawMode);
    }
}
