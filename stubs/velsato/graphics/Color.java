// Stand-in for the device platform (velsato.graphics), written on the JDK.
package velsato.graphics;

/**
 * A colour as 0xAARRGGBB; alpha 255 is opaque.
 */
public final class Color {
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color WHITE = new Color(255, 255, 255);
	public static final Color GRAY = new Color(128, 128, 128);
	public static final Color RED = new Color(255, 0, 0);
	public static final Color GREEN = new Color(0, 255, 0);
	public static final Color BLUE = new Color(0, 0, 255);
	public static final Color CYAN = new Color(0, 255, 255);
	public static final Color MAGENTA = new Color(255, 0, 255);
	public static final Color YELLOW = new Color(255, 255, 0);
	public static final Color ORANGE = new Color(255, 165, 0);

	private final int argb;

	/** An opaque colour. */
	public Color(int r, int g, int b) {
		this(r, g, b, 255);
	}

	public Color(int r, int g, int b, int a) {
		this.argb = getRGB(r, g, b, a);
	}

	/** A colour from 0xAARRGGBB; the alpha byte is kept. */
	public Color(int argb) {
		this.argb = argb;
	}

	/** Returns the colour as 0xAARRGGBB. */
	public int getRGB() {
		return argb;
	}

	/** Returns true when alpha is 255. */
	public boolean isOpaque() {
		return getAlphaFromRGB(argb) == 255;
	}

	/** Packs the channels (each clamped to 0..255) as 0xAARRGGBB. */
	public static int getRGB(int r, int g, int b, int a) {
		return clamp(a) << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
	}

	public static int getRedFromRGB(int argb) {
		return (argb >> 16) & 0xFF;
	}

	public static int getGreenFromRGB(int argb) {
		return (argb >> 8) & 0xFF;
	}

	public static int getBlueFromRGB(int argb) {
		return argb & 0xFF;
	}

	public static int getAlphaFromRGB(int argb) {
		return argb >>> 24;
	}

	private static int clamp(int v) {
		return v < 0 ? 0 : (v > 255 ? 255 : v);
	}
}
