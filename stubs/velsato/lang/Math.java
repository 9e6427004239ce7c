// Stand-in for the device platform (velsato.lang), written on the JDK.
package velsato.lang;

import java.util.Random;

/**
 * Integer maths of the device.
 */
public final class Math {
	private static final Random RANDOM = new Random();

	private Math() {
	}

	public static int max(int a, int b) {
		return a > b ? a : b;
	}

	public static int min(int a, int b) {
		return a < b ? a : b;
	}

	public static double max(double a, double b) {
		return java.lang.Math.max(a, b);
	}

	/**
	 * Returns a random number from 0 towards n, excluding n: 0..n-1 for n &gt; 0,
	 * n+1..0 for n &lt; 0, and 0 for 0.
	 */
	public static int rnd(int n) {
		return (int) (RANDOM.nextDouble() * n);
	}

	/**
	 * Returns the sine of whole degrees scaled to -32767..32767.
	 */
	public static int sin(int degrees) {
		return (int) java.lang.Math.round(32767 * java.lang.Math.sin(java.lang.Math.toRadians(degrees % 360)));
	}
}
