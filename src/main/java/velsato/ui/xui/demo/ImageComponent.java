package velsato.ui.xui.demo;

import velsato.graphics.Image;
import velsato.graphics.XGraphics;

/**
 * An image component. Draws an image on a component and has preferred
 * dimensions equal to the dimensions of the image.
 */
public final class ImageComponent extends UiComponent {
	/**
	 * The image that will be displayed.
	 */
	private Image image;


	/**
	 * Default image mode.
	 */
	private static final int MODE_DEFAULT = 0;

	/**
	 * Tiled image mode.
	 */
	private static final int MODE_TILED = 1;


	/**
	 * The fill mode for the image area.
	 *
	 * @see ImageComponent#MODE_DEFAULT
	 * @see ImageComponent#MODE_TILED
	 */
	private int mode = MODE_DEFAULT;

	/**
	 * X position of the coordinate system reference point in the image.
	 */
	private int srcX = 0;

	/**
	 * Y position of the coordinate system reference point in the image.
	 */
	private int srcY = 0;


	/**
	 * Constructs a component with default rendering.
	 *
	 * @param img the image to display
	 */
	public ImageComponent(Image img) {
		// Public construction always uses MODE_DEFAULT, so the image is drawn once at 0,0. Tiling
		// is reachable only through the private constructor.
		this(img, MODE_DEFAULT);
	}

	/**
	 * Constructs a component with the given image mode.
	 *
	 * @param img the image to display
	 * @param imode the image mode
	 */
	private ImageComponent(Image img, int imode) {
		super();
		mode = imode;
		image = img;
	}


	/**
	 * Sets the preferred size to the size of the image plus the insets.
	 *
	 * @see UiComponent#computePreferredSize()
	 */
	public void computePreferredSize() {
		Insets insets = this.getInsets();

		// A null image makes this throw a NullPointerException.
		int w = image.getWidth();
		int h = image.getHeight();

		if (insets != null) {
			// Example: a 40 x 30 image with insets of 2 on every side gives a preferred size of 44
			// x 34.
			w += insets.left + insets.right;
			h += insets.top + insets.bottom;
		}

		this.setPreferredSize(w, h);
	}


	/**
	 * Fills the drawing area with the image using the defined image mode.
	 *
	 * @see UiComponent#paintContent(XGraphics)
	 */
	public void paintContent(XGraphics g) {
		switch (mode) {
			case MODE_TILED:
				GraphicsUtils.tileImage(g, image, srcX, srcY, boundsWidth, boundsHeight, srcX, srcY);
				break;

			default:
				// Drawn once at the component origin, without regard to insets or the bounds size.
				image.draw(g, 0, 0);
				break;
		}
	}


	/**
	 * Returns true if the drawing area of the component fits within the
	 * image.
	 *
	 * @see UiComponent#paintsWholeBounds()
	 */
	public boolean paintsWholeBounds() {
		// Example: for a 100 x 50 image, bounds of 80 x 50 give true and bounds of 120 x 50 give
		// false.
		return boundsWidth <= image.getWidth() && boundsHeight <= image.getHeight();
	}
}
