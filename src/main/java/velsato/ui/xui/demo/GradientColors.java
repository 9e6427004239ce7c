package velsato.ui.xui.demo;

import velsato.graphics.Color;

/**
 * A class offering a simple set of colors, as well as gradient
 * generation methods.
 *
 */
public final class GradientColors {
	/**
	 * Classic rainbow colors as an array. The first and the last element
	 * both contain pure red.
	 */
	public static final Color[] RAINBOW = new Color[] {
		Color.RED,
		Color.YELLOW,
		Color.GREEN,
		Color.CYAN,
		Color.BLUE,
		Color.MAGENTA,
		Color.RED,
	};


	/**
	 * Returns an interpolated color between the starting and ending
	 * colors.
	 *
	 * @param a the lower bound color (t == 0)
	 * @param b the upper bound color (t == 1)
	 * @param t the x-value of the interpolation
	 * @return the interpolated color
	 * @see #gradientSteps
	 */
	public static int interpolate(Color a, Color b, double t) {
		// t is not clamped. Values outside 0..1 yield channel values beyond the two input colors
		// before they reach Color.getRGB.
		return interpolateRGB(a.getRGB(), b.getRGB(), t);
	}

	/**
	 * Returns an interpolated color between the starting and ending RGB
	 * colors.
	 *
	 * @param argbA the lower bound color (t == 0)
	 * @param argbB the upper bound color (t == 1)
	 * @param t the x-value of the interpolation
	 * @return the interpolated color
	 * @see #gradientSteps
	 */
	private static int interpolateRGB(int argbA, int argbB, double t) {
		// odd weights color A and t weights color B. Example: red 0 to 200 at t = 0.25 gives 200 *
		// 0.25 + 0 * 0.75 = 50. The int cast truncates toward zero.
		double odd = 1.0 - t;
		return Color.getRGB(
			(int) (Color.getRedFromRGB(argbB) * t	+ Color.getRedFromRGB(argbA) * odd),
			(int) (Color.getGreenFromRGB(argbB) * t	+ Color.getGreenFromRGB(argbA) * odd),
			(int) (Color.getBlueFromRGB(argbB) * t + Color.getBlueFromRGB(argbA) * odd),
			(int) (Color.getAlphaFromRGB(argbB) * t + Color.getAlphaFromRGB(argbA) * odd)
		);
	}


	/**
	 * Creates a gradient between the starting and the ending colors with
	 * as many entries as the maximum change in one of the channels.
	 *
	 * @param start the starting color
	 * @param end the ending color
	 * @param equalize true if the gradient should also include the ending color, false if not
	 * @return the gradient as an array of RGB values
	 * @see #interpolate
	 */
	public static int[] gradientSteps(Color start, Color end, boolean equalize) {
		return gradientStepsRGB(start.getRGB(), end.getRGB(), equalize);
	}

	/**
	 * Defines the absolute value of a number.
	 *
	 * @param value the number
	 * @return the absolute number
	 */
	private static int absValue(int value) {
		return (value < 0) ? -value : value;
	}

	/**
	 * Creates a gradient between the starting and the ending RGB colors.
	 *
	 * NOTE: The length of the gradient is the maximum change in one of the
	 * channels. If 'equalize' is set to true, one more entry is added so
	 * that the ending color is included.
	 *
	 * @param start the starting RGB color as an integer
	 * @param end the ending RGB color as an integer
	 * @param equalize true if the gradient should also include the ending color, false if not
	 * @return the gradient as an array of RGB values
	 * @see #interpolateRGB
	 */
	private static int[] gradientStepsRGB(int start, int end, boolean equalize) {
		int r1 = Color.getRedFromRGB(start);
		int r2 = Color.getRedFromRGB(end);
		int g1 = Color.getGreenFromRGB(start);
		int g2 = Color.getGreenFromRGB(end);
		int b1 = Color.getBlueFromRGB(start);
		int b2 = Color.getBlueFromRGB(end);
		int a1 = Color.getAlphaFromRGB(start);
		int a2 = Color.getAlphaFromRGB(end);

		// steps is the largest absolute channel difference, so consecutive entries differ by at
		// most one in any channel. Example: black to (10, 40, 0) with equal alpha gives 40 steps.
		int steps = velsato.lang.Math.max(
			velsato.lang.Math.max(
				velsato.lang.Math.max(
					absValue(a1 - a2),
					absValue(r1 - r2)
				),
				absValue(g1 - g2)
			),
			absValue(b1 - b2)
		);

		int[] stepArray;

		if (equalize) {
			// Identical colors give 0 steps. With equalize the array has one entry. Without it the
			// array is empty and is returned unfilled.
			stepArray = new int[steps + 1];
		}
		else {
			stepArray = new int[steps];
		}

		if (stepArray.length > 0) {
			fillGradientRGB(start, end, stepArray, 0, stepArray.length, equalize);
		}

		return stepArray;
	}

	/**
	 * Fills the array with a color gradient starting from 'start' and
	 * ending to 'end' (the ending color is included only if equalize is set).
	 *
	 * @param start the starting color
	 * @param end the ending color
	 * @param array the array for the gradient
	 * @param first the starting index to fill (array[0] onwards)
	 * @param length the length to fill ("first + length" size or larger array required)
	 * @param equalize true if the last entry should be the ending color, false if not
	 * @throws IllegalArgumentException if the starting point + amount goes over the limits of the array, or if the amount of steps is 0
	 * @see #fillGradientRGB
	 */
	private static void fillGradient(Color start, Color end, int[] array, int first, int length, boolean equalize) {
		fillGradientRGB(start.getRGB(), end.getRGB(), array, first, length, equalize);
	}

	/**
	 * Fills the array with a color gradient starting from startRGB and ending
	 * to endRGB (the ending color is included only if equalize is set).
	 *
	 * @param startRGB the RGB color to start from
	 * @param endRGB the RGB color to end in
	 * @param array the array for the gradient
	 * @param first the starting index to fill (array[0] onwards)
	 * @param length the length to fill ("first + length" size or larger array required)
	 * @param equalize true if the last entry should be the ending color, false if not
	 * @throws IllegalArgumentException if the starting point + amount goes over the limits of the array, or if the amount of steps is 0
	 * @see #interpolate
	 * @see #fillGradient
	 * @see #gradientSteps
	 */
	private static void fillGradientRGB(int startRGB, int endRGB, int[] array, int first, int length, boolean equalize) {
		// length must be positive, and first + length must not pass the end of the array.
		if (array == null || first + length > array.length || length <= 0) {
			throw new IllegalArgumentException(
				"Destination array too small or null"
			);
		}

		// The channels are kept as doubles so fractional steps accumulate across entries instead
		// of being truncated away on each one.
		double r1 = Color.getRedFromRGB(startRGB);
		double g1 = Color.getGreenFromRGB(startRGB);
		double b1 = Color.getBlueFromRGB(startRGB);
		double a1 = Color.getAlphaFromRGB(startRGB);

		double rStep;
		double gStep;
		double bStep;
		double aStep;

		if (equalize) {
			// With equalize the end color lands on the last slot, because the step divides by
			// length - 1. Example: red 0 to 100 over 5 slots gives 0, 25, 50, 75, 100. A single
			// slot gets a zero step and holds only the start color.
			if (length > 1) {
				rStep = (Color.getRedFromRGB(endRGB) - r1) / (length - 1);
				gStep = (Color.getGreenFromRGB(endRGB) - g1) / (length - 1);
				bStep = (Color.getBlueFromRGB(endRGB) - b1) / (length - 1);
				aStep = (Color.getAlphaFromRGB(endRGB) - a1) / (length - 1);
			}
			else {
				rStep = 0;
				gStep = 0;
				bStep = 0;
				aStep = 0;
			}
		}
		else {
			// Without equalize the step divides by length, so the fill stops one step short of the
			// end. Example: red 0 to 100 over 4 slots gives 0, 25, 50, 75.
			rStep = (Color.getRedFromRGB(endRGB) - r1) / length;
			gStep = (Color.getGreenFromRGB(endRGB) - g1) / length;
			bStep = (Color.getBlueFromRGB(endRGB) - b1) / length;
			aStep = (Color.getAlphaFromRGB(endRGB) - a1) / length;
		}

		for (int i = first; i < first + length; i++) {
			// Only the stored entry is truncated; the running doubles keep their fractions.
			array[i] = Color.getRGB((int) r1, (int) g1, (int) b1, (int) a1);
			r1 = r1 + rStep;
			g1 = g1 + gStep;
			b1 = b1 + bStep;
			a1 = a1 + aStep;
		}
	}


	/**
	 * Fills the array with a color gradient between the defined color
	 * segments. The segments divide 'length' into equal parts; equalize
	 * applies only to the last segment.
	 *
	 * @param segments the color segments to use (RED -> BLUE -> GREEN etc.)
	 * @param array the array for the gradient
	 * @param first the starting index to fill (array[0] onwards)
	 * @param length the index length to fill ("first + length" size or larger array required)
	 * @param equalize true if the last entry should be the last segment color, false if not
	 * @throws IllegalArgumentException if the starting point + amount goes over the limits of the array, or if there are less than 2 colors in the segments array
	 */
	private static void fillGradientSegments(Color[] segments, int[] array, int first, int length, boolean equalize) {
		if (segments == null || segments.length < 2) {
			throw new IllegalArgumentException(
				"Color array too small (must be >= 2) or null"
			);
		}

		// Each segment must end up with at least one slot, or fillGradientRGB throws. So length
		// must be at least segments.length - 1. With RAINBOW's six segments, a length of 5 gives
		// the first segment zero slots.
		if (array == null || first + length > array.length) {
			throw new IllegalArgumentException(
				"Destination array too small or null"
			);
		}

		double currentPos = first;
		// Example: length 12 over the 7 RAINBOW colors gives a segmentLength of 2.0, so each
		// segment fills 2 slots. Boundaries are truncated from the running double position, so
		// rounding is spread over all segments instead of piling onto the last one.
		double segmentLength = (double) length / (segments.length - 1);

		for (int i = 0; i < segments.length - 1; i++) {
			fillGradient(
				segments[i], segments[i + 1],
				array,
				(int) currentPos,
				((int) (currentPos + segmentLength)) - ((int) currentPos),
				(equalize && i == segments.length - 2)
			);

			currentPos = currentPos + segmentLength;
		}
	}


	/**
	 * Fills the array with a rainbow-colored given number of entries.
	 *
	 * @param array the array for the gradient
	 * @param first the starting index to fill (array[0] onwards)
	 * @param length the length to fill ("first + length" size or larger array required)
	 * @throws IllegalArgumentException if the starting point + amount goes over the limits of the array
	 */
	public static void fillRainbow(int[] array, int first, int length) {
		// RAINBOW starts and ends with red, and equalize is false, so the final red is left out. A
		// repeated fill therefore joins without a doubled red entry.
		fillGradientSegments(RAINBOW, array, first, length, false);
	}
}
