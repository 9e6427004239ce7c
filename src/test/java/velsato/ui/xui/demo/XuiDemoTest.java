/*
 * Drives the running demo as a user would, through the touch, key and lookup helpers of Harness,
 * then checks what the screen shows. Each test begins once the main frame is the current window
 * and ends by closing any menus still open. The tests cover the start screen, opening and
 * dismissing the Demos popup, switching pages from that menu, and moving menu focus with the
 * joystick.
 */
package velsato.ui.xui.demo;

import static org.junit.jupiter.api.Assertions.*;
import static velsato.ui.xui.demo.Harness.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs of the demo, run as a user runs them: by touch and joystick on the running demo. */
class XuiDemoTest {
	private XuiDemo demo;
	private Frame main;

	@BeforeEach
	void start() {
		demo = demo();
		main = XuiDemo.getMainFrame(demo);
		// Every test below assumes the main frame is current, so setup waits for it rather than
		// checking once.
		waitFor("the main frame on top", () -> desktop().currentWindow == main);
	}

	@AfterEach
	void close() {
		closeMenus();
	}

	@Test
	void startShowsTheMainFrame() {
		assertEquals("Welcome to Xui Demo 0.9", status());
		assertNotNull(find(ToggleMenuItem.class, "Appearance"));
		assertNotNull(find(ToggleMenuItem.class, "Demos"));
		assertNotNull(find(ToggleMenuItem.class, "Info"));
		assertTrue(main.background instanceof ImageBackground);
	}

	@Test
	void touchOpensAMenuAndATouchOutsideClosesIt() {
		choose("Demos");
		waitFor("the popup", () -> desktop().currentWindow instanceof PopupMenu);
		assertNotNull(find(MenuItem.class, "No Demo"));
		touch(100, 300, 200);
		touch(101, 300, 200);
		waitFor("the popup to close", () -> desktop().currentWindow == main);
		// the next showing takes its first touch
		page("Icon Parade", "Icon Parade");
		page("No Demo", "Welcome to Xui Demo 0.9");
	}

	@Test
	void demosMenuShowsAPageAndNoDemoClearsIt() {
		page("Button Demo", "Button Demo");
		assertNotNull(find(main, TitleBarComponent.class, "Button Demo"));
		page("No Demo", "Welcome to Xui Demo 0.9");
		assertNull(find(main, TitleBarComponent.class, "Button Demo"));
	}

	@Test
	void joystickMovesTheFocusAndSelectChooses() {
		choose("Demos");
		waitFor("the popup", () -> desktop().currentWindow instanceof PopupMenu);
		MenuItem first = find(MenuItem.class, "Button Demo");
		MenuItem second = find(MenuItem.class, "Selector Demo");
		key('D');
		// Which item takes the focus on the first down key is not fixed, so the test accepts
		// either of the first two items.
		waitFor("the focus", () -> first.isPressed() || second.isPressed());
		MenuItem focused = first.isPressed() ? first : second;
		key('D');
		waitFor("the focus to move", () -> !focused.isPressed());
		key('S');
		// S chooses whichever item holds the focus, so the test only checks that the status has
		// left the welcome text.
		waitFor("a page", () -> !"Welcome to Xui Demo 0.9".equals(status()));
		closeMenus();
		page("No Demo", "Welcome to Xui Demo 0.9");
	}
}
