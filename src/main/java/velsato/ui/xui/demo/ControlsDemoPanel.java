/*
 * Builds a single-column demo of buttons, checkboxes and radio buttons. The top grid holds the
 * standard controls and the bottom grid holds the same checkbox and radio controls drawn with
 * icons that the caller supplies. A separator sits between the two grids. Each kind of control
 * appears twice, and the second copy is made inactive with setActive(false).
 */
package velsato.ui.xui.demo;

public final class ControlsDemoPanel extends Container {
	public ControlsDemoPanel(LayoutItem cbIcon, LayoutItem rbIcon) {
		setLayout(new ColumnLayout(1));
		// One RadioGroup spans both grids. Only rb1 and rb2 are added to it, so the two inactive
		// radio buttons stay outside the group.
		RadioGroup radioGroup = new RadioGroup();
		setInsets(new Insets(6, 6, 6, 6));
		// standard controls
		Container standardControls = new Container(new ColumnLayout(2, 3, 3, 1, 0, true,
				true));
		standardControls.add(new Button("Button"));
		// Each pair shows an active and an inactive control side by side.
		standardControls.add(new Button("Button")).setActive(false);
		standardControls.add(new ToggleButton("Checkbox"));
		standardControls.add(new ToggleButton("Checkbox")).setActive(false);
		SelectableControl rb1 = new SelectableControl("RadioButton");
		radioGroup.addItem(rb1);
		standardControls.add(rb1);
		standardControls.add(new SelectableControl("RadioButton")).setActive(false);

		// custom checkboxes
		Container customControls = new Container(new ColumnLayout(2, 3, 3,
				1, 1, true, true));
		// Both custom checkboxes share the single cbIcon instance that was passed in, and both
		// custom radio buttons share rbIcon.
		ToggleButton cb1 = new ToggleButton("custom Checkbox");
		cb1.setIcon(cbIcon);
		customControls.add(cb1);
		ToggleButton cb2 = new ToggleButton("custom Checkbox");
		cb2.setIcon(cbIcon);
		cb2.setActive(false);
		customControls.add(cb2);

		// custom radiobuttons
		SelectableControl rb2 = new SelectableControl("custom RadioButton");
		rb2.setIcon(rbIcon);
		radioGroup.addItem(rb2);
		customControls.add(rb2);
		SelectableControl rb3 = new SelectableControl("custom RadioButton");
		rb3.setIcon(rbIcon);
		rb3.setActive(false);
		customControls.add(rb3);

		// The order of these add calls sets the vertical order of the standard grid, the separator
		// and the custom grid.
		add(standardControls);
		add(new Separator(1));
		add(customControls);
	}
}
