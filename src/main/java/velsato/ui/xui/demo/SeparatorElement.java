package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class SeparatorElement implements Renderer {
    // 1: horizontal, 2: vertical
    private int orientation;
    private Theme theme;


    public SeparatorElement(Theme defaults, int orientation, int width) {
        if (orientation != 1 && orientation != 2)
            throw new IllegalArgumentException("invalid orientation");
        theme = defaults;
        this.orientation = orientation;
    }

    public final int getMinWidth() {
        return defaultSpace;
    }

    public final int getMaxWidth() {
        return (orientation == 2)
                ? defaultSpace
                : Integer.MAX_VALUE;
    }

    public final int getMinHeight() {
        return defaultSpace;
    }

    public final int getMaxHeight() {
        return (orientation == 1)
                ? defaultSpace
                : Integer.MAX_VALUE;
    }

    public final Insets getInsets() {
        return Insets.EMPTY;
    }

    private static final int defaultSpace = 4;


    public final void paint(UiComponent owner, XGraphics g, int x, int y,
            int width, int height, int flags) {
        int saveColor = g.getColor();
        int saveMode = g.getDrawMode();
        // The colour and draw mode are saved first, the mode is set to 0 only for the bevel, and
        // both are restored afterwards.
        g.setDrawMode(0);
        if (orientation == 1)
            Painter.drawBevel(g, theme.getColorScheme(flags), x, y, width, defaultSpace);
        else
            Painter.drawBevel(g, theme.getColorScheme(flags), x, y, defaultSpace, height);
        g.setDrawMode(saveMode);
        g.setColor(saveColor);
    }

    public final boolean isOpaque(int flags) {
        return false;
    }
}
