/*
 * Supplies one fixed look for the UI. A static initializer builds the shared insets, points, sizes
 * and colors, and most getters return those constants or literal numbers. The constructor loads
 * two font resources, falling back to null when a load fails, then builds the four static color
 * schemes from the static alpha, loads the icons and sets a one-entry palette. Methods that take a
 * state read its bits: 8 marks the inactive schemes and the thinner border, 1 marks the selected
 * schemes, and 4 picks the pressed offset ahead of all other bits.
 */
package velsato.ui.xui.demo;

import java.io.IOException;

import velsato.graphics.Color;
import velsato.graphics.ResourceImage;
import velsato.io.Resource;

public class BasicTheme extends Theme
{
    private static final Point ONE_POINT;
    private static final Point ZERO_POINT;
    private static final Dimension ZERO_SIZE;
    private static final Insets ONE_INSETS;
    private static final Insets TWO_INSETS;
    private static final Insets THREE_INSETS;
    /**
     * Read only when the schemes and palette are built, so a change takes effect at the next
     * construction and not on schemes already made.
     */
    private static int alpha; // alpha component of color scheme
    private Resource fontResource;
    private Resource monospaceResource;
    private static final Insets FOUR_INSETS;
    private static final Insets LABEL_INSETS;
    private static final Insets BUTTON_INSETS;
    private static final Dimension ICON_SIZE;
    private static final Dimension CHECK_SIZE;
    /**
     * Static, so every BasicTheme instance shares these four, and each constructor call replaces
     * them with fresh objects of the same colors.
     */
    private static ColorScheme enabledScheme, selectedScheme, inactiveScheme, inactiveSelectedScheme;
    private static final Point DEFAULT_OFFSET;
    private static final Point PRESSED_OFFSET;
    private static final Point SELECTED_OFFSET;
    private static final Insets FOCUS_INSETS;
    private static final Insets SCROLL_INSETS;
    private static final Color DARK_COLOR;
    private static final Color LIGHT_COLOR;
    private static final Insets HOVER_INSETS;
    /**
     * Static and shared by all instances; the constructor replaces it with a one-entry array, and
     * getPalette hands out this array itself.
     */
    private static int[] palette;
    private static final Color WHITE_COLOR;
    private static final Insets PADDING_INSETS;
    private static final Insets MARGIN_INSETS;
    private static final Insets FRAME_INSETS;
    private static final Alignment DEFAULT_ALIGNMENT;
    /**
     * Fourteen slots, of which loadIcons fills only 1 to 5; the other slots stay null.
     */
    private LayoutItem[] icons;
    private static final Insets SLIDER_INSETS;
    private static final Dimension SIZE_4X7;
    private static final Dimension SIZE_7X4;
    private static final Dimension SIZE_10X11;
    private static final Dimension SIZE_11X10;
    private static final Insets MENU_INSETS;
    private static final Insets TITLE_INSETS;

    static {
        ONE_POINT = new Point(1, 1);
        ZERO_POINT = new Point(0, 0);
        ZERO_SIZE = new Dimension(0, 0);
        ONE_INSETS = new Insets(1, 1, 1, 1);
        TWO_INSETS = new Insets(2, 2, 2, 2);
        THREE_INSETS = new Insets(3, 3, 3, 3);
        alpha = 216;
        FOUR_INSETS = new Insets(4, 4, 4, 4);
        // LABEL_INSETS, BUTTON_INSETS and SCROLL_INSETS are all the same THREE_INSETS object, so
        // one instance serves every caller.
        LABEL_INSETS = THREE_INSETS;
        BUTTON_INSETS = LABEL_INSETS;
        // CHECK_SIZE is the same 11x11 object as ICON_SIZE, so getIconSize and getCheckSize return
        // one instance.
        ICON_SIZE = new Dimension(11, 11);
        CHECK_SIZE = ICON_SIZE;
        // Point is mutable, and DEFAULT_OFFSET and SELECTED_OFFSET share ZERO_POINT while
        // PRESSED_OFFSET is ONE_POINT, so a caller that translates a returned offset shifts it for
        // every state mapped to that object.
        DEFAULT_OFFSET = ZERO_POINT;
        PRESSED_OFFSET = ONE_POINT;
        SELECTED_OFFSET = ZERO_POINT;
        FOCUS_INSETS = TWO_INSETS;
        new Dimension(4, 4);
        new Insets(0, 0, 10, 9);
        SCROLL_INSETS = THREE_INSETS;
        // DARK_COLOR and LIGHT_COLOR use the same RGB values as darkBase and base in
        // createSchemes, but are built without the alpha argument.
        DARK_COLOR = new Color(66, 79, 99);
        LIGHT_COLOR = new Color(221, 227, 235);
        HOVER_INSETS = ONE_INSETS;
        WHITE_COLOR = Color.WHITE;
        PADDING_INSETS = TWO_INSETS;
        MARGIN_INSETS = ONE_INSETS;
        FRAME_INSETS = ONE_INSETS;
        DEFAULT_ALIGNMENT = Alignment.BOTTOM_LEFT;
        SLIDER_INSETS = TWO_INSETS;
        // These four sizes back getArrowSize (7x4 and 4x7) and getSize (10x11 and 11x10).
        SIZE_4X7 = new Dimension(4, 7);
        SIZE_7X4 = new Dimension(7, 4);
        SIZE_10X11 = new Dimension(10, 11);
        SIZE_11X10 = new Dimension(11, 10);
        MENU_INSETS = ONE_INSETS;
        TITLE_INSETS = TWO_INSETS;
    }

    /**
     * The order matters: createSchemes must run before any getColorScheme call, and palette is set
     * last because it reads alpha after the schemes are built.
     */
    public BasicTheme()
    {
        try
        {
            // When this load fails the field stays null, so getFont returns null rather than
            // throwing.
            this.fontResource = new Resource("BasicLNF_font1.jcfd");
        }
        catch (IOException ioe)
        {
            this.fontResource = null;
        }

        try
        {
            this.monospaceResource = new Resource("BasicLNF_monospace.jcfd");
        }
        catch (IOException ioe)
        {
            this.monospaceResource = null;
        }

        // The schemes are static, so this call rebuilds them for every existing instance too.
        createSchemes();
        this.loadIcons();
        this.palette = new int[1];
        // The single palette entry packs RGB 88, 119, 173 with alpha 216 into one int.
        this.palette[0] = (new Color(88, 119, 173, alpha)).getRGB();
    }

    private void loadIcons()
    {
        this.icons = new LayoutItem[14];
        // Slot 0 is left null, and the three dialog icons take slots 1 to 3.
        ImageIconView icon = new ImageIconView(new ResourceImage("BasicLNF_dialog_alert.jcif"));
        this.icons[1] = icon;
        icon = new ImageIconView(new ResourceImage("BasicLNF_dialog_info.jcif"));
        this.icons[2] = icon;
        icon = new ImageIconView(new ResourceImage("BasicLNF_dialog_request.jcif"));
        this.icons[3] = icon;
        ImageSet set = new ImageSet(new ResourceImage("BasicLNF_small_confirm.jcif"));
        // With set 8 and mask 0, setImage replaces slots 8 to 15, so states carrying the inactive
        // bit 8 show the disabled image and states 0 to 7 keep the normal one.
        set.setImage(new ResourceImage("BasicLNF_small_confirm_disabled.jcif"), 8, 0);
        this.icons[4] = set;
        set = new ImageSet(new ResourceImage("BasicLNF_small_cancel.jcif"));
        set.setImage(new ResourceImage("BasicLNF_small_cancel_disabled.jcif"), 8, 0);
        this.icons[5] = set;
    }

    private static void createSchemes()
    {
        // shadow and highlight are derived from base by GradientColors.interpolate, blending with
        // black at factor 0.5 and with white at 0.8, while the three dark colors are given
        // directly.
        Color base = new Color(221, 227, 235, alpha);
        Color shadow = new Color(GradientColors.interpolate(base, Color.BLACK, 0.5));
        Color highlight = new Color(GradientColors.interpolate(base, Color.WHITE, 0.8));
        Color darkBase = new Color(66, 79, 99, alpha);
        Color darkShadow = new Color(22, 26, 33, alpha);
        Color darkHighlight = new Color(127, 136, 147, alpha);
        // Enabled draws black on the light base; selected draws white on the dark base.
        enabledScheme = new ColorScheme(Color.BLACK, base, highlight, shadow);
        selectedScheme = new ColorScheme(Color.WHITE, darkBase, darkHighlight, darkShadow);
        // Inactive keeps the enabled background and highlight but draws the foreground in the shadow
        // color.
        inactiveScheme = new ColorScheme(shadow, base, highlight, shadow);
        // Inactive and selected share the dark colors of the selected scheme and only swaps the foreground to
        // gray.
        inactiveSelectedScheme = new ColorScheme(Color.GRAY, darkBase, darkHighlight, darkShadow);
    }

    /**
     * Pressed (bit 4) is tested before selected (bit 1): state 5 gives PRESSED_OFFSET (1,1), state
     * 1 gives (0,0), and because SELECTED_OFFSET and DEFAULT_OFFSET share ZERO_POINT, both of
     * those cases return the same object.
     */
    public final Point getPoint(int state)
    {
        if ((state & 4) != 0)
        {
            return PRESSED_OFFSET;
        }
        else if ((state & 1) != 0)
        {
            return SELECTED_OFFSET;
        }

        return DEFAULT_OFFSET;
    }

    /**
     * Bit 8 is tested first. For example, 9 gives inactiveSelectedScheme, 8 gives inactiveScheme, 1 gives
     * selectedScheme, and 0 gives enabledScheme.
     */
    public ColorScheme getColorScheme(int state)
    {
        // Passes this class's static schemes; chooseScheme holds the bit rules.
        return chooseScheme(state, enabledScheme, selectedScheme, inactiveScheme, inactiveSelectedScheme);
    }

    /**
     * The choice of getColorScheme among the four schemes given, for the themes built like this one.
     */
    static ColorScheme chooseScheme(int state, ColorScheme enabledScheme, ColorScheme selectedScheme,
        ColorScheme inactiveScheme, ColorScheme inactiveSelectedScheme)
    {
        // Bits other than 8 and 1 are ignored, so 12 gives inactiveScheme and 13 gives
        // inactiveSelectedScheme.
        if ((state & 8) != 0)
        {
            if ((state & 1) != 0)
            {
                return inactiveSelectedScheme;
            }

            return inactiveScheme;
        }
        else	if ((state & 1) != 0)
        {
            return selectedScheme;
        }

        return enabledScheme;
    }

    public final Insets getFrameInsets()
    {
        return FRAME_INSETS;
    }

    public final Alignment getDefaultAlignment()
    {
        return DEFAULT_ALIGNMENT;
    }

    /**
     * Null when the monospace resource failed to load in the constructor.
     */
    public final Object getMonospaceFont()
    {
        return this.monospaceResource;
    }

    public final int getFocusWidth()
    {
        return 1;
    }

    public final Insets getMarginInsets()
    {
        return MARGIN_INSETS;
    }

    public final int getGapSize()
    {
        return 10;
    }

    public final Insets getMenuInsets()
    {
        return MENU_INSETS;
    }

    public final int getItemSpacing()
    {
        return 4;
    }

    public final int getContentHeight()
    {
        return 8;
    }

    public final int getMinHeight()
    {
        return 4;
    }

    public final Insets getPaddingInsets()
    {
        return PADDING_INSETS;
    }

    public final Alignment getTextAlignment()
    {
        return Alignment.CENTER;
    }

    public final Alignment getVerticalAlignment()
    {
        return Alignment.LEFT_CENTER;
    }

    public final Alignment getHorizontalAlignment()
    {
        return Alignment.TOP_LEFT;
    }

    public final Alignment getIconAlignment()
    {
        return Alignment.LEFT_CENTER;
    }

    public final Insets getDividerSize()
    {
        return FOUR_INSETS;
    }

    public final int getSeparatorWidth()
    {
        return 2;
    }

    public final Alignment getLabelAlignment()
    {
        return Alignment.LEFT_CENTER;
    }

    public final Alignment getTitleAlignment()
    {
        return Alignment.CENTER;
    }

    public final Insets getLabelInsets()
    {
        return LABEL_INSETS;
    }

    public final int getContentWidth()
    {
        return 2;
    }

    public final Insets getButtonInsets()
    {
        return BUTTON_INSETS;
    }

    public final int getLineWidth()
    {
        return 1;
    }

    public final Alignment getMenuAlignment()
    {
        return Alignment.LEFT_CENTER;
    }

    public final Dimension getIconSize()
    {
        return ICON_SIZE;
    }

    public final Dimension getCheckSize()
    {
        return CHECK_SIZE;
    }

    /**
     * Bit 8 gives 2 and anything else gives 3: state 9 gives 2, state 1 gives 3; ThemedFillImage
     * passes this value to Painter.drawFrame.
     */
    public final int getBorderFor(int state)
    {
        if ((state & 8) != 0)
        {
            return 2;
        }

        return 3;
    }

    public final Insets getTitleInsets()
    {
        return TITLE_INSETS;
    }

    public final int getSpacing()
    {
        return 3;
    }

    public final Color getTextColor()
    {
        return WHITE_COLOR;
    }

    /**
     * Returns the shared static array itself, so a caller writing into it changes the palette for
     * every instance.
     */
    public int[] getPalette()
    {
        return palette;
    }

    public final int getShadowWidth()
    {
        return 1;
    }

    /**
     * Returns the same TITLE_INSETS object as getTitleInsets.
     */
    public final Insets getBorderInsets()
    {
        return TITLE_INSETS;
    }

    /**
     * Open gives 2 on each side; closed gives Insets.EMPTY.
     */
    public final Insets getFocusInsets(boolean open)
    {
        if (open)
        {
            return FOCUS_INSETS;
        }

        return Insets.EMPTY;
    }

    public final int getArrowWidth()
    {
        return 2;
    }

    public Color getFrameForeground()
    {
        return DARK_COLOR;
    }

    public Color getFrameBackground()
    {
        return LIGHT_COLOR;
    }

    public final Object getFont()
    {
        return fontResource;
    }

    /**
     * Open gives the 1-per-side HOVER_INSETS; closed gives Insets.EMPTY.
     */
    public final Insets getRenderer(boolean open)
    {
        if (open)
        {
            return HOVER_INSETS;
        }

        return Insets.EMPTY;
    }

    public final int getBorderWidth()
    {
        return 1;
    }

    public final Insets getScrollInsets()
    {
        return SCROLL_INSETS;
    }

    public final int getFillHeight()
    {
        return 8;
    }

    /**
     * Derived from getSeparatorWidth, so both return 2.
     */
    public final int getSeparatorShadow()
    {
        return getSeparatorWidth();
    }

    public final int getMinWidth()
    {
        return 4;
    }

    public final Insets getOffset()
    {
        return SLIDER_INSETS;
    }

    /**
     * Matches exact values rather than bits: 8 or 10 give 7x4, 9 or 11 give 4x7, and any other
     * state, such as 12, gives the shared 0x0 ZERO_SIZE.
     */
    public final Dimension getArrowSize(int state)
    {
        if (state == 8 || state == 10)
        {
            return SIZE_7X4;
        }

        if (state == 9 || state == 11)
        {
            return SIZE_4X7;
        }

        return ZERO_SIZE;
    }

    /**
     * Only 12 (10x11) and 13 (11x10) have sizes; every other type gives the shared 0x0 ZERO_SIZE.
     */
    public final Dimension getSize(int type)
    {
        if (type == 12)
        {
            return SIZE_10X11;
        }

        if (type == 13)
        {
            return SIZE_11X10;
        }

        return ZERO_SIZE;
    }

    /**
     * Returns null for slot 0 and slots 6 to 13, which loadIcons leaves empty; an id outside 0 to
     * 13 throws ArrayIndexOutOfBoundsException.
     */
    public LayoutItem getIcon(int id)
    {
        return this.icons[id];
    }

    public String getChangeLog()
    {
        return "2004/07/30";
    }

    public String getName()
    {
        return "AlphaBasicTheme";
    }

    public String getVersion()
    {
        return "1.0";
    }
}
