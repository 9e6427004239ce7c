package velsato.ui.xui.demo;

public class Button extends ModelBoundItem implements Toggleable {

	/**
	 * Creates a new Button with empty content.
	 */
	public Button() {
	}

	public Button(String text) {
		this(new LabelSpec(text));
	}

	public Button(LabelSpec content) {
		setModel(content);
	}

	/**
	 * Sets this button's active flag and repaints it.
	 */
	public void open() {
		// open and close toggle flag 131072; close fires state event 1 before clearing it.
		setFlag(131072, true);
		repaint();
	}

	/**
	 * Fires the state event, clears this button's active flag and repaints it.
	 */
	public void close() {
		fireStateEvent(1);
		setFlag(131072, false);
		repaint();
	}

	/**
	 * Returns whether this button is focussable.
	 */
	public final boolean isFocusable() {
		return true;
	}

	public String toString() {
		return name != null ? "Button ( ".concat(name).concat(" )")
				: "Button ( unnamed )";
	}
}
