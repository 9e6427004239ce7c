/*
 * Delegate that paints a ScrollPane with its background renderer or, when it has none, with the
 * style sheet's focused style chosen by the pane's opacity; the border insets and opacity come
 * from that same renderer, and install gives the pane an edge layout.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * Every query goes through resolveRenderer, so painting, insets and opacity always agree for a
 * given target.
 */
public final class ItemPainter extends ElementDelegate {
    private StyleSheet theme;
    private Layout layout;

    public ItemPainter(StyleSheet theme) {
        this.theme = theme;
    }

    public final void paint(UiComponent target, XGraphics dc) {
        Renderer resolved = resolveRenderer(target);
        resolved.paint(target, dc, 0, 0, target.boundsWidth, target.boundsHeight, 0);
    }

    public final Insets getBorder(UiComponent target) {
        Renderer resolved = resolveRenderer(target);
        return resolved.getInsets();
    }

    public final boolean isOpaque(UiComponent target) {
        Renderer resolved = resolveRenderer(target);
        return resolved.isOpaque(0);
    }

    public final void install(UiComponent target) {
        // The target must be a ScrollPane; the cast fails for any other component.
        ScrollPane pane = (ScrollPane) target;
        pane.setLayout(getLayout());
    }

    private Renderer resolveRenderer(UiComponent target) {
        // The cast to ScrollPane is reached only when the target has no background renderer.
        Renderer resolved = target.background;
        if (resolved == null) {
            ScrollPane pane = (ScrollPane) target;
            resolved = theme.getFocusedStyle(pane.isOpaque());
        }
        return resolved;
    }

    private Layout getLayout() {
        // Created on first use and then shared by every pane this painter installs.
        if (layout == null) {
            layout = new EdgeLayout();
        }
        return layout;
    }
}
