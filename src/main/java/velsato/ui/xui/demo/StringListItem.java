/*
 * A component holding a Vector of strings that reports scroll steps to a scrolling container: one
 * "0" character wide and one font line high, or 1 for each when no graphics is available.
 */
package velsato.ui.xui.demo;

import java.util.Vector;

import velsato.graphics.XGraphics;

public final class StringListItem extends UiComponent implements Scrollable
{
    public Vector items;
    public int visibleRows;
    public int count;

    public final String getItem(int index)
    {
        // An index at or past count yields null; a negative index reaches Vector.get, which throws
        // ArrayIndexOutOfBoundsException.
        if (this.count <= index)
        {
            return null;
        }

        return (String)this.items.get(index);
    }

    public final int getScrollStepWidth()
    {
        XGraphics g = getGraphics();

        if (g != null)
        {
            return g.getTextWidth("0");
        }

        return 1;
    }

    public final int getScrollStepHeight()
    {
        XGraphics g = getGraphics();

        if (g != null)
        {
            return g.getFontHeight();
        }

        return 1;
    }

    public final int getScrollableWidth(int width)
    {
        return getPreferredWidth();
    }

    public final int getScrollableHeight(int height)
    {
        return getPreferredHeight();
    }
}
