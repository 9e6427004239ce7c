/*
 * Mutable integer point with a type tag; translate shifts only startX and startY, leaving x and y
 * untouched.
 */
package velsato.ui.xui.demo;

public final class Point2D
{
	public int x;
	public int y;
	public int startX;
	public int startY;
	public int type;

	public Point2D(int type, int x, int y)
	{
		this.type = type;
		this.x = x;
		this.y = y;
		startX = x;
		startY = y;
	}

	public final void translate(int tx, int ty)
	{
		startX += tx;
		startY += ty;
	}
}
