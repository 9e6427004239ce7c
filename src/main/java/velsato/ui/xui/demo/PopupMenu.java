/*
 * Popup menu frame that holds menu items and separators in its container and links to a parent
 * menu and an open submenu. dismiss climbs parent links to the topmost menu. That menu's hideAll
 * then disables it and recursively each submenu below it, so one dismiss closes the whole chain.
 */
package velsato.ui.xui.demo;

public final class PopupMenu extends DecoratedFrame
{
	public PopupMenu parentMenu;
	public PopupMenu submenu;
	public boolean dismissed;

	public PopupMenu()
	{
		setSize(0, 0);
	}

	public final MenuItem addItem(MenuItem item)
	{
		item.parentMenu = this;

		// Toggle items get type 1 whenever they are placed into a popup menu.
		if(item instanceof ToggleMenuItem)
		{
			ToggleMenuItem t = (ToggleMenuItem) item;
			t.setType(1);
		}

		getContainer().add(item);

		return item;
	}

	public final Separator addSeparator()
	{
		return (Separator) getContainer().add(new Separator(0));
	}

	public final void hideAll()
	{
		if(submenu != null)
			submenu.hideAll();
		setEnabled(false);
	}

	public final void dismiss()
	{
		if(parentMenu != null)
			parentMenu.dismiss();
		else
			hideAll();
	}

	public final String toString()
	{
		if(name != null)
			return "PopupMenu ( " + name + " )";
		else
			return "PopupMenu ( unnamed )";
	}

}
