package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * Paint and size methods cast the owner to StringListItem, so other component types throw
 * ClassCastException.
 */
public final class ListRenderer extends ElementDelegate {
    public StyleSheet theme;

    public ListRenderer(StyleSheet theme) {
        this.theme = theme;
    }

    public final void paint(UiComponent owner, XGraphics g) {
        StringListItem list = (StringListItem) owner;
        Insets insets = owner.getInsets();
        int top = insets.top;
        int left = insets.left;
        int bottom = insets.bottom;
        int right = insets.right;
        int width = owner.boundsWidth;
        int height = owner.boundsHeight;

        // The border element is painted over the full bounds before clipping, so it can cover the
        // inset area.
        getElement(owner).paint( owner, g, 0, 0, width, height, 0);

        int innerWidth = width - (left + right);
        int innerHeight = height - (top + bottom);
        
        // The clip and origin shift are not reverted before returning.
        g.clipRect(left, top, innerWidth, innerHeight);
        g.translate(left, top);

        int count = list.count;
        // Unlike the other renderers, there is no CENTER fallback here; getAlignment must not return
        // null.
        Alignment style = owner.getAlignment();
        // assumed fixed row height for all items
        int fontHeight = g.getFontHeight();
        int rowHeight = fontHeight;
        // Compute y pos for first line
        int pos = style.alignY(0, innerHeight, count * rowHeight);
        // Loop over all rows
        for (int i = 0; i < count; i++) {
            // Draw only the items visible through the clipping rectangle.
            // This is to allow parent containers to use clipping
            if (g.getClipY() <= pos + fontHeight
                    && g.getClipY() + g.getClipHeight() >= pos) {
                // The block of rows is aligned as a whole: 3 rows of 10 pixels in a 50-pixel inner
                // height align a 30-pixel block.
                String itemText = list.getItem(i);
                int posx = style.alignX(0, innerWidth, g.getTextWidth(itemText));
                g.drawString(itemText, posx, pos);
            }
            // Skipped rows still advance pos, so each row keeps its position.
            pos += rowHeight;
        }
    }

    /**
     * The widest item plus the left and right insets; an empty list gives just the insets.
     */
    public final int getPreferredWidth(UiComponent owner, XGraphics g) {
        StringListItem list = (StringListItem) owner;
        Insets insets = list.getInsets();

        int count = list.count;
        int width = 0;
        for (int i = 0; i < count; i++) {
            width = velsato.lang.Math.max(width, g.getTextWidth(list.getItem(i)));
        }
        return width + insets.left + insets.right;
    }

    public final int getPreferredHeight(UiComponent owner, XGraphics g) {
        StringListItem list = (StringListItem) owner;
        Insets insets = owner.getInsets();

        int count = list.count;
        // A nonzero visibleRows fixes the height: 3 rows with an 8-pixel font and insets of 2 and
        // 2 give 28; zero means all items.
        int step = list.visibleRows != 0 ? g.getFontHeight() * list.visibleRows
                : g.getFontHeight() * count;
        return step + insets.top + insets.bottom;
    }

    public final Insets getBorder(UiComponent owner) {
        return getElement(owner).getInsets();
    }

    public final Alignment getAlignment(UiComponent item) {
        return theme.getListAlignment();
    }

    public final Object getFont() {
        return theme.getMonospaceFont();
    }

    /**
     * Opaque exactly when the element reports a background for flags 0.
     */
    public final boolean isOpaque(UiComponent item) {
        return getElement(item).isOpaque( 0);
    }

    private Renderer getElement(UiComponent item) {
        // The component's own background wins; the theme's title style is the fallback.
        Renderer element = item.background;
        if (element == null)
            element = theme.getTitleStyle();
        return element;
    }
}
