package velsato.ui.xui.demo;

/**
 * A universal controller for values with a defined range. Range and value can
 * be changed through the provided methods.
 */
public abstract class BoundedValue extends UiComponent {
	/**
	 * The minimal value in the range.
	 */
	public int min;

	/**
	 * The maximal value in the range.
	 */
	public int max;

	/**
	 * The amount of increment/decrement of the value via increment() /
	 * decrement().
	 */
	public int step = 1;

	/**
	 * Sets the maximal value in the range.
	 */
	public final synchronized void setMax(int max) {
		if (max != this.max) {
			this.max = max;

			// Keeps min <= max by pulling min down; e.g. range 10..20 with setMax(5) becomes 5..5.
			if (this.max < min) {
				min = this.max;
			}

			// A range change clamps the value silently: only rangeChanged is called, with no stateChanged and
			// no state event.
			clampValue();// Ensure that value is within bounds.
			notifyRangeChanged();
		}
	}

	/**
	 * Sets the minimal value in the range.
	 */
	public final synchronized void setMin(int min) {
		if (min != this.min) {
			this.min = min;

			// Keeps min <= max by pushing max up; e.g. range 10..20 with setMin(30) becomes
			// 30..30.
			if (this.min > max) {
				max = this.min;
			}

			clampValue(); // ensure that value is within bounds
			notifyRangeChanged();
		}
	}

	/**
	 * The controlled value, kept in the range [min..max].
	 */
	public int value;

	public final synchronized void setValue(int value) {
		// Out-of-range input is clamped, e.g. setValue(25) on 0..20 stores 20; nothing fires if
		// the clamped value equals the current one.
		if (value > max) {
			value = max;
		} else if (value < min) {
			value = min;
		}

		if (value != this.value) {
			this.value = value;
			notifyValueChanged();
			fireStateEvent(4);
		}
	}

	/**
	 * Increments the current value by the defined step amount.
	 */
	public final synchronized void increment() {
		// A step that overshoots max lands exactly on max.
		setValue(value + step);
	}

	/**
	 * Decrements the current value by the defined step amount.
	 */
	public final synchronized void decrement() {
		// A step that undershoots min lands exactly on min.
		setValue(value - step);
	}

	/**
	 * Ensure that the value is within the specified bounds.
	 */
	private boolean clampValue() {
		if (value < min) {
			value = min;
			return true;
		} else if (value > max) {
			value = max;
			return true;
		}
		return false;
	}

	public final void notifyValueChanged() {
		ElementDelegate renderer;
		if ((renderer = this.renderer) != null) {
			renderer.stateChanged(this);
		}
	}

	public final void notifyRangeChanged() {
		ElementDelegate renderer;
		if ((renderer = this.renderer) != null) {
			renderer.rangeChanged(this);
		}
	}
}
