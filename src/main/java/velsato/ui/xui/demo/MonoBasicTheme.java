/*
 * Supplies a monochrome theme built from black and white plus one gray. The constructor loads two
 * font resources and fills the static colour schemes. It then loads the dialog and small button
 * icons and sets the shared palette. The remaining getters return fixed insets, sizes, alignments,
 * colours and integers. Many constants are aliases of the same few Insets, Point and Dimension
 * objects, so different getters often return the very same instance. Style bit 8 and bit 1 choose
 * among the four colour schemes.
 */
package velsato.ui.xui.demo;

import java.io.IOException;

import velsato.graphics.Color;
import velsato.graphics.ResourceImage;
import velsato.io.Resource;

public final class MonoBasicTheme extends Theme {
    /**
     * These shared points and sizes are handed out directly by getPoint, getArrowSize and getSize.
     */
    private static final Point thinSpacing = new Point(1, 1);
    private static final Point noSpacing = new Point(0, 0);
    private static final Dimension noSize = new Dimension(0, 0);
    /**
     * The icons are indexed by the type passed to getIcon. Only slots 1 to 5 are filled.
     */
    private LayoutItem[] icons;

    static {
        new Dimension(4, 4);
        new Insets(0, 0, 10, 9);
    }

    /**
     * A missing font resource leaves the font null rather than failing; getFont and getMonospaceFont
     * then return null.
     */
    public MonoBasicTheme() {
        // An IOException from either resource leaves only that font null, and construction carries
        // on.
        try {
            this.fontResource = new Resource("BasicLNF_font1.jcfd");
        } catch (IOException e) {
            this.fontResource = null;
        }
        try {
            this.monoFontResource = new Resource("BasicLNF_monospace.jcfd");
        } catch (IOException e) {
            this.monoFontResource = null;
        }
        // The colour schemes are static, so each new instance rebuilds them for every user of the
        // class.
        initColors();
        loadIcons();
        // palette is static even though it is assigned through this, so getPalette on any instance
        // returns the array set by the latest constructor.
        this.palette = GradientColors.gradientSteps(Color.WHITE, Color.WHITE,
                true);
    }

    private final void loadIcons() {
        // Slots 0 and 6 to 13 stay null, so getIcon returns null for those types.
        this.icons = new LayoutItem[14];
        ImageIconView imgView = new ImageIconView(new ResourceImage(
                "BasicLNF_mono_dialog_alert.jcif"));
        this.icons[1] = imgView;

        imgView = new ImageIconView(new ResourceImage(
                "BasicLNF_mono_dialog_info.jcif"));
        this.icons[2] = imgView;

        imgView = new ImageIconView(new ResourceImage(
                "BasicLNF_mono_dialog_request.jcif"));
        this.icons[3] = imgView;

        ImageSet imgSet = new ImageSet(new ResourceImage(
                "BasicLNF_mono_small_confirm.jcif"));
        imgSet.setImage(new ResourceImage(
                "BasicLNF_mono_small_confirm_disabled.jcif"), 8, 0);
        this.icons[4] = imgSet;

        imgSet = new ImageSet(new ResourceImage(
                "BasicLNF_mono_small_cancel.jcif"));
        imgSet.setImage(new ResourceImage(
                "BasicLNF_mono_small_cancel_disabled.jcif"), 8, 0);
        this.icons[5] = imgSet;
    }

    /**
     * Bit 4 is tested before bit 1, so style 5 gives the 1 by 1 focus spacing. Every other style
     * gives the shared 0 by 0 point, because both remaining constants alias noSpacing.
     */
    public final Point getPoint(int style) {
        if ((style & 4) != 0)
            return focusSpacing;
        else if ((style & 1) != 0)
            return emptyInset;
        else
            return contentSpacing;
    }

    /**
     * Set only by initColors, so getColorScheme returns null until the first instance is built.
     */
    private static ColorScheme raisedBorder;
    private static ColorScheme sunkenBorder;
    private static ColorScheme flatBorder;
    private static ColorScheme focusBorder;
    private static final Point contentSpacing = noSpacing;
    private static final Point focusSpacing = thinSpacing;
    private static final Point emptyInset = noSpacing;

    /**
     * Only bits 8 and 1 matter. Style 9 gives focusBorder, 8 gives flatBorder, 1 gives
     * sunkenBorder, and 0 or any other bits give raisedBorder.
     */
    public final ColorScheme getColorScheme(int style) {
        if (((style & 8) != 0)) {
            if (((style & 1) != 0))
                return focusBorder;
            else
                return flatBorder;
        }
        if (((style & 1) != 0))
            return sunkenBorder;
        return raisedBorder;
    }

    private Resource fontResource;

    /**
     * thinMargin, smallMargin, mediumMargin and largeMargin are 1, 2, 3 and 4 on every side; the
     * other Insets constants here alias them.
     */
    private static final Insets thinMargin = new Insets(1, 1, 1, 1);

    private static final Insets smallMargin = new Insets(2, 2, 2, 2);

    private static final Insets mediumMargin = new Insets(3, 3, 3, 3);

    private Resource monoFontResource;

    private static final Insets largeMargin = new Insets(4, 4, 4, 4);

    private static final Insets selectedMargin = smallMargin;

    private static final Insets pressedMargin = mediumMargin;

    private static final Color lightColor = Color.WHITE;

    private static final Color darkColor = Color.BLACK;

    private static final Insets checkedMargin = thinMargin;

    private static int[] palette;

    private static final Color textColor = Color.BLACK;

    private static final Insets hoverMargin = smallMargin;

    private static final Insets labelMargin = thinMargin;

    private static final Insets frameMargin = thinMargin;

    private static final Alignment defaultAlignment = Alignment.BOTTOM_LEFT;

    private static final Insets tightMargin = smallMargin;

    private static final Dimension smallSize = new Dimension(4, 7);

    private static final Dimension wideSize = new Dimension(7, 4);

    private static final Dimension largeSize = new Dimension(10, 11);

    private static final Dimension tallSize = new Dimension(11, 10);

    private static void initColors() {
        // The light and dark gray locals are plain white and black, so the first three schemes use
        // only those two colours. The focus scheme is the only one that uses Color.GRAY.
        final Color clLightGray = Color.WHITE;
        final Color clDarkGray = Color.BLACK;
        final Color clWhite = Color.WHITE;
        final Color clBlack = Color.BLACK;

        MonoBasicTheme.raisedBorder = new ColorScheme(clLightGray, clDarkGray,
                clBlack, clWhite);
        MonoBasicTheme.sunkenBorder = new ColorScheme(clBlack, clWhite, clBlack,
                clWhite);
        MonoBasicTheme.flatBorder = new ColorScheme(clWhite, clDarkGray,
                clBlack, clWhite);
        MonoBasicTheme.focusBorder = new ColorScheme(Color.GRAY, clWhite,
                clBlack, clWhite);
    }

    public final Object getFont() {
        return this.fontResource;
    }

    private static final Insets gutterMargin = thinMargin;

    public final Insets getMarginInsets() {
        return MonoBasicTheme.labelMargin;
    }

    private static final Insets innerMargin = smallMargin;

    public final Insets getTitleInsets() {
        return MonoBasicTheme.innerMargin;
    }

    public final Insets getOffset() {
        return MonoBasicTheme.tightMargin;
    }

    public final Insets getMenuInsets() {
        return MonoBasicTheme.gutterMargin;
    }

    public final Object getMonospaceFont() {
        return this.monoFontResource;
    }

    public final int getArrowWidth() {
        return 2;
    }

    public final int getSpacing() {
        return 3;
    }

    public final int getFocusWidth() {
        return 1;
    }

    public final int getBorderWidth() {
        return 1;
    }

    public final int getLineWidth() {
        return 1;
    }

    public final int getContentHeight() {
        return 8;
    }

    private static final Insets panelMargin = mediumMargin;

    public final Insets getLabelInsets() {
        return MonoBasicTheme.panelMargin;
    }

    private static final Insets buttonMargin = panelMargin;

    public final Insets getButtonInsets() {
        return MonoBasicTheme.buttonMargin;
    }

    public final Insets getPaddingInsets() {
        return MonoBasicTheme.hoverMargin;
    }

    /**
     * A selected item gets 2 on every side; otherwise the shared empty insets are returned.
     */
    public final Insets getFocusInsets(boolean selected) {
        return selected ? MonoBasicTheme.selectedMargin : Insets.EMPTY;
    }

    public final Insets getScrollInsets() {
        return MonoBasicTheme.pressedMargin;
    }

    private static final Dimension iconSize = new Dimension(11, 11);

    public final Insets getBorderInsets() {
        return MonoBasicTheme.innerMargin;
    }

    public final Dimension getIconSize() {
        return MonoBasicTheme.iconSize;
    }

    private static final Dimension defaultIconSize = iconSize;

    public final int getGapSize() {
        return 10;
    }

    public final int getMinHeight() {
        return 4;
    }

    /**
     * This delegates to getSeparatorWidth, so it returns 2.
     */
    public final int getSeparatorShadow() {
        return getSeparatorWidth();
    }

    public final Alignment getMenuAlignment() {
        return Alignment.LEFT_CENTER;
    }

    public final Alignment getHorizontalAlignment() {
        return Alignment.TOP_LEFT;
    }

    public final int getFillHeight() {
        return 8;
    }

    /**
     * Align 9 or 11 gives 4 by 7, 8 or 10 gives 7 by 4, and any other value gives the shared 0 by
     * 0 size.
     */
    public final Dimension getArrowSize(int align) {
        if (align == 9 || align == 11)
            return MonoBasicTheme.smallSize;
        else if (align == 8 || align == 10)
            return MonoBasicTheme.wideSize;
        return MonoBasicTheme.noSize;
    }

    /**
     * 12 gives 10 by 11, 13 gives 11 by 10, and anything else gives the shared 0 by 0 size.
     */
    public final Dimension getSize(int align) {
        if (align == 12)
            return MonoBasicTheme.largeSize;
        else if (align == 13)
            return MonoBasicTheme.tallSize;
        return MonoBasicTheme.noSize;
    }

    public final Dimension getCheckSize() {
        return MonoBasicTheme.defaultIconSize;
    }

    public final Alignment getVerticalAlignment() {
        return Alignment.LEFT_CENTER;
    }

    public final Alignment getIconAlignment() {
        return Alignment.LEFT_CENTER;
    }

    public final Alignment getLabelAlignment() {
        return Alignment.LEFT_CENTER;
    }

    public final Alignment getTextAlignment() {
        return Alignment.CENTER;
    }

    public final Alignment getTitleAlignment() {
        return Alignment.CENTER;
    }

    public final Color getTextColor() {
        return MonoBasicTheme.textColor;
    }

    /**
     * The frame uses white on black, the reverse of the black text colour.
     */
    public final Color getFrameForeground() {
        return MonoBasicTheme.lightColor;
    }

    public final Color getFrameBackground() {
        return MonoBasicTheme.darkColor;
    }

    public final Insets getFrameInsets() {
        return MonoBasicTheme.frameMargin;
    }

    public final Insets getDividerSize() {
        return MonoBasicTheme.largeMargin;
    }

    /**
     * This returns insets: checked gives 1 on every side, unchecked gives the shared empty insets.
     */
    public final Insets getRenderer(boolean checked) {
        return checked ? MonoBasicTheme.checkedMargin : Insets.EMPTY;
    }

    public final int getItemSpacing() {
        return 4;
    }

    public final int getMinWidth() {
        return 4;
    }

    public final int[] getPalette() {
        return MonoBasicTheme.palette;
    }

    public final int getSeparatorWidth() {
        return 2;
    }

    public final int getContentWidth() {
        return 2;
    }

    public final Alignment getDefaultAlignment() {
        return MonoBasicTheme.defaultAlignment;
    }

    public final int getShadowWidth() {
        return 1;
    }

    /**
     * Style bit 8 gives 2; all other styles give 3.
     */
    public final int getBorderFor(int style) {
        if ((style & 8) != 0)
            return 2;
        else
            return 3;
    }

    /**
     * There is no bounds check. A type outside 0 to 13 throws ArrayIndexOutOfBoundsException, and
     * an unfilled slot returns null.
     */
    public final LayoutItem getIcon(int type) {
        return this.icons[type];
    }

    public final String getName() {
        return "MonoBasicTheme";
    }

    public final String getVersion() {
        return "1.0";
    }

    public final String getChangeLog() {
        return "2004/07/30";
    }
}
