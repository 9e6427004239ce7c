/*
 * Tests the About dialog and the pages of the Demos menu, driving them with taps and joystick keys
 * through Harness. start fetches the main frame and closes leftover menus. close closes the menus
 * and returns to the No Demo page, so every test begins and ends on the welcome page whatever
 * order they run in. A control is given the focus by a tap, seen as isPressed, before keys step or
 * select it. Each result is polled with waitFor because events reach the desktop on another
 * thread.
 */
package velsato.ui.xui.demo;

import static org.junit.jupiter.api.Assertions.*;
import static velsato.ui.xui.demo.Harness.*;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The About dialogs and the demo pages, used by touch and joystick. */
class PagesTest {
	/**
	 * The frame whose tree is searched for each page's controls.
	 */
	private Frame main;

	@BeforeEach
	void start() {
		main = XuiDemo.getMainFrame(demo());
		closeMenus();
	}

	@AfterEach
	void close() {
		closeMenus();
		page("No Demo", "Welcome to Xui Demo 0.9");
	}

	@Test
	void aboutOpensAModalDialogThatCanBeDraggedAndSelectCloses() {
		choose("Info", "About Xui");
		waitFor("the dialog", () -> desktop().currentWindow instanceof ChoiceDialog);
		ChoiceDialog dialog = (ChoiceDialog) desktop().currentWindow;
		// The dialog's title bar is found by its text inside the dialog, not in the main frame.
		assertNotNull(find(dialog, TitleBarComponent.class, "About Xui"));
		int x = dialog.boundsX;
		int y = dialog.boundsY;
		// A press 20 pixels in and 5 down on the title bar, a drag to 30 and 8, and a release move
		// the dialog by the same 10 right and 3 down.
		touch(100, x + 20, y + 5);
		touch(102, x + 30, y + 8);
		touch(101, x + 30, y + 8);
		assertEquals(x + 10, dialog.boundsX);
		assertEquals(y + 3, dialog.boundsY);
		// Select closes the dialog: the main frame is back on top and the dialog is disabled.
		key('S');
		waitFor("the dialog to close", () -> desktop().currentWindow == main);
		assertFalse(dialog.isEnabled());
	}

	@Test
	void buttonDemoRadioButtonsShareOneGroupAndInactiveControlsStayUnchecked() {
		page("Button Demo", "Button Demo");
		SelectableControl rb1 = find(main, SelectableControl.class, "RadioButton");
		List<SelectableControl> custom = all(main, SelectableControl.class, "custom RadioButton");
		// Tapping either kind of radio button unchecks the other, in both directions, so the
		// standard and the custom ones share one group.
		tap(custom.get(0));
		waitFor("the custom radio button alone", () -> custom.get(0).isSelected() && !rb1.isSelected());
		tap(rb1);
		waitFor("the first radio button alone", () -> rb1.isSelected() && !custom.get(0).isSelected());
		List<ToggleButton> boxes = all(main, ToggleButton.class, "Checkbox");
		tap(boxes.get(0));
		waitFor("the check box", () -> boxes.get(0).isSelected());
		// Taps on the second check box and the second custom radio button leave both unchecked.
		tap(boxes.get(1));
		tap(custom.get(1));
		assertFalse(boxes.get(1).isSelected());
		assertFalse(custom.get(1).isSelected());
		// the inactive custom controls show the unchecked inactive image (a flat 0xC8C8C8)
		assertTrue(shows(all(main, UiComponent.class, "custom Checkbox").get(1), 0xC8C8C8));
		assertTrue(shows(custom.get(1), 0xC8C8C8));
	}

	/**
	 * Scans the component's area, widened by 6 pixels up and to the left and clipped to the 320 by
	 * 240 screen, for one pixel of exactly the given colour. For example, a component at (2, 10)
	 * and 20 wide is scanned for x from 0 to 21.
	 */
	private static boolean shows(UiComponent c, int rgb) {
		Point p = c.getAbsolutePosition();
		for (int x = Math.max(0, p.x - 6); x < Math.min(320, p.x + c.boundsWidth); x++) {
			for (int y = Math.max(0, p.y - 6); y < Math.min(240, p.y + c.boundsHeight); y++) {
				if (pixel(x, y) == rgb) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	void selectorDemoSpinnerStepsAndComboTakesAFlag() {
		page("Selector Demo", "Selector Demo");
		// The first ButtonControl on the page is the spinner, with six colour items.
		ButtonControl spinner = find(main, ButtonControl.class, null);
		MenuItem[] colours = spinner.getItems();
		assertEquals(6, colours.length);
		tap(spinner);
		waitFor("the focus", () -> spinner.isPressed());
		// Two down steps land on the second colour and one up step goes back to the first; the
		// selection is compared by identity with the items.
		key('D');
		key('D');
		waitFor("the second colour", () -> spinner.selected == colours[1]);
		key('U');
		waitFor("the first colour", () -> spinner.selected == colours[0]);
		// a touch presses and releases the spinner and its colour
		tap(spinner);
		assertFalse(spinner.hasFlag(131072) || colours[0].hasFlag(131072));
		Expander combo = find(main, Expander.class, null);
		// Tapping the combo opens a popup with five items.
		tap(combo);
		waitFor("the flags", () -> desktop().currentWindow instanceof PopupMenu);
		assertEquals(5, all(desktop().currentWindow, MenuItem.class, null).size());
		// The item is tapped by its text, and afterwards the combo's selected item carries that
		// same text.
		tap(find(MenuItem.class, "espa\u00f1ol"));
		waitFor("the choice", () -> combo.selected != null && "espa\u00f1ol".equals(text(combo.selected)));
	}

	@Test
	void scaleDemoSliderMovesItsScale() {
		page("Scale Demo", "Scale Demo");
		Slider slider = find(main, Slider.class, null);
		Scale scale = find(main, Scale.class, null);
		tap(slider);
		waitFor("the focus", () -> slider.isPressed());
		int before = slider.value;
		// One down step changes the slider's value, and the scale shows the same value.
		key('D');
		waitFor("the slider and its scale to move", () -> slider.value != before && scale.value == slider.value);
	}

	@Test
	void scrollPaneDemoBarsScrollTheImageInStepsOfTwenty() {
		page("ScrollPane Demo", "ScrollPane Demo");
		ScrollPane pane = find(main, ScrollPane.class, null);
		IndexedSelection bar = pane.horizontalBar;
		// For example, a viewport 300 wide would have to give a range of 231.
		assertEquals(531 - pane.viewport.boundsWidth, bar.max - bar.min);
		Point p = bar.getAbsolutePosition();
		// A tap just inside the bar's top left corner gives the bar the focus.
		touch(100, p.x + 1, p.y + 1);
		touch(101, p.x + 1, p.y + 1);
		waitFor("the focus", () -> bar.isPressed());
		int before = bar.value;
		// One down step moves the bar by exactly 20, and the viewport's horizontal offset follows
		// the bar's value.
		key('D');
		waitFor("a step of the bar and the image", () -> bar.value == before + 20 && pane.viewport.offsetX == bar.value);
	}

	@Test
	void textComponentDemoWrapsItsTextToThePane() {
		page("TextComponent Demo", "TextComponent");
		ScrollPane pane = find(main, ScrollPane.class, null);
		TextComponent text = find(main, TextComponent.class, null);
		// The text is laid out at the viewport's width, so it wraps to the pane.
		assertEquals(pane.viewport.boundsWidth, text.boundsWidth);
		// the text fits in this font, so there is nothing to scroll
		assertTrue(text.getPreferredHeight() > 5 * pane.getGraphics().getFontHeight());
		assertTrue(text.getPreferredHeight() <= pane.viewport.boundsHeight);
		assertFalse(pane.verticalBar.isActive());
	}

	@Test
	void multiImageMenuOffersTheFlagsAsOneRadioGroup() {
		page("MultiImageMenu", "MultiImageMenu");
		// A path of one name taps just the menu title.
		choose("Language");
		waitFor("the flags", () -> desktop().currentWindow instanceof PopupMenu);
		SelectableItem german = find(SelectableItem.class, "deutsch");
		SelectableItem english = find(SelectableItem.class, "english");
		// deutsch is checked at the start, and tapping english unchecks it.
		assertTrue(german.isSelected());
		tap(english);
		waitFor("english alone", () -> english.isSelected() && !german.isSelected());
	}

	@Test
	void xgraphicsDemoAnimatesWhileFocusedAndSelectOpensTheFullScreenView() {
		page("XGraphics Demo", "XGraphics Demo");
		GraphicsDemo graphics = find(main, GraphicsDemo.class, null);
		assertFalse(graphics.isPressed());
		Point p = graphics.getAbsolutePosition();
		// The colour at (100, 50) inside the unfocused component is recorded; only the running
		// animation changes it.
		int idle = pixel(p.x + 100, p.y + 50);
		tap(graphics);
		waitFor("the focus", () -> graphics.isPressed());
		waitFor("the animation", () -> pixel(p.x + 100, p.y + 50) != idle);
		// Select opens a window 320 wide in front of the page, and a second select returns to the
		// page.
		key('S');
		waitFor("the full-screen view", () -> desktop().currentWindow != main);
		assertEquals(320, desktop().currentWindow.boundsWidth);
		key('S');
		waitFor("the page again", () -> desktop().currentWindow == main);
		tap(find(main, TitleBarComponent.class, "XGraphics Demo"));
	}

	@Test
	void iconParadeShowsTheLogoAndTheFourteenThemeIcons() {
		page("Icon Parade", "Icon Parade");
		IconPanel parade = find(main, IconPanel.class, null);
		List<Label> labels = all(parade, Label.class, null);
		// Fifteen labels in the parade, each with a nonzero width and height.
		assertEquals(15, labels.size());
		for (Label label : labels) {
			assertTrue(label.boundsWidth > 0 && label.boundsHeight > 0);
		}
	}
}
