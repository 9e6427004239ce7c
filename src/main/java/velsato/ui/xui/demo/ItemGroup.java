/*
 * Keeps an ordered list of MenuItems, an optional title and at most one selected item. Each added
 * item gets this group as its command listener. selectNext and selectPrevious step through the
 * list in a cycle, skip inactive items and pass the first active one to select. select updates the
 * renderer and fires state event 12. onEvent clears the selection when the selected item sends
 * event 102.
 */
package velsato.ui.xui.demo;

import java.util.Vector;

public abstract class ItemGroup extends UiComponent implements CommandListener {

	/**
	 * The currently selected item.
	 */
	public MenuItem selected;

	/**
	 * Title of this group.
	 */
	public TitleBarComponent title;

	/**
	 * The items of this group.
	 */
	private Vector items = new Vector();

	public final MenuItem addItem(LabelSpec content) {
		return addItem(new MenuItem(content));
	}

	public MenuItem addItem(MenuItem item) {
		items.add(item);
		// Registering the group here is what routes the item's events to onEvent below.
		item.setCommandListener(this);
		invalidate();
		return item;
	}

	public void setTitle(TitleBarComponent title) {
		this.title = title;
		invalidate();
		this.title.setActive(false);
	}

	/**
	 * The items are copied into a new array, so changes a caller makes to the array do not affect
	 * the group.
	 */
	public final MenuItem[] getItems() {
		Vector items = this.items;
		int length = items.size();
		MenuItem[] array = new MenuItem[length];

		for (int i = 0; i < length; i++) {
			array[i] = (MenuItem) items.get(i);
		}

		return array;
	}

	public final MenuItem selectPrevious() {
		// With nothing selected, the index starts at 0, so the first step (0 + c - 1) % c lands on
		// the last item; with 4 items that is index 3. An empty list skips the loop and returns
		// null, so there is never a modulo by zero.
		int index = selected != null ? items.indexOf(selected) : 0;
		int c = items.size();

		for (int i = 0; i < c; i++) {
			index = (index + c - 1) % c;
			MenuItem candidate = (MenuItem) items.get(index);

			if (candidate.isActive()) {
				return select(candidate) ? candidate : null;
			}
		}

		return null; // no selectable item
	}

	public final synchronized MenuItem selectNext() {
		// Starting at -1 makes the first step land on index 0: with 4 items, (-1 + 4 + 1) % 4 = 0.
		// From index 3 the next step wraps to (3 + 5) % 4 = 0.
		int index = selected != null ? items.indexOf(selected) : -1;
		int c = items.size();

		for (int i = 0; i < c; i++) {
			index = (index + c + 1) % c;
			MenuItem candidate = (MenuItem) items.get(index);

			if (candidate.isActive()) {
				return select(candidate) ? candidate : null;
			}
		}

		return null; // no selectable item
	}

	public final synchronized boolean select(MenuItem item) {
		ElementDelegate renderer = this.renderer;

		if (item == null) {
			if (selected != null) {
				selected = null;

				if (renderer != null) {
					renderer.stateChanged(this);
				}
			}
			
			// Event 12 fires even when nothing was selected before. Only the renderer update
			// depends on whether the selection actually changed.
			fireStateEvent(12);
			return true;
		}

		// An item that is not in the list is rejected. The method returns false without firing any
		// event.
		if (items.contains(item)) {
			if (selected != item) {
				selected = item;
				// The newly selected item takes on the group's current pressed state.
				selected.setPressed(isPressed());

				if (renderer != null) {
					renderer.stateChanged(this);
				}
			}

			fireStateEvent(12);
			return true;
		}

		return false; // item is not part of this group
	}

	public void onEvent(WidgetEvent event) {
		UiComponent target = event.target;
		if (target instanceof MenuItem) {
			int eventId = event.eventId;
			if (eventId == 102) {
				if (selected == target) {
					select(null);
				}
			} 
		}
	}
}
