package velsato.ui.xui.demo;

/**
 * A menu item with a radio selector.
 *
 */
public final class SelectableItem extends MenuItem implements ListenerHolder, Toggleable {
	/**
	 * Icon used to display the selection. If <code>null</code>, the theme's radio icon is used.
	 */
	public LayoutItem icon;


	/**
	 * The group manager of the item.
	 */
	private RadioGroup group;


	public SelectableItem(String text) {
		this(new LabelSpec(text));
	}

	public SelectableItem(LabelSpec model) {
		super(model);
	}


	/**
	 * Sets the expanded flag of the item.
	 *
	 * @see Toggleable#open()
	 */
	public void open() {
		setFlag(131072, true);

		repaint();
	}

	/**
	 * Clears the expanded flag and selects the item, if not selected already.
	 * Unlike MenuItem.close, no event 13 is fired.
	 *
	 * @see Toggleable#close()
	 */
	public void close() {
		setFlag(131072, false);

		if (!isSelected()) {
			setSelected(true);
		}

		repaint();
	}


	/**
	 * Sets whether the item is selected. On a change, informs the renderer and
	 * the group manager (on selection) and fires event 5.
	 *
	 * @param select true if select, false if deselect
	 */
	public void setSelected(boolean select) {
		if (select != isSelected()) {
			setFlag(65536, select);

			ElementDelegate rend = this.renderer;

			if (rend != null) {
				rend.stateChanged(this);
			}

			if (select && group != null) {
				group.setSelected(this);
			}

			this.fireStateEvent(
				5
			);
		}
	}

	/**
	 * Returns the state of the item (if selected or not).
	 *
	 * @return selected status
	 */
	public boolean isSelected() {
		return hasFlag(65536);
	}


	/**
	 * @see ListenerHolder#setGroup(RadioGroup)
	 */
	public void setGroup(RadioGroup group) {
		this.group = group;
	}

	/**
	 * @see ListenerHolder#getGroup()
	 */
	public RadioGroup getGroup() {
		return group;
	}
}
