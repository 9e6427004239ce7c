package velsato.ui.xui.demo;

import velsato.graphics.Color;

/**
 * The default theme: the metrics, fonts and icons of BasicTheme with opaque gray colors.
 */
public final class GrayBasicTheme extends BasicTheme
{
    private static final Color DARK_COLOR = new Color(80, 80, 80);
    private static final Color LIGHT_COLOR = new Color(212, 212, 212);
    private ColorScheme enabledScheme, selectedScheme, inactiveScheme, inactiveSelectedScheme;
    private int[] palette;

    /**
     * Built like the schemes of BasicTheme, from the same structure without alpha.
     */
    public GrayBasicTheme()
    {
        Color base = LIGHT_COLOR;
        Color shadow = new Color(GradientColors.interpolate(base, Color.BLACK, 0.5));
        Color highlight = new Color(GradientColors.interpolate(base, Color.WHITE, 0.8));
        Color darkShadow = new Color(32, 32, 32);
        Color darkHighlight = new Color(144, 144, 144);
        enabledScheme = new ColorScheme(Color.BLACK, base, highlight, shadow);
        selectedScheme = new ColorScheme(Color.WHITE, DARK_COLOR, darkHighlight, darkShadow);
        inactiveScheme = new ColorScheme(shadow, base, highlight, shadow);
        inactiveSelectedScheme = new ColorScheme(Color.GRAY, DARK_COLOR, darkHighlight, darkShadow);
        palette = new int[1];
        palette[0] = new Color(128, 128, 128).getRGB();
    }

    /**
     * Same state bits as BasicTheme: 9 inactive and selected, 8 inactive, 1 selected, 0 enabled.
     */
    public final ColorScheme getColorScheme(int state)
    {
        return chooseScheme(state, enabledScheme, selectedScheme, inactiveScheme, inactiveSelectedScheme);
    }

    public final int[] getPalette()
    {
        return palette;
    }

    /**
     * As in BasicTheme, the light color is the dark frame text and the dark color its background.
     */
    public final Color getFrameForeground()
    {
        return DARK_COLOR;
    }

    public final Color getFrameBackground()
    {
        return LIGHT_COLOR;
    }

    public String getName()
    {
        return "GrayBasicTheme";
    }
}
