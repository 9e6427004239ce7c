package velsato.ui.xui.demo;

/**
 * The MultiImageMenu: a menu bar whose menu holds the five flags as radio items.
 */
public final class FlagMenu extends Container {
	public FlagMenu() {
		setLayout(new ColumnLayout(1));
		setInsets(new Insets(6, 6, 6, 6));

		String[] names = { "deutsch", "english", "francais", "italiano", "espa\u00f1ol" };
		LayoutItem[] flags = { FlagIcons.getGermanyFlag(), FlagIcons.getUkFlag(), FlagIcons.getFranceFlag(),
				FlagIcons.getItalyFlag(), FlagIcons.getSpainFlag() };
		ToggleMenuItem menu = new ToggleMenuItem("Language");
		RadioGroup group = new RadioGroup();
		for (int i = 0; i < flags.length; i++) {
			SelectableItem item = new SelectableItem(new LabelSpec(names[i], flags[i]));
			// Each item shows two images: the multi-state radio icon and its flag.
			item.icon = FlagIcons.getRadioIcon();
			// Selected before joining the group, so addItem records it as the group's selection.
			if (i == 0)
				item.setSelected(true);
			group.addItem(item);
			menu.addItem(item);
		}

		MenuBarComponent bar = new MenuBarComponent(1);
		bar.addMenu(menu);
		add(bar);
	}
}
