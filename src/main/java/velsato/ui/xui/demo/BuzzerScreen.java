package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * The application's task group: it owns the graphics object of the screen.
 * The screen window shows what is drawn by itself, so no flush is needed.
 */
public final class BuzzerScreen extends TaskGroup {
    private final XGraphics graphics;

    BuzzerScreen() {
        this.graphics = XGraphics.createScreenGraphics();
    }

    /**
     * Returns the graphics object of the screen.
     */
    public XGraphics getGraphics() {
        return this.graphics;
    }

    /**
     * Called before each touch press and key; the screen is shown continuously, so there is
     * nothing to do.
     */
    public void refresh() {
    }
}
