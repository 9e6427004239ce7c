// Stand-in for the device platform (velsato.graphics), written on the JDK.
package velsato.graphics;

/**
 * An image that can be drawn on an XGraphics.
 */
public abstract class Image {
	public abstract int getWidth();

	public abstract int getHeight();

	/** Draws the image with its top-left corner at (x, y). */
	public abstract void draw(XGraphics g, int x, int y);
}
