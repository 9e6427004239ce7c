package velsato.ui.xui.demo;

public final class Point2D
{
	public int x;
	public int y;
	public int startX;
	public int startY;
	public int layer;

	public Point2D(int layer, int x, int y)
	{
		this.layer = layer;
		this.x = x;
		this.y = y;
		startX = x;
		startY = y;
	}

	/**
	 * Shifts only the start position; x and y keep their current values.
	 */
	public final void translate(int tx, int ty)
	{
		startX += tx;
		startY += ty;
	}
}
