/*
 * Keeps one image per state value 0 to 15, paints the image for the state it is given, and sizes
 * itself to the largest image in the table. The one-image constructor fills every slot, and
 * setImage then overrides the slots whose state bits match.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Image;
import velsato.graphics.XGraphics;

public final class ImageSet implements LayoutItem
{
    /**
     * Sixteen slots indexed by state; the no-argument constructor leaves all of them null, so the
     * item reports 0x0 and paints nothing.
     */
    private Image[] images = new Image[16];
    private int width;
    private int height;
    
    public ImageSet()
    {
    }

    public ImageSet(Image image)
    {
        for (int i = 0; i < this.images.length; i++)
        {
            this.images[i] = image;
        }

        computeSize();
    }

    public final void setImage(Image image, int set, int mask)
    {
        if (image == null)
        {
            return;
        }

        for (int i = 0; i < this.images.length; i++)
        {
            // A slot is replaced when every bit of set is on in i and no bit of mask is: with set
            // 8 and mask 0, i=9 gives (9^8)&8 = 0, so it matches, while i=1 gives 8 and keeps its
            // image.
            if (((i ^ set) & set) == 0 && (i & mask) == 0)
            {
                this.images[i] = image;
            }
        }

        computeSize();
    }

    public final int getPreferredWidth()
    {
        return this.width;
    }

    public final int getPreferredHeight()
    {
        return this.height;
    }

    public final boolean isVisible()
    {
        return true;
    }

    public final void paintItem(XGraphics g, int x, int y, int state)
    {
        // States outside 0 to 15 fall back to slot 0 instead of indexing past the array.
        if (state >= 16 || state < 0)
        {
            state = 0;
        }

        Image image = this.images[state];

        if (image != null)
        {
            image.draw(g, x, y);
        }
    }

    public final void setLayoutListener(LookAndFeel layout)
    {
    }

    /**
     * Width and height are maxima taken separately, so they can come from two different images.
     */
    private void computeSize()
    {
        int w = 0;
        int h = 0;

        for (int i = 0; i < this.images.length; i++)
        {
            Image image = this.images[i];

            if (image != null)
            {
                w = velsato.lang.Math.max(w, image.getWidth());
                h = velsato.lang.Math.max(h, image.getHeight());
            }
        }

        this.width = w;
        this.height = h;
    }
}
