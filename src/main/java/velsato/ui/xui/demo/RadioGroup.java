package velsato.ui.xui.demo;

import java.util.Vector;

public final class RadioGroup
{
	private Vector items = new Vector();
	private ListenerHolder selected;

	/**
	 * Moves the item out of any previous group; an item that is already selected becomes this
	 * group's selection.
	 */
	public final boolean addItem(ListenerHolder item)
	{
		if(item.getGroup() != null)
		{
			item.getGroup().removeItem(item);
		}

		items.add(item);
		item.setGroup(this);

		if(item.isSelected())
		{
			setSelected(item);
		}

		return true;
	}

	private boolean removeItem(ListenerHolder item)
	{
		boolean removed = false;

		// The item keeps its own selected state, so a selected item moved by addItem becomes the
		// new group's selection.
		if ((removed = items.remove(item)) && item == selected)
		{
			selected = null;
		}

		return removed;
	}

	public final void setSelected(ListenerHolder selected)
	{
		// Only members are accepted; the previous selection is cleared first.
		if(this.selected != selected && items.contains(selected))
		{
			if(this.selected != null)
			{
				this.selected.setSelected(false);
			}

			this.selected = selected;
		}
	}
}
