/*
 * Groups the foreground, background, highlight and shadow colors that a theme uses for one state.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;

public final class ColorScheme
{
    public Color foreground;
    public Color background;
    public Color highlight;
    public Color shadow;
    public boolean opaque;

    public ColorScheme(Color foreground, Color background, Color highlight, Color shadow)
    {
        this.foreground = foreground;
        this.background = background;
        this.highlight = highlight;
        this.shadow = shadow;
        // opaque is computed only here, so reassigning a public color field later leaves it
        // unchanged; a null color throws NullPointerException.
        this.opaque = foreground.isOpaque() && background.isOpaque() && highlight.isOpaque() && shadow.isOpaque();
    }
}
