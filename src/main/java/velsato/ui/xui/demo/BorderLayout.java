package velsato.ui.xui.demo;

import java.util.Vector;

import velsato.lang.Math;

/**
 * BorderLayout.
 * 
 */
public final class BorderLayout implements Layout {
	/**
	 * Child component placed at the top left corner, inside the margin.
	 */
	public UiComponent icon;

	/**
	 * Child component that fills the area right of the icon and above the bottom
	 * children.
	 */
	public UiComponent message;

	/**
	 * Child components that are aligned in a row at the bottom of the container.
	 */
	public Vector children = new Vector();

	/**
	 * Gap between child components.
	 */
	private int gap = 5;

	/**
	 * Margin around the icon.
	 */
	private int margin = 10;

	/**
	 * Creates border layout with default gap = 5 and margin = 10.
	 */
	public BorderLayout() {
	}

	/**
	 * Creates border layout with specified gap and margin.
	 * 
	 * @param gap gap between child components
	 * @param margin margin around the icon
	 */
	public BorderLayout(final int gap, final int margin) {
		this.gap = gap;
		this.margin = margin;
	}

	/**
	 * Adds a child widget with layout constraint: "i" sets the icon, "p" the message and
	 * "b" adds a bottom child. Other constraints are ignored.
	 * 
	 * @param w child widget
	 * @param constraint layout constraint
	 */
	public final void addLayoutComponent(final UiComponent w, final Object constraint) {
		// Null widgets and null or non-String constraints are ignored without an error.
		if (constraint == null || w == null || !(constraint instanceof String)) {
			return;
		}
		final String con = (String) constraint;
		if (con.equals("i")) {
			icon = w;
		} else if (con.equals("p")) {
			message = w;
		} else if (con.equals("b")) {
			// A widget added twice with "b" is kept once, so it is laid out only once.
			if (!children.contains(w)) {
				children.add(w);
			}
		}
	}

	/**
	 * Removes the layout component.
	 * 
	 * @param w child component to be removed
	 */
	public final void removeLayoutComponent(final UiComponent w) {
		if (w == null) {
			return;
		}
		// Only the first matching slot is cleared: a widget that is both icon and message loses
		// only the icon role.
		if (w == icon) {
			icon = null;
		} else if (w == message) {
			message = null;
		} else if (children.contains(w)) {
			children.remove(w);
		}
	}

	/**
	 * Returns size preferred by the container.
	 * 
	 * @param target Container using this layout manager
	 * @return preferred size of the container
	 */
	public final Dimension preferredLayoutSize(final Container target) {
		// The preferred size is fixed and does not depend on the children.
		return new Dimension(200, 100);
	}

	/**
	 * Lays out container.
	 * 
	 * @param target Container using this layout manager
	 */
	public final void layoutContainer(final Container target) {
		int rowWidth; // total width of the bottom children
		int w = target.getInnerWidth();
		int h = target.getInnerHeight();
		int totalWidth = w; // full inner width, used to align the bottom children
		if (icon != null && icon.isEnabled()) {
			int prefw = icon.getPreferredWidth();
			int prefh = icon.getPreferredHeight();
			icon.setBounds(margin, // x
					margin, // y
					prefw, // width
					prefh); // height
			// w becomes the width right of the icon, e.g. inner width 200, icon 50, gap 5,
			// margin 10: 200 - (50 + 5 + 20) = 125.
			w -= (prefw + gap + margin * 2);
		}
		int size = children.size();
		int rowHeight;
		rowWidth = 0;
		rowHeight = 0;
		for (int i = 0; i < children.size(); ++i) {
			UiComponent child;
			if ((child = (UiComponent) children.get(i)).isEnabled()) {
				rowHeight = Math.max(rowHeight, child.getPreferredHeight());
				rowWidth += child.getPreferredWidth() + gap;
			}
		}
		// Drops the trailing gap, e.g. widths 40 and 60 with gap 5 give 40 + 5 + 60 + 5 - 5 = 105.
		if (rowWidth != 0) {
			rowWidth -= gap;
		}
		Alignment alignment = target.getAlignment();
		if (alignment == null) {
			alignment = Alignment.CENTER;
		}
		// The bottom row is aligned across the full inner width, not just the part right of the
		// icon. It is centered when the container has no alignment.
		int origin = alignment.alignX(0, totalWidth, rowWidth);
		for (int i = 0; i < size; ++i) {
			UiComponent child;
			if ((child = (UiComponent) this.children.get(i)).isEnabled()) {
				// All bottom children get the tallest preferred height and sit flush with the
				// inner bottom edge.
				child.setBounds(origin, // X
						h - rowHeight, child.getPreferredWidth(), rowHeight);
				origin += child.getPreferredWidth() + gap;
			}
		}
		// The message area shrinks only when there is a visible bottom row.
		if (rowHeight > 0) {
			h -= rowHeight + gap;
		}
		if (message != null && message.isEnabled()) {
			// x equals prefw + gap + 2 * margin when an icon is shown, so the message starts right
			// of it. Without an icon, x is 0.
			message.setBounds(target.getInnerWidth() - w, // x
					0, // y
					w, // width
					h);
		}
	}

	/**
	 * Returns false, this layout managers does not use animation.
	 * 
	 * @return false
	 */
	public final boolean canAnimate() {
		return false;
	}
}
