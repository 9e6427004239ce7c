package velsato.ui.xui.demo;

/**
 * Places one child at the top ("n"), one at the bottom ("s") and one in the center ("c"), which
 * gets the rest of the inner area. The vertical gap separates the parts that are present.
 */
public final class TopBottomLayout implements Layout {
	private final int vgap;

	private UiComponent north;
	private UiComponent south;
	private UiComponent center;

	public TopBottomLayout() {
		this(0, 0);
	}

	/**
	 * There are no east and west parts, so only the vertical gap is used.
	 */
	public TopBottomLayout(final int hgap, final int vgap) {
		this.vgap = vgap;
	}

	/**
	 * A null constraint (as from Container.setLayout) means the center.
	 */
	public final void addLayoutComponent(final UiComponent w, final Object constraint) {
		if ("n".equals(constraint)) {
			north = w;
		} else if ("s".equals(constraint)) {
			south = w;
		} else {
			center = w;
		}
	}

	public final void removeLayoutComponent(final UiComponent w) {
		if (north == w) north = null;
		if (south == w) south = null;
		if (center == w) center = null;
	}

	private static boolean shown(final UiComponent c) {
		return c != null && c.isEnabled();
	}

	/**
	 * The widest part, and the heights of the parts plus the gaps between them.
	 */
	public final Dimension preferredLayoutSize(final Container target) {
		int width = 0;
		int height = 0;
		int parts = 0;
		UiComponent[] all = { north, center, south };
		for (int i = 0; i < all.length; i++) {
			if (shown(all[i])) {
				width = velsato.lang.Math.max(width, all[i].getPreferredWidth());
				height += all[i].getPreferredHeight();
				parts++;
			}
		}
		if (parts > 1) {
			height += vgap * (parts - 1);
		}
		return new Dimension(width, height);
	}

	public final void layoutContainer(final Container target) {
		int width = target.getInnerWidth();
		int top = 0;
		int bottom = target.getInnerHeight();
		if (shown(north)) {
			int h = north.getPreferredHeight();
			north.setBounds(0, 0, width, h);
			top = h + vgap;
		}
		if (shown(south)) {
			int h = south.getPreferredHeight();
			south.setBounds(0, bottom - h, width, h);
			bottom -= h + vgap;
		}
		if (shown(center)) {
			center.setBounds(0, top, width, velsato.lang.Math.max(0, bottom - top));
		}
	}

	public final boolean canAnimate() {
		return false;
	}
}
