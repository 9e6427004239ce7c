package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class DelegatingPeer extends ElementDelegate
{
    private StyleSheet skin;

    public DelegatingPeer(StyleSheet skin)
    {
        this.skin = skin;
    }

    /**
     * Draws over the component's full bounds at its own origin with state 0, whatever the
     * component's state.
     */
    public final void paint(UiComponent component, XGraphics g)
    {
        Renderer renderer = resolveRenderer(component);
        renderer.paint(component, g, 0, 0, component.boundsWidth, component.boundsHeight, 0);
    }

    public final Insets getBorder(UiComponent component)
    {
        Renderer renderer = resolveRenderer(component);

        return renderer.getInsets();
    }

    public final boolean isOpaque(UiComponent component)
    {
        Renderer renderer = resolveRenderer(component);

        return renderer.isOpaque(0);
    }

    /**
     * The component's background wins. Without one, the component must be a Panel or the cast throws
     * ClassCastException, and the skin variant is chosen by the panel's opacity.
     */
    private Renderer resolveRenderer(UiComponent component)
    {
        Renderer renderer = component.background;

        if (renderer == null)
        {
            Panel panel = (Panel)component;
            renderer = this.skin.getStyleVariant(panel.isOpaque());
        }

        return renderer;
    }
}
