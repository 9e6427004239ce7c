package velsato.ui.xui.demo;

/**
 * A menu item with its own popup sub-menu, which is shown when the
 * item is released.
 *
 */
public final class ToggleMenuItem extends MenuItem implements Toggleable, CommandListener {
	/**
	 * The placement type: 1 in a popup, 2 by default, 3 to 6 from the menu bar type.
	 */
	public int type = 2;


	/**
	 * The sub-menu handled by this item.
	 */
	private PopupMenu submenu;


	/**
	 * Whether the sub-menu is to be shown on close; recorded on open.
	 */
	private boolean reopenSubmenu;


	public ToggleMenuItem() {
		// The cast selects the LabelSpec constructor, so a null label reaches MenuItem.
		this((LabelSpec) null);
	}

	public ToggleMenuItem(String text) {
		this(new LabelSpec(text));
	}

	private ToggleMenuItem(LabelSpec spec) {
		super(spec);

		submenu = new PopupMenu();
		// The item listens to its own sub-menu so onEvent receives the 201 and 202 events.
		submenu.setCommandListener(this);
	}


	/**
	 * Adds an item to the sub-menu handled by the current item.
	 *
	 * @param itm the item to add to the sub-menu
	 * @return the item given as parameter for convenience
	 */
	public MenuItem addItem(MenuItem itm) {
		// Items go only into submenu; the return value is whatever submenu.addItem returns.
		return submenu.addItem(itm);
	}

	/**
	 * Adds a separator to the sub-menu handled by the current item.
	 *
	 * @return the added separator
	 */
	public Separator addSeparator() {
		return submenu.addSeparator();
	}

	/**
	 * Records whether the sub-menu is to be shown on close.
	 *
	 * @see velsato.ui.xui.demo.Toggleable#open()
	 */
	public void open() {
		// A snapshot taken at open: close re-shows the sub-menu only if it was not dismissed at
		// that moment.
		reopenSubmenu = !submenu.dismissed;
	}

	/**
	 * Shows the sub-menu, if recorded on open.
	 *
	 * @see velsato.ui.xui.demo.Toggleable#close()
	 */
	public void close() {
		if (reopenSubmenu) {
			// openSubmenu does nothing when the sub-menu is already shown or there is no renderer.
			openSubmenu();
		}
	}


	/**
	 * Forwards the opening and closing of the sub-menu as state events.
	 *
	 * @see velsato.ui.xui.demo.CommandListener#onEvent(WidgetEvent)
	 */
	public void onEvent(WidgetEvent evt) {
		UiComponent target = evt.target;

		if (target == submenu) {
			int evc = evt.eventId;

			// Check if the menu has been closed (202) or opened (201)
			if (evc == 202) {
				// 202 maps to state 11 and 201 to state 10, the same pairing Expander uses. Other
				// ids and other targets are ignored.
				this.fireStateEvent(
					11
				);

				return;
			}
			else if (evc == 201) {
				this.fireStateEvent(
					10
				);

				return;
			}
		}
	}


	/**
	 * Changes the type to the one given as a parameter.
	 *
	 * @param idx the type to use
	 */
	public void setType(int idx) {
		// No range check is made; invalidate forces a new layout for the changed type.
		type = idx;

		invalidate();
	}


	/**
	 * Returns true if the sub-menu associated with the item is
	 * currently enabled (shown).
	 *
	 * @return true if the menu is enabled
	 */
	private boolean isSubmenuShown() {
		return submenu.isEnabled();
	}

	/**
	 * Opens the sub-menu as a popup menu.
	 */
 	private void openSubmenu() {
		// Open the menu only when it is not shown already
		if (!isSubmenuShown() && renderer != null) {
			int idx = renderer.getPopupDirection(this);

			// Place the menu
			this.getTheme().show(submenu, this, idx);
			// Enabling after show marks the sub-menu as shown for later calls.
			submenu.setEnabled(true);

			// Link the sub-menu with the menu of this item for dismissal purposes
			PopupMenu parent = this.parentMenu;
			// parentMenu is assigned even when parent is null, which clears any earlier link.
			submenu.parentMenu = parent;

			if (parent != null) {
				parent.submenu = submenu;
			}
		}
	}
}
