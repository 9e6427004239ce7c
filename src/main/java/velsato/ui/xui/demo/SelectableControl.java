package velsato.ui.xui.demo;

/**
 * A label with a selector.
 *
 */
public final class SelectableControl extends Button implements ListenerHolder, Toggleable {
	/**
	 * Icon used to display the selection. If <code>null</code>, the theme's radio icon is used.
	 */
	public LayoutItem icon;


	/**
	 * The group manager of the control.
	 */
	private RadioGroup group;


	public SelectableControl() {
		// The cast selects the LabelSpec constructor.
		this((LabelSpec) null);
	}

	public SelectableControl(String text) {
		this(new LabelSpec(text));
	}

	private SelectableControl(LabelSpec model) {
		super(model);
	}


	/**
	 * Sets the expanded flag of the control.
	 *
	 * @see Toggleable#open()
	 */
	public void open() {
		// open only marks the control as expanded; selection happens in close.
		setFlag(131072, true);

		repaint();
	}

	/**
	 * Clears the expanded flag and enters the selected state, if not
	 * selected already.
	 *
	 * @see Toggleable#close()
	 */
	public void close() {
		setFlag(131072, false);

		// 65536 is the selected bit that isSelected reads. Closing an already selected control
		// only clears the expanded flag and repaints, with no event.
		if (!this.hasFlag(65536)) {
			setFlag(65536, true);

			// If group specified, set selected control
			if (group != null) {
				// Unlike setSelected, this path does not call the renderer's stateChanged.
				group.setSelected(this);
			}

			this.fireStateEvent(
				5
			);
		}

		repaint();
	}


	/**
	 * Set whether the control is selected or not. If the state changes,
	 * informs the renderer and the group and fires an event. No change
	 * is fired if the state stays the same.
	 *
	 * @param select true if select, false if deselect
	 */
	public void setSelected(boolean select) {
		// An unchanged state fires nothing.
		if (select != isSelected()) {
			setFlag(65536, select);

			// Inform the renderer about the change
			ElementDelegate rend = this.renderer;

			if (rend != null) {
				rend.stateChanged(this);
			}

			// If group specified, set selected control
			if (select && group != null) {
				// The group manager is told only about selection; a deselect leaves it untouched,
				// but event 5 fires in both directions.
				group.setSelected(this);
			}

			this.fireStateEvent(
				5
			);
		}
	}

	/**
	 * Returns the state of the control (if selected or not).
	 *
	 * @return selected status
	 */
	public boolean isSelected() {
		return hasFlag(65536);
	}


	/**
	 * Sets the new group manager for the control.
	 *
	 * @param group new group manager object that implements the RadioGroup interface
	 * @see ListenerHolder#setGroup(RadioGroup)
	 */
	public void setGroup(RadioGroup group) {
		this.group = group;
	}

	/**
	 * Returns the group manager of the control. The returned object might
	 * be <code>null</code>.
	 *
	 * @return reference to the current group manager
	 * @see ListenerHolder#getGroup()
	 */
	public RadioGroup getGroup() {
		return group;
	}


	/**
	 * Sets the icon that displays the selection.
	 *
	 * @param icon the new icon
	 */
	public void setIcon(LayoutItem icon) {
		// A null icon means the theme's radio icon is displayed.
		this.icon = icon;

		// Need to invalidate the appearance since the size might have changed
		this.invalidate();
	}
}
