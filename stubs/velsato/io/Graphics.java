// Stand-in for the device platform (velsato.io), written on the JDK.
package velsato.io;

/**
 * Base type of the device graphics: text measurement.
 */
public abstract class Graphics {
	/**
	 * Returns the advance width of the text in pixels in the current font.
	 */
	public abstract int getTextWidth(String s);
}
