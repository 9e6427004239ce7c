package velsato.ui.xui.demo;

/**
 * The Icon Parade: the XUI logo above the 14 icons of the current theme.
 */
public final class IconPanel extends Container {
	public IconPanel() {
		setLayout(new ColumnLayout(1));
		setInsets(new Insets(6, 6, 6, 6));
		add(new Label(new LabelSpec(new ImageIconView(SampleImages.getXuiLogo()))));

		// Each IndexedGlyph is looked up again in the theme when the look and feel changes.
		Container icons = new Container(new ColumnLayout(7, 3, 3, 1, 1, false, true));
		for (int i = 0; i < 14; i++) {
			icons.add(new Label(new LabelSpec(new IndexedGlyph(i))));
		}
		add(icons);
	}
}
