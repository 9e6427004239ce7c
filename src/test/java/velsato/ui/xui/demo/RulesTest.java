/*
 * Tests the rules the widgets rely on: hit testing and joystick focus, clamped values, radio
 * groups, stepping through items, three layouts, scroll bar touches, popup placement, tiled
 * backgrounds, text measuring, gradients and the themes. The first test drives the running demo
 * page. The scroll bar and popup tests borrow the shared desktop's factory, and the others build
 * components on their own. part makes a component with a fixed preferred size, and assertBounds
 * compares its position and size in one array.
 */
package velsato.ui.xui.demo;

import static org.junit.jupiter.api.Assertions.*;
import static velsato.ui.xui.demo.Harness.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import velsato.graphics.Color;

/** The rules the jobs rest on: hit testing, focus, values, groups, layout and the themes. */
class RulesTest {

	@Test
	void aTouchHitsAControlInsideInsetPanelsAtItsEdgeAndTheJoystickSkipsInactiveControls() {
		Frame main = XuiDemo.getMainFrame(demo());
		closeMenus();
		page("Button Demo", "Button Demo");
		List<Button> buttons = all(main, Button.class, "Button");
		Button first = buttons.get(0);
		Point p = first.getAbsolutePosition();
		Insets in = first.getInsets();
		// one pixel inside the left edge, with the page's 6 pixel insets above it
		touch(100, p.x - in.left + 1, p.y);
		touch(101, p.x - in.left + 1, p.y);
		// The button takes the focus and shows pressed, so a hit one pixel inside its edge counts
		// as a hit.
		assertTrue(first.isPressed());
		// the second button is inactive: the next focus is the first check box
		key('R');
		ToggleButton box = all(main, ToggleButton.class, "Checkbox").get(0);
		waitFor("the check box to take the focus", () -> box.isPressed());
		boolean checked = box.isSelected();
		// Select toggles the focused check box and leaves its flag 131072 cleared.
		key('S');
		waitFor("select to toggle the check box", () -> box.isSelected() != checked);
		assertFalse(box.hasFlag(131072));
		page("No Demo", "Welcome to Xui Demo 0.9");
	}

	@Test
	void aValueIsClampedToItsRangeAndReportsOnlyChanges() {
		// With max 20 and step 15, the first increment gives 15 and the second clamps 30 to 20.
		// setValue(25) clamps to 20, which is no change, so it sends no event. setValue(-5) clamps
		// to 0. That gives three events with id 4.
		Scale scale = new Scale();
		List<Integer> events = new ArrayList<Integer>();
		scale.addStateListener(e -> events.add(e.actionId));
		scale.setMax(20);
		scale.step = 15;
		scale.increment();
		scale.increment();
		assertEquals(20, scale.value);
		scale.setValue(25);
		scale.setValue(-5);
		assertEquals(0, scale.value);
		assertEquals(List.of(4, 4, 4), events);
	}

	@Test
	void aRadioGroupKeepsOneItemCheckedAndAChoiceReportsOnce() {
		// a is checked before both items join the group.
		RadioGroup group = new RadioGroup();
		SelectableItem a = new SelectableItem("a");
		SelectableItem b = new SelectableItem("b");
		a.setSelected(true);
		group.addItem(a);
		group.addItem(b);
		List<Integer> events = new ArrayList<Integer>();
		b.addStateListener(e -> events.add(e.actionId));
		// Opening and closing b checks it and unchecks a, with one event of id 5; doing it again
		// on the already checked b sends nothing.
		b.open();
		b.close();
		assertTrue(b.isSelected());
		assertFalse(a.isSelected());
		b.open();
		b.close();
		assertEquals(List.of(5), events);
	}

	@Test
	void stepsThroughAGroupWrapAroundAndSkipInactiveItems() {
		// The spinner holds first, an inactive item and last, with no item selected at the start.
		// The first step gives first, the next skips the inactive item to last, the next wraps to
		// first, and a step back wraps to last.
		ButtonControl spinner = new ButtonControl();
		MenuItem first = spinner.addItem(new LabelSpec("first"));
		spinner.addItem(new LabelSpec("inactive")).setActive(false);
		MenuItem last = spinner.addItem(new LabelSpec("last"));
		assertSame(first, spinner.selectNext());
		assertSame(last, spinner.selectNext());
		assertSame(first, spinner.selectNext());
		assertSame(last, spinner.selectPrevious());
	}

	@Test
	void borderLayoutPutsTheTopAndBottomPartsAtTheirHeightAndGivesTheRestToTheCenter() {
		Container c = new Container();
		c.setInsets(new Insets(1, 2, 3, 4));
		UiComponent north = part(50, 10);
		UiComponent south = part(70, 20);
		UiComponent center = part(60, 30);
		TopBottomLayout layout = new TopBottomLayout(3, 3);
		layout.addLayoutComponent(center, "c");
		layout.addLayoutComponent(north, "n");
		layout.addLayoutComponent(south, "s");
		// The preferred width is the widest part, 70. The height is 10 + 30 + 20 plus two gaps of
		// 3, which is 66.
		Dimension size = layout.preferredLayoutSize(c);
		assertEquals(70, size.width);
		assertEquals(10 + 30 + 20 + 2 * 3, size.height);
		// The 106 by 104 container leaves 100 by 100 inside its insets. So the north part takes 0
		// to 10 and the south part 80 to 100. The centre starts 3 below the north part, at 13, and
		// gets 80 - 3 - 13 = 64.
		c.setBounds(0, 0, 106, 104);
		layout.layoutContainer(c);
		assertBounds(north, 0, 0, 100, 10);
		assertBounds(south, 0, 80, 100, 20);
		assertBounds(center, 0, 13, 100, 64);
	}

	@Test
	void theDialogLayoutPlacesAnyBottomPartAndForgetsTheChildrenOfAnEmptiedContainer() {
		BorderLayout layout = new BorderLayout();
		Container c = new Container(layout);
		UiComponent bottom = part(40, 20);
		c.addWithConstraint(bottom, "b");
		c.setBounds(0, 0, 200, 100);
		// A 40 by 20 bottom part in 200 by 100 is centred across, at x (200 - 40) / 2 = 80, and
		// set against the bottom, at y 100 - 20 = 80.
		layout.layoutContainer(c);
		assertBounds(bottom, 80, 80, 40, 20);
		// Emptying the container also empties the layout's own list of children.
		c.removeAll();
		assertTrue(layout.children.isEmpty());
	}

	@Test
	void aFlowRowTakesAChildWiderThanTheContainer() {
		FlowLayout layout = new FlowLayout();
		Container c = new Container(layout);
		UiComponent wide = part(300, 10);
		c.add(wide);
		c.setBounds(0, 0, 100, 50);
		// The child keeps its full 300 width at the start of the row instead of being shrunk or
		// dropped.
		layout.layoutContainer(c);
		assertBounds(wide, 0, 0, 300, 10);
	}

	@Test
	void aScrollBarWithoutTrackLengthKeepsItsValueOnATouch() {
		IndexedSelection bar = new IndexedSelection(1);
		bar.setFactory(desktop().getFactory());
		bar.setMax(100);
		Insets in = bar.getInsets();
		// the two buttons take the whole length
		bar.setBounds(0, 0, 2 * (20 - in.top - in.bottom) + in.left + in.right, 20);
		bar.renderer.validate(bar, null);
		bar.renderer.handleMouse(bar, new Point2D(100, bar.boundsWidth / 2, 10));
		assertEquals(0, bar.value);
	}

	@Test
	void aPopupWithoutASideIsCentredAtItsOwnSize() {
		demo();
		PopupMenu menu = new PopupMenu();
		menu.addItem(new MenuItem("centred"));
		menu.setFactory(desktop().getFactory());
		// Placed without a side, the menu is centred on the 320 by 240 screen. For example, a menu
		// 100 wide gets x 110.
		desktop().getFactory().getTheme().show(menu, XuiDemo.getStatusBar(demo()), 0);
		assertTrue(menu.boundsWidth < 320 && menu.boundsHeight < 240, menu.boundsWidth + "x" + menu.boundsHeight);
		assertEquals((320 - menu.boundsWidth) / 2, menu.boundsX);
		assertEquals((240 - menu.boundsHeight) / 2, menu.boundsY);
	}

	@Test
	void anImageBackgroundSmallerThanItsAreaTilesItFromTheEdges() {
		// Holds the smallest x and y passed to draw. Starting at MAX_VALUE means any drawn tile
		// lowers them.
		int[] first = { Integer.MAX_VALUE, Integer.MAX_VALUE };
		velsato.graphics.Image tile = new velsato.graphics.Image() {
			public int getWidth() {
				return 64;
			}

			public int getHeight() {
				return 32;
			}

			public void draw(velsato.graphics.XGraphics g, int x, int y) {
				first[0] = Math.min(first[0], x);
				first[1] = Math.min(first[1], y);
			}
		};
		// A 64 by 32 tile on a 100 by 100 area must have its first tiles at or before 0 on both
		// axes, so the top left is covered.
		new ImageBackground(tile).paint(part(100, 100), velsato.graphics.XGraphics.createScreenGraphics(), 0, 0, 100, 100, 0);
		assertTrue(first[0] <= 0 && first[1] <= 0, first[0] + "," + first[1]);
	}

	@Test
	void textOffTheScreenIsNotMeasured() {
		TextComponent text = new TextComponent("not yet on the screen");
		// Before the text is laid out on screen, the scrollable width is just the given 10 and the
		// height is 0.
		assertEquals(10, text.getScrollableWidth(10));
		assertEquals(0, text.getScrollableHeight(10));
		assertEquals("Label (\"null\")", new Label().toString());
	}

	@Test
	void aGradientFromAColourToItselfHoldsOnlyItsEnd() {
		// With no colour change, the steps without the end are empty, and with the end they hold
		// only red.
		assertEquals(0, GradientColors.gradientSteps(Color.RED, Color.RED, false).length);
		assertArrayEquals(new int[] { Color.RED.getRGB() }, GradientColors.gradientSteps(Color.RED, Color.RED, true));
	}

	/**
	 * An anonymous component that reports a fixed preferred size whenever it is asked to compute
	 * it.
	 */
	private static UiComponent part(int width, int height) {
		return new UiComponent() {
			public void computePreferredSize() {
				setPreferredSize(width, height);
			}
		};
	}

	private static void assertBounds(UiComponent c, int x, int y, int w, int h) {
		// Comparing arrays makes a failure show all four values at once.
		assertArrayEquals(new int[] { x, y, w, h }, new int[] { c.boundsX, c.boundsY, c.boundsWidth, c.boundsHeight });
	}

	@Test
	void everyThemeHasItsIconsAndOnlyTheAlphaThemeIsTransparent() {
		Theme[] themes = { new GrayBasicTheme(), new MonoBasicTheme(), new BasicTheme() };
		for (Theme theme : themes) {
			StyleSheet sheet = new BasicLookAndFeel(new ThemeStyleSheet(theme)).getTheme();
			// Each of the fourteen item styles 0 to 13 has a positive preferred width.
			for (int i = 0; i < 14; i++) {
				assertTrue(sheet.getItemInfo(i).getPreferredWidth() > 0, theme + " item " + i);
			}
			// The default style is opaque for every theme here except the one whose class is
			// exactly BasicTheme.
			assertEquals(!(theme.getClass() == BasicTheme.class), sheet.getDefaultStyle().isOpaque(0), theme.toString());
		}
	}
}
