/*
 * Contract for painting a component's area, covering size limits, insets, and per-state painting
 * and opacity.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public interface Renderer
{
    int getMinWidth();
    int getMinHeight();
    int getMaxWidth();
    int getMaxHeight();
    void paint(UiComponent source, XGraphics g, int x, int y, int w, int h, int state);
    Insets getInsets();
    boolean isOpaque(int state);
}
