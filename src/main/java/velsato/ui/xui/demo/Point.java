/*
 * A mutable pair of int coordinates; translate shifts them in place, so a shared instance, like
 * the offsets BasicTheme returns, changes for every holder.
 */
package velsato.ui.xui.demo;

public final class Point
{
    public int x;
    public int y;

    public Point()
    {
        this(0, 0);
    }

    public Point(int x, int y)
    {
        setXY(x, y);
    }

    private void setXY(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public final void translate(int dx, int dy)
    {
        this.x += dx;
        this.y += dy;
    }

    public final String toString()
    {
        return "Point";
    }
}
