package velsato.ui.xui.demo;

/**
 * A menu item with an optional sub-menu.
 *
 */
public class MenuItem extends ModelBoundItem implements Toggleable {
	/**
	 * The popup menu that holds this item. Null by default.
	 */
	public PopupMenu parentMenu;


	// Default constructor
	public MenuItem() {
		this((LabelSpec) null);
	}

	public MenuItem(String text) {
		// The text is wrapped in a new LabelSpec.
		this.setModel(new LabelSpec(text));
	}


	/**
	 * Creates a new menu item from a label model.
	 *
	 * @param model the initial model to set
	 */
	public MenuItem(LabelSpec model) {
		// Set the model to display
		this.setModel(model);
	}


	/**
	 * Starts to perform the action.
	 *
	 * @see Toggleable#open()
	 */
	public void open() {
		setFlag(131072, true);

		repaint();
	}

	/**
	 * Ends performing of the action.
	 *
	 * @see Toggleable#close()
	 */
	public void close() {
		// Make a run event
		this.fireStateEvent(
			13
		);

		// The flag is cleared only after event 13, so listeners still see the item marked as
		// expanded.
		setFlag(131072, false);
		repaint();
	}


	/**
	 * Dismisses the sub-menu, if any.
	 */
	public final void dismissMenu() {
		// The parentMenu field is not cleared after dismissal.
		PopupMenu parentMenu = this.parentMenu;

		if (parentMenu != null) {
			parentMenu.dismiss();
		}
	}


	/**
	 * @see UiComponent#isFocusable()
	 */
	public final boolean isFocusable() {
		return true;
	}


	/**
	 * Returns a string name.
	 *
	 * @see UiComponent#toString()
	 */
	public String toString() {
		return "MenuItem";
	}
}
