// Stand-in for the device platform (velsato.lang), written on the JDK.
package velsato.lang;

/**
 * Thread helpers of the device.
 */
public final class ThreadExt {
	private ThreadExt() {
	}

	/** Sleeps for the given milliseconds; an interrupt cuts it short. */
	public static void sleep(int ms) throws InterruptedException {
		Thread.sleep(ms);
	}
}
