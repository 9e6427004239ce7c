package velsato.ui.xui.demo;

/**
 * Slider {@link UiComponent}.
 * 
 */
public final class Slider extends BoundedValue {
	public int majorTickSpacing = 0;

	public int minorTickSpacing = 0;

	public int orientation;

	public Slider() {
		// Defaults to orientation 1, a range of 0 to 100 and value 0.
		this(1, 0, 100, 0);
	}

	public Slider(final int orientation, final int min, final int max, final int value) {
		this.setMin(min);
		this.setMax(max);
		this.setValue(value);
		// Orientation is checked after min, max and value are set, so any value other than 1 or 2
		// makes the constructor throw IllegalArgumentException.
		this.setOrientation(orientation);
	}

	/**
	 * Sets the orientation, which must be 1 or 2.
	 * 
	 * @param orientation the new orientation
	 */
	private synchronized void setOrientation(final int orientation) {
		if (orientation != 1 && orientation != 2) {
			throw new IllegalArgumentException("unsupported value for orientation");
		}
		// The field starts at 0, so the first valid call always invalidates; later calls
		// invalidate only on a change.
		if (orientation != this.orientation) {
			this.orientation = orientation;
			this.invalidate();
		}
	}

	/**
	 * Sets the major tick spacing
	 * 
	 * @param v the new spacing, negative values are treated as 0
	 */
	public final synchronized void setMajorTickSpacing(int v) {
		if (v < 0) {
			v = 0;
		}
		// Listeners are notified only when the clamped value actually changes.
		if (majorTickSpacing != v) {
			majorTickSpacing = v;
			notifyRangeChanged();
		}
	}

	/**
	 * Sets the minor tick spacing.
	 * 
	 * @param v the new spacing, negative values are treated as 0
	 */
	public final synchronized void setMinorTickSpacing(int v) {
		if (v < 0) {
			v = 0;
		}
		if (minorTickSpacing != v) {
			minorTickSpacing = v;
			notifyRangeChanged();
		}
	}

	/**
	 * Returns true, slider is focusable.
	 * 
	 * @return true
	 */
	public final boolean isFocusable() {
		return true;
	}

	/**
	 * @return "Slider"
	 */
	public final String toString() {
		return "Slider";
	}
}
