package velsato.ui.xui.demo;

import velsato.lang.Math;

public final class TopCenterLayout implements Layout {
	/**
	 * Child component placed across the top of the container.
	 */
	public UiComponent top;

	/**
	 * Child component that fills the area below the top component.
	 */
	public UiComponent center;

	public final void addLayoutComponent(final UiComponent w, final Object constraint) {
		if (constraint == null || w == null || !(constraint instanceof String)) {
			return;
		}
		String con = (String) constraint;
		if (con.equals("t")) {
			top = w;
		} else if (con.equals("c")) {
			center = w;
		}
	}

	/**
	 * Removes the layout component.
	 *  
	 */
	public final void removeLayoutComponent(final UiComponent w) {
		if (w == null) {
			return;
		}
		if (w == top) {
			top = null;
		} else if (w == center) {
			center = null;
		}
	}

	/**
	 * Returns size preferred by the container.
	 * 
	 * @param target Container using this layout manager
	 * @return preferred size of the container
	 */
	public final Dimension preferredLayoutSize(final Container target) {
		// Only a DecoratedFrame has a preferred size here; other containers get 0 by 0 and are not
		// laid out.
		if (!(target instanceof DecoratedFrame)) {
			return new Dimension(0, 0);
		}
		int prefw;
		int prefh;
		DecoratedFrame targetFrame = (DecoratedFrame) target;
		UiComponent t = targetFrame.menuBar;
		UiComponent c = targetFrame.getContainer();
		prefw = 0;
		prefh = 0;
		// top component heigth calculation
		if (t != null && t.isEnabled()) {
			prefw = t.getPreferredWidth();
			prefh = t.getPreferredHeight();
		}
		// menu content componentheigth calculation
		if (c != null && c.isEnabled()) {
			prefw = Math.max(prefw, c.getPreferredWidth());
			// The one pixel separator is counted only when the top part has height, e.g. top 12
			// and content 40 give 53.
			if (prefh > 0) {
				prefh++;
			}
			prefh += c.getPreferredHeight();
		}
		return new Dimension(prefw, prefh);
	}

	/**
	 * Lays out child components.
	 *  
	 */
	public final void layoutContainer(final Container target) {
		if (!(target instanceof DecoratedFrame)) {
			return;
		}
		DecoratedFrame targetFrame = (DecoratedFrame) target;
		// The components are taken from the frame's menuBar and getContainer().
		UiComponent t = targetFrame.menuBar;
		UiComponent c = targetFrame.getContainer();
		int y = 0;
		int h = target.getInnerHeight();
		int w = target.getInnerWidth();
		if (t != null && t.isEnabled()) {
			int th = t.getPreferredHeight();
			// The top part is placed only when it is shorter than the inner height. Otherwise the
			// center gets the whole area from y 0. Example: height 100 and top 12 put the center
			// at y 13 with height 87.
			if (h > th) {
				y = th;
				t.setBounds(0, // x
						0, // y
						w, // width
						y);
				// one pixel line between top and center component
				y++;
				h -= y;
			}
		}
		if (c != null && c.isEnabled()) {
			c.setBounds(0, // x
					y, w, h);
		}
	}

	/**
	 * Returns false, this layout does not use animation.
	 * 
	 * @return false
	 */
	public final boolean canAnimate() {
		return false;
	}
}
