package velsato.ui.xui.demo;

public final class ControlsDemoPanel extends Container {
	public ControlsDemoPanel(LayoutItem cbIcon, LayoutItem rbIcon) {
		setLayout(new ColumnLayout(1));
		// Only rb1 and rb2 join this group; the other radio buttons are not added to it.
		RadioGroup rc = new RadioGroup();
		setInsets(new Insets(6, 6, 6, 6));
		// standard controls
		Container c = new Container(new ColumnLayout(2, 3, 3, 1, 0, true,
				true));
		c.add(new Button("Button"));
		// Each pair shows a selected and an unselected control side by side.
		c.add(new Button("Button")).setActive(false);
		c.add(new ToggleButton("Checkbox"));
		c.add(new ToggleButton("Checkbox")).setActive(false);
		SelectableControl rb1 = new SelectableControl("RadioButton");
		rc.addItem(rb1);
		c.add(rb1);
		c.add(new SelectableControl("RadioButton")).setActive(false);

		// custom checkboxes
		Container customControls1 = new Container(new ColumnLayout(2, 3, 3,
				1, 1, true, true));
		ToggleButton cb1 = new ToggleButton("custom Checkbox");
		// Both custom check boxes share the icon instance passed by the caller.
		cb1.setIcon(cbIcon);
		customControls1.add(cb1);
		ToggleButton cb2 = new ToggleButton("custom Checkbox");
		cb2.setIcon(cbIcon);
		cb2.setActive(false);
		customControls1.add(cb2);

		// custom radiobuttons
		SelectableControl rb2 = new SelectableControl("custom RadioButton");
		// Both custom radio buttons share the icon instance passed by the caller.
		rb2.setIcon(rbIcon);
		rc.addItem(rb2);
		customControls1.add(rb2);
		SelectableControl rb3 = new SelectableControl("custom RadioButton");
		rb3.setIcon(rbIcon);
		rb3.setActive(false);
		customControls1.add(rb3);

		// Standard controls, a separator, then custom controls, top to bottom.
		add(c);
		add(new Separator(1));
		add(customControls1);
	}
}
