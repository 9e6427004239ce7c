package velsato.ui.xui.demo;

/**
 * A scroll bar: a value in a range with a visible extent, painted by SplitRenderer.
 */
public final class IndexedSelection extends BoundedValue {
	/**
	 * The orientation: 1 horizontal, 2 vertical.
	 */
	public int orientation;

	/**
	 * The visible extent, painted as the divider size.
	 */
	public int extent;

	public IndexedSelection(int orientation) {
		this.orientation = orientation;
	}

	/**
	 * Sets the visible extent.
	 *
	 * @param v the new extent, negative values are treated as 0
	 */
	public final synchronized void setExtent(int v) {
		if (v < 0) {
			v = 0;
		}
		if (extent != v) {
			extent = v;
			notifyRangeChanged();
		}
	}

	/**
	 * @return true, a scroll bar is focusable
	 */
	public final boolean isFocusable() {
		return true;
	}
}
