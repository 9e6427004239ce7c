package velsato.ui.xui.demo;

/**
 * Container layout which passes the inner bounds of the container to its
 * only child.
 */
public final class ExpanderLayout implements Layout {
	/**
	 * @see velsato.ui.xui.demo.Layout#addLayoutComponent(UiComponent, Object)
	 */
	public void addLayoutComponent(UiComponent component, Object placer) { }

	/**
	 * @see velsato.ui.xui.demo.Layout#removeLayoutComponent(UiComponent)
	 */
	public void removeLayoutComponent(UiComponent component) { }


	/**
	 * Computes the preferred size of the container as the preferred size of
	 * the first component in it with no modifications. Returns a zero area
	 * if there is no enabled first component in the container.
	 *
	 * @see velsato.ui.xui.demo.Layout#preferredLayoutSize(Container)
	 */
	public Dimension preferredLayoutSize(Container target) {
		// Only child 0 is consulted; any further children are neither measured nor placed by this
		// layout.
		UiComponent comp = target.getChild(0);
		Dimension dim;

		// A disabled first child counts as absent, so the container collapses to a 0 x 0 preferred
		// size.
		if (comp != null && comp.isEnabled()) {
			dim = new Dimension(comp.getPreferredWidth(), comp.getPreferredHeight());
		}
		else {
			dim = new Dimension(0, 0);
		}

		return dim;
	}

	/**
	 * Sets the component to fill all the inner area of the container, if
	 * the first component in the container is both existent and enabled.
	 *
	 * @see velsato.ui.xui.demo.Layout#layoutContainer(Container)
	 */
	public void layoutContainer(Container target) {
		UiComponent comp = target.getChild(0);

		if (comp != null && comp.isEnabled()) {
			// The child takes the whole inner width and height. A missing or disabled child keeps
			// whatever bounds it had before.
			comp.setBounds(0, 0, target.getInnerWidth(), target.getInnerHeight());
		}
	}


	/**
	 * Returns a simple string representation.
	 */
	public String toString() {
		return "ExpanderLayout";
	}


	/**
	 * @see velsato.ui.xui.demo.Layout#canAnimate()
	 */
	public boolean canAnimate() {
		return false;
	}
}
