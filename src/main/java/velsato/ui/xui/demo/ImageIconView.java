/*
 * Wraps an image as a layout item. Its preferred size is the image size, or 0 by 0 when the image
 * is null. Painting draws the image at the given point, ignores the flags and draws nothing for a
 * null image. setLayoutListener does nothing.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Image;
import velsato.graphics.XGraphics;

public final class ImageIconView implements LayoutItem {
    private Image image;

    public ImageIconView(Image image) {
        this.image = image;
    }

    public final int getPreferredWidth() {
        if (this.image != null) {
            return this.image.getWidth();
        } else {
            return 0;
        }
    }

    public final int getPreferredHeight() {
        if (this.image != null)
            return this.image.getHeight();
        else
            return 0;
    }

    public final boolean isVisible() {
        return false;
    }

    public final void setLayoutListener(LookAndFeel list) {
    }

    private void drawImage(XGraphics g, int x, int y) {
        if (this.image != null)
            this.image.draw(g, x, y);
    }

    public final void paintItem(XGraphics g, int x, int y, int flags) {
        drawImage(g, x, y);
    }

    public final String toString() {
        return "ImageIcon";
    }
}
