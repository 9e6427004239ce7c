/*
 * A LayoutItem that paints a fixed-size rectangle in one color, either outlined or filled. Its
 * preferred size is that fixed size, and paintItem ignores the flags argument.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

public final class RectanglePainter implements LayoutItem {
	private Color color;
	private int width, height;
	private boolean filled;
	
	public RectanglePainter(final Color color, final int width, final int height, final boolean filled) {
		this.color = color;
		this.width = width;
		this.height = height;
		this.filled = filled;
	}
	
	public final int getPreferredWidth() {
		return width;
	}
	
	public final int getPreferredHeight() {
		return height;
	}
	
	public final boolean isVisible() {
		return false;
	}
	
	public final void setLayoutListener(final LookAndFeel layoutListener) {
		
	}
	
	private void drawRect(final XGraphics g, final int x, final int y) {
		// The caller's color is read as an int before drawing and set back afterwards, so painting
		// leaves the graphics color unchanged.
		int oldColor = g.getColor();
		
		g.setColor(color);
		
		if(filled) {
			g.fillRect(x, y, width, height);
		} else {
			g.drawRect(x, y, width, height);
		}
	
		g.setColor(oldColor);
	}
	
	public final void paintItem(final XGraphics g, final int x, final int y, final int flags) {
		drawRect(g, x, y);
	}
}
