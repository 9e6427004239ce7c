package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

/**
 * Base delegate for painting and input. The defaults report size 0, no key or mouse handling,
 * visible, index 0, and null for border, alignment, data and colors, so callers must accept null.
 * Subclasses must supply paint and isOpaque.
 */
public abstract class ElementDelegate {
    public ElementDelegate() {
    }

    public abstract void paint(UiComponent c, XGraphics g);

    public int getPreferredWidth(UiComponent c, XGraphics g) {
        return 0;
    }

    public int getPreferredHeight(UiComponent c, XGraphics g) {
        return 0;
    }

    public boolean handleKey(UiComponent comp, KeyEventInfo evt) {
        return false;
    }

    public boolean handleMouse(UiComponent comp, Point2D p) {
        return false;
    }

    public boolean validate(UiComponent comp, XGraphics g) {
        return true;
    }

    public Insets getBorder(UiComponent comp) {
        return null;
    }

    public Alignment getAlignment(UiComponent comp) {
        return null;
    }

    public Object getFont() {
        return null;
    }

    public Color getForeground(UiComponent c) {
        return null;
    }

    public Color getBackground() {
        return null;
    }

    public void onFocusGained(UiComponent comp) {
    }

    public void onFocusLost(UiComponent comp) {
    }

    public abstract boolean isOpaque(UiComponent c);

    public void install(UiComponent comp) {
    }

    public void stateChanged(UiComponent comp) {
    }

    public void rangeChanged(UiComponent comp) {
    }

    public int getPopupDirection(UiComponent comp) {
        return 0;
    }
}
