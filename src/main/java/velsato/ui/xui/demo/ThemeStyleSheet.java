/*
 * Builds a fixed set of renderers, borders, fills and fallback icons from a Theme once, in
 * initialize, then answers every style query with one of those prebuilt objects or by forwarding
 * to the theme, so repeated queries return the same instance. Label items, text plus an optional
 * icon, are measured, truncated and drawn by one layout rule: orientation 2 stacks the icon above
 * the text and any other orientation puts them side by side, separated by the theme's item
 * spacing. show places a popup menu beside an anchor component and keeps it within the desktop.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;
import velsato.lang.Math;

// Renderer that draws items with the styles and colors of a theme
public final class ThemeStyleSheet extends StyleSheet {
    /**
     * All renderer fields are assigned once in initialize and shared by every caller of the
     * matching getter.
     */
    private Renderer textRenderer, rendererTrue, rendererFalse;
    private Renderer activeRenderer, pressedRenderer, variantTrue, variantFalse;
    private BorderDecoration uncheckedBorder, checkedBorder;
    private ColorFill uncheckedFill, checkedFill;
    private Renderer defaultItemRenderer, defaultRenderer, emptyRenderer, styleRendererTrue;
    private Renderer sliderOne, sliderOther, thumbOne, thumbOther;
    private Renderer horizontalSeparator, verticalSeparator, menuBackground, titleBackground;
    /**
     * Fourteen icon slots, indexed by getItemInfo.
     */
    private LayoutItem[] items;
    private Theme theme;

    // Create renderer for the default theme
    public ThemeStyleSheet() {
        this(new GrayBasicTheme());
    }

    // Create renderer for specific theme
    public ThemeStyleSheet(Theme theme) {
        this.theme = theme;
        initialize();
    }

    // Initialize items and renderers from theme
    private void initialize() {
        // One filler instance is shared by every slot from 0 to 5 for which the theme supplies no
        // icon.
        CrossGlyph filler = new CrossGlyph(14, 14);
        items = new LayoutItem[14];
        for (int i = 0; i < items.length; i++) {
            // A theme icon always wins; the built-in fallbacks below are only used where the theme
            // returns null.
            LayoutItem candidate = theme.getIcon(i);
            if (candidate == null) {
                if (i == 6) {
                    candidate = new StateBox(theme);
                } else if (i == 7) {
                    candidate = new ThemedFillImage(theme);
                } else if (i == 8) {
                    candidate = new ThemedColorFillImage(theme, 8);
                } else if (i == 9) {
                    candidate = new ThemedColorFillImage(theme, 9);
                } else if (i == 10) {
                    candidate = new ThemedColorFillImage(theme, 10);
                } else if (i == 11) {
                    candidate = new ThemedColorFillImage(theme, 11);
                } else if (i == 12) {
                    candidate = new CharGlyph(theme, 12);
                } else if (i == 13) {
                    candidate = new CharGlyph(theme, 13);
                } else {
                    candidate = filler;
                }
            }
            items[i] = candidate;
        }
        rendererTrue = new BorderDecoration(theme, theme.getBorderWidth(), theme.getRenderer(true), 2);
        rendererFalse = new BorderDecoration(theme, 0, theme.getRenderer(false), 2);
        textRenderer = new BorderDecoration(theme, theme.getFocusWidth(), theme.getButtonInsets(), 0);
        activeRenderer = new BorderDecoration(theme, theme.getSpacing(), theme.getScrollInsets(), 0);
        pressedRenderer = new BorderDecoration(theme, theme.getShadowWidth(), theme.getMenuInsets(), 1);
        uncheckedBorder = new BorderDecoration(theme, theme.getContentWidth(), Insets.EMPTY, 2);
        // The two scroll-track borders take the theme's content height as opposite dimensions:
        // height for the unchecked one, width for the checked one.
        uncheckedBorder.height = theme.getContentHeight();
        checkedBorder = new BorderDecoration(theme, theme.getContentWidth(), Insets.EMPTY, 2);
        checkedBorder.width = theme.getContentHeight();
        defaultItemRenderer = new BorderDecoration(theme, theme.getLineWidth(), theme.getPaddingInsets(), 3);
        uncheckedFill = new ColorFill(theme, theme.getMarginInsets());
        // The item fills repeat the same pattern with the fill height.
        uncheckedFill.height = theme.getFillHeight();
        checkedFill = new ColorFill(theme, theme.getMarginInsets());
        checkedFill.width = theme.getFillHeight();
        defaultRenderer = new PixelArrayRenderer(theme.getPalette(), theme.getMinWidth(), theme.getTitleInsets());
        emptyRenderer = new EmptyRenderer(theme.getLabelInsets());
        styleRendererTrue = new BorderDecoration(theme, 0, theme.getLabelInsets(), 3);
        variantTrue = new BorderDecoration(theme, theme.getArrowWidth(), theme.getFocusInsets(true), 3);
        variantFalse = new EmptyRenderer();
        sliderOne = new EmptyRenderer(theme.getOffset());
        sliderOther = new EmptyRenderer(theme.getOffset());
        thumbOne = new EmptyRenderer(theme.getDividerSize());
        thumbOther = new EmptyRenderer(theme.getDividerSize());
        horizontalSeparator = new SeparatorElement(theme, 1, theme.getSeparatorWidth());
        verticalSeparator = new SeparatorElement(theme, 2, theme.getSeparatorWidth());
        new SeparatorElement(theme, 1, theme.getSeparatorShadow());
        new SeparatorElement(theme, 2, theme.getSeparatorShadow());
        menuBackground = new BackgroundPainter();
        titleBackground = new BackgroundPainter(theme.getBorderInsets());
    }

    public Alignment getLabelAlignment() {
        return theme.getLabelAlignment();
    }

    public Renderer getRenderer(boolean active) {
        if (active) {
            return styleRendererTrue;
        }
        return emptyRenderer;
    }

    public Alignment getTitleAlignment() {
        return theme.getTitleAlignment();
    }

    public Renderer getDefaultStyle() {
        return defaultRenderer;
    }

    public Color getTitleForeground() {
        return theme.getTextColor();
    }

    public Alignment getButtonAlignment() {
        return theme.getTextAlignment();
    }

    public Renderer getFocusStyle() {
        return textRenderer;
    }

    public Color getTextColor(int scheme) {
        return theme.getColorScheme(scheme).foreground;
    }

    public Point getContentOffset(int alignment) {
        return theme.getPoint(alignment);
    }

    public Alignment getExpanderAlignment() {
        return theme.getIconAlignment();
    }

    public Renderer getSelectedStyle() {
        return textRenderer;
    }

    public Color getShadowColor(int scheme) {
        return theme.getColorScheme(scheme).foreground;
    }

    public Alignment getSpinnerAlignment() {
        return theme.getVerticalAlignment();
    }

    public Renderer getDisabledStyle() {
        return textRenderer;
    }

    public Color getHighlightColor(int scheme) {
        return theme.getColorScheme(scheme).foreground;
    }

    public Alignment getMenuItemAlignment() {
        return theme.getMenuAlignment();
    }

    public Renderer getPressedStyle() {
        return pressedRenderer;
    }

    public Color getLightColor(int scheme) {
        return theme.getColorScheme(scheme).foreground;
    }

    public Color getDarkColor(int scheme) {
        // Clearing the lowest bit maps each odd scheme onto the even one below it: 5 gives 4,
        // while 4 stays 4.
        return theme.getColorScheme(scheme & -2).foreground;
    }

    public Color getSelectionColor(int scheme) {
        return theme.getColorScheme(scheme).background;
    }

    public Color getTextHighlightColor(int scheme) {
        return theme.getColorScheme(scheme).foreground;
    }

    public Renderer getStyleVariant(boolean active) {
        if (active) {
            return rendererTrue;
        }
        return rendererFalse;
    }

    public Renderer getActiveStyle() {
        return activeRenderer;
    }

    /**
     * Enabled and hover styles both return the same two renderers as getStyleVariant.
     */
    public Renderer getEnabledStyle(boolean active) {
        return getStyleVariant(active);
    }

    public Renderer getHoverStyle(boolean active) {
        return getStyleVariant(active);
    }

    /**
     * Only state 2 selects the checked border; every other state gets the unchecked one, and
     * getItemStyle picks its fills the same way.
     */
    public Renderer getScrollTrackStyle(int state) {
        if (state == 2) {
            return checkedBorder;
        }
        return uncheckedBorder;
    }

    public Renderer getItemStyle(int state) {
        if (state == 2) {
            return checkedFill;
        }
        return uncheckedFill;
    }

    public Renderer getDefaultItemStyle() {
        return defaultItemRenderer;
    }

    public Renderer getFocusedStyle(boolean active) {
        if (active) {
            return variantTrue;
        }
        return variantFalse;
    }

    public Renderer getSliderStyle(int state) {
        // Only state 1 picks the first renderer and every other value falls to the second; the
        // separator, track and thumb styles below follow the same rule.
        if (state == 1) {
            return sliderOne;
        }
        return sliderOther;
    }

    public Renderer getSeparatorStyle(int state) {
        if (state == 1) {
            return horizontalSeparator;
        }
        return verticalSeparator;
    }

    public Renderer getThumbStyle(int state) {
        if (state == 1) {
            return thumbOne;
        }
        return thumbOther;
    }

    public Renderer getTrackStyle(int state) {
        if (state == 1) {
            // Track styles share the two separator renderers used by getSeparatorStyle.
            return horizontalSeparator;
        }
        return verticalSeparator;
    }

    public Color getFrameForeground() {
        return theme.getFrameForeground();
    }

    public Color getFrameBackground() {
        return theme.getFrameBackground();
    }

    public Object getFont() {
        return theme.getFont();
    }

    public Renderer getMenuStyle() {
        return menuBackground;
    }

    public Insets getMargins() {
        return theme.getFrameInsets();
    }

    public Alignment getListAlignment() {
        return theme.getHorizontalAlignment();
    }

    public Renderer getTitleStyle() {
        return titleBackground;
    }

    public Object getMonospaceFont() {
        return theme.getMonospaceFont();
    }

    public LabelSpec measureItem(XGraphics g, LabelSpec item, int maxWidth) {
        // A null item yields null and an item without text comes back unchanged; no truncation is
        // tried in either case.
        if (item == null) {
            return null;
        }
        String content = item.text;
        if (content == null) {
            return item;
        }
        LayoutItem decoration = item.decor;
        int align = item.orientation;
        int remaining = maxWidth;
        // Side by side, the icon and spacing take width away from the text; stacked, they do not.
        // For maxWidth 100, an icon 16 wide and spacing 4, the text gets 80.
        if (align != 2 && decoration != null) {
            remaining -= decoration.getPreferredWidth() + this.theme.getItemSpacing();
        }
        String truncated = TextUtil.truncateText(g, content, remaining, false);
        // An unchanged text returns the same object; otherwise a new LabelSpec is built, so the
        // caller's item is never modified.
        if (truncated.equals(content)) {
            return item;
        }
        return new LabelSpec(truncated, decoration, align);
    }

    public void drawItem(XGraphics g, LabelSpec item, int x, int y, int width, int height, Alignment alignment, int state) {
        if (item == null) {
            return;
        }
        // Null alignment means centered.
        if (alignment == null) {
            alignment = Alignment.CENTER;
        }
        int align = item.orientation;
        LayoutItem decoration = item.decor;
        String content = item.text;
        // Stacked layout: the icon and text heights plus spacing form one block aligned
        // vertically, and each part is then aligned horizontally on its own.
        if (align == 2) {
            int iconHeight = 0;
            int textHeight = 0;
            int spacing = this.theme.getItemSpacing();
            if (decoration != null) {
                iconHeight = decoration.getPreferredHeight();
            }
            if (content != null && !content.equals("")) {
                textHeight = g.getFontHeight();
            }
            // Spacing is added only when both parts are present: icon 16, spacing 4 and font
            // height 12 give a block of 32, while text alone gives 12.
            int total = iconHeight;
            if (textHeight != 0) {
                if (total > 0) {
                    total += spacing;
                }
                total += textHeight;
            }
            int startY = alignment.alignY(y, y + height, total);
            // An icon whose preferred height is 0 is not painted, and null or empty text is not
            // drawn.
            if (iconHeight != 0) {
                decoration.paintItem(g, alignment.alignX(x, x + width, decoration.getPreferredWidth()), startY, state);
                startY += iconHeight + spacing;
            }
            if (textHeight != 0) {
                g.drawString(content, alignment.alignX(x, x + width, g.getTextWidth(content)), startY);
            }
            return;
        }
        // Side-by-side layout: the same block rule along x, with each part centered on its own
        // along y.
        int iconWidth = 0;
        int textWidth = 0;
        int spacing = this.theme.getItemSpacing();
        if (decoration != null) {
            iconWidth = decoration.getPreferredWidth();
        }
        if (content != null && !content.equals("")) {
            textWidth = g.getTextWidth(content);
        }
        int total = iconWidth;
        if (textWidth != 0) {
            if (total > 0) {
                total += spacing;
            }
            total += textWidth;
        }
        int startX = alignment.alignX(x, x + width, total);
        if (iconWidth != 0) {
            decoration.paintItem(g, startX, alignment.alignY(y, y + height, decoration.getPreferredHeight()), state);
            startX += iconWidth + spacing;
        }
        if (textWidth != 0) {
            g.drawString(content, startX, alignment.alignY(y, y + height, g.getFontHeight()));
        }
    }

    /**
     * The width follows the drawItem layout: stacked gives the larger of text and icon width, side
     * by side gives text, spacing and icon in a row, for example 50 + 4 + 16 = 70; spacing is
     * skipped when the text width is 0.
     */
    public int getWidth(XGraphics g, LabelSpec item) {
        if (item == null) {
            return 0;
        }
        LayoutItem decoration = item.decor;
        String content = item.text;
        int align = item.orientation;
        int width = 0;
        if (content != null) {
            width = g.getTextWidth(content);
        }
        if (align == 2) {
            if (decoration != null) {
                width = Math.max(width, decoration.getPreferredWidth());
            }
        } else if (decoration != null) {
            if (width > 0) {
                width += this.theme.getItemSpacing();
            }
            width += decoration.getPreferredWidth();
        }
        return width;
    }

    /**
     * The height is the counterpart of getWidth: stacked sums font height, spacing and icon
     * height, while side by side takes the larger of icon and font height.
     */
    public int getHeight(XGraphics g, LabelSpec item) {
        if (item == null) {
            return 0;
        }
        LayoutItem decoration = item.decor;
        String content = item.text;
        int align = item.orientation;
        int height = 0;
        if (content != null) {
            height = g.getFontHeight();
        }
        if (align == 2) {
            if (decoration != null) {
                if (height > 0) {
                    height += this.theme.getItemSpacing();
                }
                height += decoration.getPreferredHeight();
            }
        } else if (decoration != null) {
            height = Math.max(decoration.getPreferredHeight(), height);
        }
        return height;
    }

    public int getGap() {
        return theme.getGapSize();
    }

    public int getPadding() {
        return theme.getMinHeight();
    }

    public Alignment getMenuBarAlignment(int state) {
        return theme.getDefaultAlignment();
    }

    /**
     * Index 0, negative indexes and indexes of 14 or more all return slot 0.
     */
    public LayoutItem getItemInfo(int index) {
        if (index > 0 && index < 14) {
            return items[index];
        }
        return items[0];
    }

    /**
     * The kind is not used; every kind gets the theme's item spacing.
     */
    public int getIndent(int kind) {
        return theme.getItemSpacing();
    }

    // Places the popup next to the anchor in the given direction, kept inside the desktop
    public void show(PopupMenu menu, UiComponent anchor, int direction) {
        // The menu is refreshed before its preferred size is read, and the size set at the end may
        // be smaller than preferred.
        menu.refresh();
        int wantedWidth = menu.getPreferredWidth();
        int wantedHeight = menu.getPreferredHeight();
        Point anchorPosition = anchor.getAbsolutePosition();
        int screenX = anchorPosition.x;
        int screenY = anchorPosition.y;
        int anchorWidth = anchor.boundsWidth;
        int anchorHeight = anchor.boundsHeight;
        int displayWidth = Desktop.getInstance().boundsWidth;
        int displayHeight = Desktop.getInstance().boundsHeight;
        int targetWidth = wantedWidth;
        int targetHeight = wantedHeight;
        int left = 0;
        int top = 0;
        // Space between the anchor's bottom or right edge and the desktop's edge; it can be
        // negative when the anchor extends past the desktop.
        int freeBelow = displayHeight - screenY - anchorHeight;
        int freeRight = displayWidth - screenX - anchorWidth;
        // Directions 1 and 4 place the menu above or below the anchor, 2 and 8 place it left or
        // right, and any other value centers it on the desktop.
        if (direction != 1 && direction != 4) {
            if (direction != 2 && direction != 8) {
                // Here the popup is at most as large as the desktop, so the halved difference
                // below is zero or positive. Subtraction binds before >>, so a menu 200 wide on a
                // desktop 320 wide stays 200 wide at left 60.
                targetWidth = Math.min(targetWidth, displayWidth);
                targetHeight = Math.min(targetHeight, displayHeight);
                left = displayWidth - targetWidth >> 1;
                top = displayHeight - targetHeight >> 1;
            } else {
                // Left or right: width is capped at the wider of the free spaces on each side, and
                // height is at least the anchor's height; the top follows the anchor unless that
                // would pass the bottom edge.
                targetWidth = Math.min(targetWidth, Math.max(screenX, freeRight));
                targetHeight = Math.max(anchorHeight, Math.min(targetHeight, displayHeight));
                if (screenY + targetHeight > displayHeight) {
                    top = displayHeight - targetHeight;
                } else {
                    top = screenY;
                }
                // Direction 2 prefers the left side and falls back to the right; direction 8 does
                // the opposite.
                if (direction == 2) {
                    if (targetWidth <= screenX) {
                        left = screenX - targetWidth;
                    } else {
                        left = screenX + anchorWidth;
                    }
                } else if (targetWidth <= freeRight) {
                    left = screenX + anchorWidth;
                } else {
                    left = screenX - targetWidth;
                }
            }
        } else {
            // Above or below: height is capped at the taller free space, and width is at least the
            // anchor's width but no more than the desktop. Example: a desktop 240x320, an anchor
            // at 10,280 sized 40x20, a menu 100x150 and direction 4 give freeBelow 20, height 150,
            // left 10 and, since 150 does not fit below, top 280 - 150 = 130.
            targetHeight = Math.min(targetHeight, Math.max(screenY, freeBelow));
            targetWidth = Math.max(anchorWidth, Math.min(targetWidth, displayWidth));
            if (screenX + targetWidth > displayWidth) {
                left = displayWidth - targetWidth;
            } else {
                left = screenX;
            }
            // Direction 1 prefers going above the anchor and falls back to below; direction 4
            // prefers below and falls back to above.
            if (direction == 1) {
                if (targetHeight <= screenY) {
                    top = screenY - targetHeight;
                } else {
                    top = screenY + anchorHeight;
                }
            } else if (targetHeight <= freeBelow) {
                top = screenY + anchorHeight;
            } else {
                top = screenY - targetHeight;
            }
        }
        menu.setBounds(left, top, targetWidth, targetHeight);
    }
}
