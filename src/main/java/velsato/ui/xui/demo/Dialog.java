package velsato.ui.xui.demo;

public final class Dialog extends DecoratedFrame {
	public TextLabel statusLabel;

	public Dialog(String title, UiComponent icon, boolean hasProgressBar,
			boolean hasStatusLabel) {
		// Children are added as icon, progressBar, statusLabel; absent parts are skipped and their fields
		// left null.
		super(new ColumnLayout(1));
		setMenuBar(new TitleBarComponent(title));
		Container content = getContainer();

		if (icon != null) {
			content.add(icon);
		}

		if (hasProgressBar) {
			progressBar = new Scale();
			content.add(progressBar);
		} else {
			progressBar = null;
		}

		if (hasStatusLabel) {
			statusLabel = new TextLabel();
			content.add(statusLabel);
		} else {
			statusLabel = null;
		}
	}

	public Scale progressBar;
}
