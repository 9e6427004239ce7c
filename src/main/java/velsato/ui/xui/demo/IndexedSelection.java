package velsato.ui.xui.demo;

/**
 * A scroll bar: a value in a range with a visible extent, painted by SplitRenderer.
 */
public final class IndexedSelection extends BoundedValue {
	/**
	 * The orientation: 1 horizontal, 2 vertical.
	 */
	public int itemCount;

	/**
	 * The visible extent, painted as the divider size.
	 */
	public int selectedIndex;

	public IndexedSelection(int orientation) {
		itemCount = orientation;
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
		if (selectedIndex != v) {
			selectedIndex = v;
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
