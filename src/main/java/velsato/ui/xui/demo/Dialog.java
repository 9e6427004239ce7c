package velsato.ui.xui.demo;

public final class Dialog extends DecoratedFrame {
	public TextLabel option;

	public Dialog(String title, UiComponent icon, boolean hasPicture,
			boolean hasOption) {
		// Children are added as icon, picture, option; absent parts are skipped and their fields
		// left null.
		super(new ColumnLayout(1));
		setMenuBar(new TitleBarComponent(title));
		Container content = getContainer();

		if (icon != null) {
			content.add(icon);
		}

		if (hasPicture) {
			picture = new Scale();
			content.add(picture);
		} else {
			picture = null;
		}

		if (hasOption) {
			option = new TextLabel();
			content.add(option);
		} else {
			option = null;
		}
	}

	public Scale picture;
}
