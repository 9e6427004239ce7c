package velsato.ui.xui.demo;

/**
 * The main layout for ScrollPane class. Positions the required
 * scroll bars on the edges of the pane and gives the rest of the
 * area to the viewport.
 */
public final class EdgeLayout implements Layout {
	/**
	 * @see velsato.ui.xui.demo.Layout#addLayoutComponent(UiComponent, Object)
	 */
	public void addLayoutComponent(UiComponent component, Object constraint) { }

	/**
	 * @see velsato.ui.xui.demo.Layout#removeLayoutComponent(UiComponent)
	 */
	public void removeLayoutComponent(UiComponent component) { }


	/**
	 * Computes the preferred size as the preferred size of the view plus
	 * the always shown scroll bars and the insets. Returns a zero size if
	 * the target is not a ScrollPane.
	 *
	 * @see velsato.ui.xui.demo.Layout#preferredLayoutSize(Container)
	 */
	public Dimension preferredLayoutSize(Container target) {
		// Any other container gets a 0 x 0 preferred size.
		if (!(target instanceof ScrollPane)) {
			return new Dimension(0, 0);
		}

		ScrollPane pane = (ScrollPane) target;

		// Get the different components
		UiComponent viewport = pane.viewport;
		// A bar is dereferenced only when its policy is "always shown" (1 or 9), and with that
		// policy it must be non-null.
		UiComponent hBar = pane.horizontalBar;
		UiComponent vBar = pane.verticalBar;

		int width = 0;
		int height = 0;

		// A missing viewport contributes nothing to the size.
		if (viewport != null) {
			width += viewport.getPreferredWidth();
			height += viewport.getPreferredHeight();
		}

		// Horizontal policy 1: always shown
		if (pane.horizontalPolicy == 1 && hBar.isEnabled()) {
			height += hBar.getPreferredHeight();
		}

		// Vertical policy 9: always shown
		if (pane.verticalPolicy == 9 && vBar.isEnabled()) {
			width += vBar.getPreferredWidth();
		}

		// Get size from insets
		Insets insets = target.getInsets();

		// Example: a 100 x 60 view with an always-shown vertical bar 8 wide and insets of 2 gives
		// 112 x 64.
		if (insets != null) {
			width += insets.left + insets.right;
			height += insets.top + insets.bottom;
		}

		return new Dimension(width, height);
	}

	/**
	 * Sizes each of the scroll pane components according to the existing
	 * space. Does nothing if the target is not a ScrollPane.
	 *
	 * @see velsato.ui.xui.demo.Layout#layoutContainer(Container)
	 */
	public void layoutContainer(Container target) {
		if (!(target instanceof ScrollPane)) {
			return;
		}

		ScrollPane pane = (ScrollPane) target;
		// pane.viewport must be non-null here, unlike in preferredLayoutSize.
		Viewport port = pane.viewport;
		UiComponent view = port.view;
		Scrollable scrollable = null;

		if (view instanceof Scrollable) {
			scrollable = (Scrollable) view;
		}

		IndexedSelection hBar = pane.horizontalBar;
		IndexedSelection vBar = pane.verticalBar;

		// The horizontal bar is decided first. The vertical decision sees the height already
		// reduced by it, but the horizontal decision uses the full width.
		int totalW = target.getInnerWidth();
		int totalH = target.getInnerHeight();

		// If visible, modify the available size to contain only the
		// space for the view
		boolean hBarVisible;

		switch (pane.horizontalPolicy) {
			// Always shown
			case 1:
				hBarVisible = true;
				break;

			// Shown as needed
			case 2:
				// Determine the proposed width of the view
				if (scrollable == null) {
					hBarVisible = view != null && view.getPreferredWidth() > totalW;
				}
				else { // Ask the scrollable content
					// getScrollableWidth returns the widest part's width, which is compared
					// with totalW.
					hBarVisible = scrollable.getScrollableWidth(totalW) > totalW;
				}
				break;

			// Never shown
			default:
				hBarVisible = false;
				break;
		}

		if (hBarVisible) {
			// Take the preferred height from the bar
			int preferredH = hBar.getPreferredHeight();
			totalH -= preferredH;

			hBar.setBounds(0, totalH, totalW, preferredH);
		}
		else if (hBar != null) {
			// A hidden bar is parked at -1,-1 with zero size, and a null bar is skipped. A bar
			// that becomes visible must be non-null.
			hBar.setBounds(-1, -1, 0, 0);
		}

		// If visible, modify the available size to contain only the
		// space for the view
		boolean vBarVisible;

		switch (pane.verticalPolicy) {
			// Always shown
			case 9:
				vBarVisible = true;
				break;

			// Shown as needed
			case 10:
				// Determine the proposed height of the view
				if (scrollable == null) {
					vBarVisible = view != null && view.getPreferredHeight() > totalH;
				}
				else { // Ask the scrollable content
					// getScrollableHeight returns the wrapped text height for this width, and it
					// is compared with totalH.
					vBarVisible = scrollable.getScrollableHeight(totalW) > totalH;
				}
				break;

			// Never shown
			default:
				vBarVisible = false;
				break;
		}

		if (vBarVisible) {
			// Take the preferred width from the bar
			int preferredW = vBar.getPreferredWidth();
			// Example: inner size 200 x 100, horizontal bar 10 high and vertical bar 8 wide. The
			// horizontal bar gets 0,90,200,10, the vertical bar 192,0,8,90, and the viewport 192 x
			// 90.
			totalW -= preferredW;

			vBar.setBounds(totalW, 0, preferredW, totalH);
		}
		else if (vBar != null) {
			vBar.setBounds(-1, -1, 0, 0);
		}

		// Resize the viewport as well
		port.setBounds(0, 0, totalW, totalH);
	}


	/**
	 * @see velsato.ui.xui.demo.Layout#canAnimate()
	 */
	public boolean canAnimate() {
		return false;
	}
}
