package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * Interface for content items.
 *
 */
public interface LayoutItem {
	/**
	 * Gets the preferred width of the item.
	 *
	 * @return preferred width
	 */
	public int getPreferredWidth();

	/**
	 * Gets the preferred height of the item.
	 *
	 * @return preferred height
	 */
	public int getPreferredHeight();

	/**
	 * Returns the current visibility state of the item.
	 *
	 * @return true if the item is currently visible, false if the item is hidden
	 */
	public boolean isVisible();

	/**
	 * Sets a listener object for layout events.
	 *
	 * @param listener the listener to set
	 */
	public void setLayoutListener(LookAndFeel listener);

	/**
	 * Paints the object on a given coordinate.
	 *
	 * @param g the graphics context to use for drawing
	 * @param x the top-left x-coordinate
	 * @param y the top-left y-coordinate
	 * @param state the render flags to draw with
	 */
	public void paintItem(XGraphics g, int x, int y, int state);
}
