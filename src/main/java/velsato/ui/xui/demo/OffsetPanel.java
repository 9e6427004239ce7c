package velsato.ui.xui.demo;

/**
 * A container whose preferred size is set through <code>setFixedSize</code>.
 *
 */
public final class OffsetPanel extends Container {
	/**
	 * The fixed width to use.
	 */
	private int fixedWidth = 0;

	/**
	 * The fixed height to use.
	 */
	private int fixedHeight = 0;


	public OffsetPanel() {
		super();
	}

	public OffsetPanel(Layout lm) {
		super(lm);
	}


	/**
	 * Sets the fixed size used as the preferred size.
	 *
	 * @param width the fixed width
	 * @param height the fixed height
	 */
	public void setFixedSize(int width, int height) {
		// The size is only stored. It takes effect the next time computePreferredSize runs,
		// since nothing is invalidated here.
		fixedWidth = width;
		fixedHeight = height;
	}


	/**
	 * Uses the stored size as the preferred size.
	 *
	 * @see UiComponent#computePreferredSize()
	 */
	public void computePreferredSize() {
		// The layout manager and the children do not affect the preferred size.
		this.setPreferredSize(
			fixedWidth, fixedHeight
		);
	}
}
