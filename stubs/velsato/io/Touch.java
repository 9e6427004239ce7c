// Stand-in for the device platform (velsato.io), written on the JDK.
package velsato.io;

import java.awt.GraphicsEnvironment;
import java.io.IOException;

/**
 * The touch screen, polled. The stand-in's touch screen is the mouse on the screen window.
 */
public class Touch {
	/**
	 * @throws IOException when there is no touch screen (no display)
	 */
	public Touch() throws IOException {
		if (GraphicsEnvironment.isHeadless()) {
			throw new IOException("no touch screen");
		}
		Screen.getImage();
	}

	/**
	 * Returns true while the screen is touched (a touch shorter than one poll is reported once).
	 */
	public boolean isPressed() {
		return Screen.pollPressed();
	}

	/** Returns the x position of the current or last touch in screen pixels. */
	public int getX() {
		return Screen.touchX;
	}

	/** Returns the y position of the current or last touch in screen pixels. */
	public int getY() {
		return Screen.touchY;
	}
}
