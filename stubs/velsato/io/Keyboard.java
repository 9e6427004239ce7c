// Stand-in for the device platform (velsato.io), written on the JDK.
package velsato.io;

/**
 * The joystick keys. The stand-in takes the arrow keys and Enter of the screen window.
 */
public class Keyboard {
	public Keyboard() {
	}

	/**
	 * Blocks until a key arrives and returns 'L', 'R', 'U', 'D' or 'S';
	 * returns '\0' when the waiting thread is interrupted.
	 */
	public char read() {
		try {
			return Screen.keys.take().charValue();
		} catch (InterruptedException e) {
			return '\0';
		}
	}
}
