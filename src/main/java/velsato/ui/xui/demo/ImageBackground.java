/*
 * Fills an area by tiling an image, with the tiles lined up to the owner's alignment and centred
 * when the owner has no alignment. With no image, it clears the area to the graphics background
 * colour instead. It places no size limits and always reports itself as opaque.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Image;
import velsato.graphics.XGraphics;

public final class ImageBackground implements Renderer {
    private Image image;
    private Insets margin;

    /** Constructs an image background item */
    public ImageBackground(Image image) {
        this(image, Insets.EMPTY);
    }

    /** Constructs an image background item with the specified margin */
    private ImageBackground(Image image, Insets margin) {
        this.image = image;
        this.margin = margin;
    }

    public final int getMinWidth() {
        return 0;
    }

    public final int getMinHeight() {
        return 0;
    }

    public final int getMaxWidth() {
        return Integer.MAX_VALUE;
    }

    public final int getMaxHeight() {
        return Integer.MAX_VALUE;
    }

    public final void paint(UiComponent owner, XGraphics g, int x, int y,
            int width, int height, int flags) {
        if (this.image != null) {
            Alignment align = owner.getAlignment();
            if (align == null)
                align = Alignment.CENTER;
            // sx and sy are where a single aligned copy of the image would land, and they are
            // passed negated as the tiling offset.
            int sx = align.alignX(x, x + width, this.image.getWidth());
            int sy = align.alignY(y, y + height, this.image.getHeight());
            GraphicsUtils.tileImage(g, this.image, x, y, width, height, -sx, -sy);
        } else {
            // Simply clear with background color
            int col = g.getBackground();
            // OR with 0xff000000 sets the top byte, the alpha channel in ARGB form, so the clear
            // is fully opaque. The caller's background value is restored right after.
            g.setBackground(col | 0xff000000);
            g.clearRect(x, y, width, height);
            g.setBackground(col);
        }
    }

    public final Insets getInsets() {
        return this.margin;
    }

    public final boolean isOpaque(int flags) {
        return true;
    }
}
