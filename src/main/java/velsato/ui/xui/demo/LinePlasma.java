package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;
import velsato.lang.Math;
import velsato.lang.ThreadExt;

/**
 * A plasma effect just consisting of lines.
 */
public final class LinePlasma extends UiComponent implements Runnable {

	/**
	 * The number of lines.
	 */
	private int lines;

	/**
	 * The number of points.
	 */
	private int points;

	/**
	 * The points X1 and Y1.
	 */
	private int[][] x1;
	private int[][] y1;

	/**
	 * The points X2 and Y2.
	 */
	private int[][] x2;
	private int[][] y2;

	/**
	 * The precalculated palette table.
	 */
	private static int[] palette = new int[200];

	/**
	 * The current index of the palette.
	 */
	private int paletteIndex = 0;

	/**
	 * The current index of the points.
	 */
	private int pointIndex = 0;
	private int[] angle1;
	private int[] angle2;
	private int[] angle3;
	private int[] angle4;
	private int[] speed1;
	private int[] speed2;
	private int[] speed3;
	private int[] speed4;

	/**
	 * The animation thread.
	 */
	private volatile Thread thread;

	/**
	 * Whether the animation thread is running.
	 */
	private volatile boolean running;

	/**
	 * Whether this is the first iteration in the animation loop. If so all lines
	 * get erased.
	 */
	private boolean first = true;

	/**
	 * Four lines, each keeping a trail of 20 positions.
	 */
	public LinePlasma() {
		this(4, 20);
	}

	/**
	 * Creates a new instance of this component.
	 */
	private LinePlasma(int numberOfLines, int countOfPoints) {
		lines = numberOfLines;
		points = countOfPoints;

		x1 = new int[lines][points];
		y1 = new int[lines][points];
		x2 = new int[lines][points];
		y2 = new int[lines][points];

		angle1 = new int[lines];
		angle2 = new int[lines];
		angle3 = new int[lines];
		angle4 = new int[lines];

		speed1 = new int[lines];
		speed2 = new int[lines];
		speed3 = new int[lines];
		speed4 = new int[lines];

		// Fill the palette table.
		GradientColors.fillRainbow(palette, 0, 200);
	}

	final public void setEnabled(boolean enabled) {
		// Set before the checks so a running loop sees a stop request on its next pass.
		running = enabled;

		// Only real transitions act; enabling an enabled plasma or disabling a disabled one just
		// updates running.
		if (isEnabled() && !enabled) {
			if (thread != null) {
				thread.interrupt();
			}
			super.setEnabled(enabled);
		} else if (!isEnabled() && enabled) {
			first = true;
			super.setEnabled(enabled);

			for (int i = 0; i < lines; i++) {
				// Speeds are 256..2815 and start angles 0..92159, so angle >> 8 starts in 0..359
				// and advances 1 to 10 per frame.
				speed1[i] = Math.rnd(2560) + 256;
				speed2[i] = Math.rnd(2560) + 256;
				speed3[i] = Math.rnd(2560) + 256;
				speed4[i] = Math.rnd(2560) + 256;

				angle1[i] = Math.rnd(92160);
				angle2[i] = Math.rnd(92160);
				angle3[i] = Math.rnd(92160);
				angle4[i] = Math.rnd(92160);

				for (int j = 0; j < points; j++) {
					// -1 marks trail slots not yet drawn; erasing such a slot draws at (-1,-1),
					// outside the component.
					x1[i][j] = -1;
					y1[i][j] = -1;
					x2[i][j] = -1;
					y2[i][j] = -1;
				}
			}

			// Start updating animation.
			thread = new Thread(this);
			// Lowest priority so the animation yields to other threads.
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
	}

	public final void run() {
		// A thread that a later enable has replaced ends too.
		while (running && thread == Thread.currentThread()) {
			synchronized (this) {
				repaint();

				try {
					ThreadExt.sleep(50);
				} catch (InterruptedException ex) {
				}
			}
		}
	}

	public final void paintContent(XGraphics g) {
		// Delete all lines on the first blit.
		if (first) {
			// Full clear only after enabling, since later frames erase just the oldest line of
			// each trail.
			g.clearRect(0, 0, boundsWidth, boundsHeight);
			first = false;
		}

		// Cache frequently used properties.
		int w = boundsWidth;
		int h = boundsHeight;

		// Remove the previous points.
		g.setColor(Color.BLACK);

		// Erases the oldest line of each trail by redrawing it in black before its slot is reused.
		for (int i = 0; i < lines; i++) {
			g.drawLine(x1[i][pointIndex], y1[i][pointIndex], x2[i][pointIndex],
					y2[i][pointIndex]);
		}

		// Change to the new color palette index.
		g.setColor(palette[paletteIndex]);

		// Draw the updated lines.
		for (int i = 0; i < lines; i++) {
			angle1[i] += speed1[i];
			angle2[i] += speed2[i];
			angle3[i] += speed3[i];
			angle4[i] += speed4[i];

			// Adding 32767 and scaling with >> 16 maps the sine into the component; e.g. a sine of
			// 32767 gives 65534, and 65534 * 100 >> 16 is 99.
			x1[i][pointIndex] = Math.sin(angle1[i] >> 8) + 32767;
			x1[i][pointIndex] = x1[i][pointIndex] * w >> 16;
			y1[i][pointIndex] = Math.sin(angle2[i] >> 8) + 32767;
			y1[i][pointIndex] = y1[i][pointIndex] * h >> 16;
			x2[i][pointIndex] = Math.sin(angle3[i] >> 8) + 32767;
			x2[i][pointIndex] = x2[i][pointIndex] * w >> 16;
			y2[i][pointIndex] = Math.sin(angle4[i] >> 8) + 32767;
			y2[i][pointIndex] = y2[i][pointIndex] * h >> 16;

			g.drawLine(x1[i][pointIndex], y1[i][pointIndex], x2[i][pointIndex],
					y2[i][pointIndex]);
		}

		// Calculate values for next iteration.
		paletteIndex = (paletteIndex + 1) % palette.length;
		// After 20 frames each slot comes round again and is erased first.
		pointIndex = (pointIndex + 1) % points;
	}

	public final boolean paintsWholeBounds() {
		return true;
	}
}
