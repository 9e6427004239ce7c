/*
 * Builds a two-column form in which two selection controls each follow a right-aligned caption. A
 * ButtonControl offers six colors, each shown with a filled 16x12 rectangle painter. An Expander
 * offers five languages, each with a flag icon. Each caption is added just before its control, and
 * each control gets a title bar that holds its prompt text.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;

public final class ComboDemoPanel extends Container {

	public ComboDemoPanel() {
		setLayout(new ColumnLayout(2));

		setInsets(new Insets(6, 6, 6, 6));

		// Spinner
		add(new Label("Spinner:")).setAlignment(Alignment.RIGHT_CENTER);
		// Every color swatch uses these two sizes, so all six entries are the same size.
		int itemWidth = 16, itemHeight = 12;

		ButtonControl spinner = new ButtonControl();
		spinner.setTitle(new TitleBarComponent("Choose your favourite color!"));

		spinner.addItem(new LabelSpec("white", new RectanglePainter(
				Color.WHITE, itemWidth, itemHeight, true)));
		spinner.addItem(new LabelSpec("black", new RectanglePainter(
				Color.BLACK, itemWidth, itemHeight, true)));
		spinner.addItem(new LabelSpec("red", new RectanglePainter(Color.RED,
				itemWidth, itemHeight, true)));
		spinner.addItem(new LabelSpec("blue", new RectanglePainter(Color.BLUE,
				itemWidth, itemHeight, true)));
		spinner.addItem(new LabelSpec("yellow", new RectanglePainter(
				Color.YELLOW, itemWidth, itemHeight, true)));
		spinner.addItem(new LabelSpec("magenta", new RectanglePainter(
				Color.MAGENTA, itemWidth, itemHeight, true)));

		add(spinner);

		// Combo box
		add(new Label("ComboBox:")).setAlignment(Alignment.RIGHT_CENTER);
		Expander combo = new Expander(false);
		combo.setTitle(new TitleBarComponent("Choose a language!"));

		// FlagIcons loads each flag once and caches it, so building this panel again reuses the
		// same icon objects.
		combo.addItem(new LabelSpec("deutsch", FlagIcons.getGermanyFlag()));
		combo.addItem(new LabelSpec("english", FlagIcons.getUkFlag()));
		combo.addItem(new LabelSpec("francais", FlagIcons.getFranceFlag()));
		combo.addItem(new LabelSpec("italiano", FlagIcons.getItalyFlag()));
		combo.addItem(new LabelSpec("espa\u00f1ol", FlagIcons.getSpainFlag()));

		add(combo);
	}
}
