package velsato.ui.xui.demo;

import velsato.graphics.Color;

public final class ColorScheme
{
    public Color border;
    public Color background;
    public Color highlight;
    public Color shadow;
    public boolean opaque;

    public ColorScheme(Color border, Color background, Color highlight, Color shadow)
    {
        this.border = border;
        this.background = background;
        this.highlight = highlight;
        this.shadow = shadow;
        // Computed once here, so reassigning a color field later leaves it stale. A null color
        // throws NullPointerException.
        this.opaque = border.isOpaque() && background.isOpaque() && highlight.isOpaque() && shadow.isOpaque();
    }
}
