package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;
import velsato.lang.Math;

/**
 * Paints a Separator with the theme's line style: type 2 is a vertical line, types 0 (popup menu)
 * and 1 a horizontal one, centred in the bounds.
 */
public final class CheckBoxRenderer extends ElementDelegate {

    private StyleSheet theme;

    public CheckBoxRenderer(StyleSheet theme) {
        this.theme = theme;
    }

    public final void paint(UiComponent c, XGraphics g) {
        Renderer style = getStyle(c);
        int w = Math.min(c.boundsWidth, style.getMaxWidth());
        int h = Math.min(c.boundsHeight, style.getMaxHeight());
        style.paint(c, g, (c.boundsWidth - w) >> 1, (c.boundsHeight - h) >> 1, w, h, c.getRenderFlags());
    }

    public final int getPreferredWidth(UiComponent c, XGraphics g) {
        return getStyle(c).getMinWidth();
    }

    public final int getPreferredHeight(UiComponent c, XGraphics g) {
        return getStyle(c).getMinHeight();
    }

    public final Insets getBorder(UiComponent c) {
        return getStyle(c).getInsets();
    }

    public final boolean isOpaque(UiComponent c) {
        return getStyle(c).isOpaque(c.getRenderFlags());
    }

    private Renderer getStyle(UiComponent c) {
        // The theme's line styles: 1 is horizontal, any other value vertical.
        return theme.getSeparatorStyle(((Separator) c).type == 2 ? 2 : 1);
    }
}
