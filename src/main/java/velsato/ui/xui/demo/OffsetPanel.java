package velsato.ui.xui.demo;

/**
 * A container whose preferred size is set through <code>setFixedSize</code>.
 *
 */
public final class OffsetPanel extends Container {
	/**
	 * The horizontal offset to use.
	 */
	private int offsetX = 0;

	/**
	 * The vertical offset to use.
	 */
	private int offsetY = 0;


	public OffsetPanel() {
		super();
	}

	public OffsetPanel(Layout lm) {
		super(lm);
	}


	/**
	 * Sets the offset used as the preferred size.
	 *
	 * @param x the horizontal offset
	 * @param y the vertical offset
	 */
	public void setFixedSize(int x, int y) {
		// The offset is only stored. It takes effect the next time computePreferredSize runs,
		// since nothing is invalidated here.
		offsetX = x;
		offsetY = y;
	}


	/**
	 * Uses the stored offset as the preferred size.
	 *
	 * @see UiComponent#computePreferredSize()
	 */
	public void computePreferredSize() {
		// The layout manager and the children do not affect the preferred size.
		this.setPreferredSize(
			offsetX, offsetY
		);
	}
}
