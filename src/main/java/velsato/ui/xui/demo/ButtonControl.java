/*
 * Opens and closes the selected menu item by setting or clearing one state flag and repainting;
 * both calls do nothing while no item is selected.
 */
package velsato.ui.xui.demo;

/**
 * Button implementation.
 * 
 */
public final class ButtonControl extends ItemGroup implements Toggleable {
	public final void open() {
		MenuItem selected;
		if ((selected = this.selected) != null) {
			setFlag(131072, true);
			repaint();
		}
	}

	public final void close() {
		MenuItem selected;
		if ((selected = this.selected) != null) {
			// Only close tells the item itself to close.
			selected.close();
			setFlag(131072, false);
			repaint();
		}
	}

	/**
	 * @return <code>true</code> button control is focusable
	 */
	public final boolean isFocusable() {
		return true;
	}
}
