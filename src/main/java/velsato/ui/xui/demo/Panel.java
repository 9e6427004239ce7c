package velsato.ui.xui.demo;

/**
 * A container that can be drawn opaque.
 */
public class Panel extends Container {


	public Panel() {
		// Default: no layout, opaque.
		this(null, true);
	}

	public Panel(Layout layout) {
		this(layout, true);
	}

	public Panel(Layout layout, boolean opaque) {
		super(layout);
		// Opacity lives in flag 1048576; isOpaque and setOpaque use the same bit.
		setFlag(1048576, opaque);
	}

	/**
	 * Gets whether this panel element is opaque.
	 */
	public final boolean isOpaque() {
		return hasFlag(1048576);
	}

	/**
	 * Sets whether this panel element is opaque.
	 */
	public final void setOpaque(boolean opaque) {
		// Only a real change invalidates, so repeated calls cause no relayout.
		if (hasFlag(1048576) != opaque) {
			setFlag(1048576, opaque);
			invalidate();
		}
	}

	public String toString() {
		String s = name;
		if (s == null) {
			s = "unnamed";
		}
		return "Panel (".concat(s).concat(")");
	}
}
