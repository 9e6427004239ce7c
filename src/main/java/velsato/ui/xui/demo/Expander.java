package velsato.ui.xui.demo;

/**
 * Expander class. Expander is composed of two parts: first part is the label
 * which can be selected, and the second part is a popup menu holding the
 * items, which is opened when the expander is activated.
 *
 */
public final class Expander extends ItemGroup implements ActionListener, CommandListener, Toggleable {
	/**
	 * The popup menu holding the items.
	 */
	private PopupMenu popupMenu = new PopupMenu();


	/**
	 * Expand on selection flag.
	 */
	private boolean expandOnSelect = false;


	// Default constructor
	public Expander() {
		this(false);
	}

	/**
	 * Creates a new expander.
	 *
	 * @param selectable true if items are also selected on their own select events
	 */
	public Expander(boolean selectable) {
		super();
		// The expander listens to its own popup. onEvent relies on events whose target is
		// popupMenu.
		popupMenu.setCommandListener(this);

		expandOnSelect = selectable;
	}


	/**
	 * @see velsato.ui.xui.demo.ItemGroup#setTitle(TitleBarComponent)
	 */
	public void setTitle(TitleBarComponent title) {
		super.setTitle(title);

		// Set title for model
		popupMenu.setMenuBar(title);
	}


	/**
	 * @see velsato.ui.xui.demo.ItemGroup#addItem(MenuItem)
	 */
	public MenuItem addItem(MenuItem itm) {
		super.addItem(itm);
		// The item is added to both this group and the popup. The expander also listens to the
		// item's actions so it can select it.
		itm.addStateListener(this);
		popupMenu.addItem(itm);

		return itm;
	}


	/**
	 * Returns true if the popup menu associated with the item is currently
	 * enabled (shown).
	 *
	 * @return true if the menu is enabled
	 */
	private boolean isPopupShown() {
		return popupMenu.isEnabled();
	}


	/**
	 * Opens the popup menu.
	 */
 	public void openPopup() {
		// Open the menu only when it is not shown already
		if (!isPopupShown()) {
			setExpandedState(true);
			popupMenu.refresh();

			int idx = 0;
			ElementDelegate rend = renderer;

			if (rend != null) {
				// Without a renderer, the menu is placed as if the expander were at index 0.
				idx = rend.getPopupDirection(this);
			}

			// Place the menu
			this.getTheme().show(popupMenu, this, idx);
			// Enabling after show marks the popup as shown, so repeated openPopup calls do nothing
			// until it is disabled again.
			popupMenu.setEnabled(true);
		}
	}


	/**
	 * @see velsato.ui.xui.demo.ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		// Action 13 from a menu item selects it
		if (evt.actionId == 13 && evt.source instanceof MenuItem) {
			select((MenuItem) evt.source);
		}
	}


	/**
	 * @see velsato.ui.xui.demo.ItemGroup#onEvent
	 */
	public void onEvent(WidgetEvent evt) {
		// ItemGroup handles the event first; the expanded state changes only afterwards.
		super.onEvent(evt);
		int evc = evt.eventId;

		// Check if the menu has been closed (202) or opened (201)
		if (evt.target == popupMenu) {
			if (evc == 202) {
				setExpandedState(false);
				fireStateEvent(11);
			}
			else if (evc == 201) {
				setExpandedState(true);
				fireStateEvent(10);
			}
		}
		// Select items on their own select event (110), if enabled
		else if (evt.target instanceof MenuItem) {
			// Applies only when the expander was constructed with selectable set to true.
			if (expandOnSelect && evc == 110) {
				select((MenuItem) evt.target);
			}
		}
	}


	/**
	 * Sets the expanded flag and repaints, if the state changes.
	 *
	 * @param expanded true if the expander is to be in expanded mode, false if not
	 */
	private void setExpandedState(boolean expanded) {
		// The state is compared first so repeated calls with the same value do not repaint. 131072
		// is the same expanded bit that open and close set.
		if (hasFlag(131072) != expanded) {
			setFlag(131072, expanded);

			repaint();
		}
	}


	/**
	 * Sets the expanded flag.
	 */
	public void open() {
		// Unlike setExpandedState, this sets the flag and repaints even when the flag is already
		// set.
		setFlag(131072, true);

		repaint();
	}

	/**
	 * Opens the popup menu and clears the expanded flag.
	 */
	public void close() {
		// openPopup sets the expanded flag when it opens the popup. The flag must be cleared
		// afterwards, or openPopup would set it again.
		openPopup();
		setFlag(131072, false);

		repaint();
	}


	/**
	 * @see velsato.ui.xui.demo.UiComponent#isFocusable()
	 */
	public boolean isFocusable() {
		return true;
	}
}
