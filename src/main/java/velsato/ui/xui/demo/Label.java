package velsato.ui.xui.demo;

public final class Label extends ModelBoundItem {

	public LabelSpec text;

	/**
	 * Creates a new Label without content.
	 */
	public Label() {
		// The cast selects the LabelSpec constructor, since a bare null would be ambiguous with
		// Label(String).
		this((LabelSpec) null);
	}

	public Label(String text) {
		this(new LabelSpec(text));
	}

	public Label(LabelSpec content) {
		setModel(content);
	}

	/**
	 * Returns whether checked state is currently active.
	 */
	public final boolean isOpaque() {
		// Tests flag 1048576, the same bit Panel uses for its opaque setting.
		return hasFlag(1048576);
	}

	public final String toString() {
		LabelSpec model = getModel();
		return "Label (\"".concat(String.valueOf(model == null ? null : model.text)).concat("\")");
	}
}
