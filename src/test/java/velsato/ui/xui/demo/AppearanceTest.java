/*
 * Tests the Appearance menu of the running demo: switching the look and feel, picking a
 * background, and starting, waking and idling into a screensaver. All tests share the one demo
 * that Harness starts. So start fetches the main frame and closes leftover popups, and close wakes
 * a running saver with a tap and closes the menus again. Results are checked through the widgets
 * and the pixels of the screen image, and polled with waitFor because events are handled on other
 * threads.
 */
package velsato.ui.xui.demo;

import static org.junit.jupiter.api.Assertions.*;
import static velsato.ui.xui.demo.Harness.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Appearance: look and feel, background and screensaver, chosen from the menus. */
class AppearanceTest {
	/**
	 * Kept for the static accessors of XuiDemo that need the instance, such as the action
	 * listener.
	 */
	private XuiDemo demo;
	private Frame main;

	@BeforeEach
	void start() {
		demo = demo();
		main = XuiDemo.getMainFrame(demo);
		closeMenus();
	}

	@AfterEach
	void close() {
		// A press and a release wake a running saver, as the black screen test also shows. Without
		// them, closeMenus would wait in vain for the main frame to be on top.
		if (desktop().screensaverActive) {
			touch(100, 5, 5);
			touch(101, 5, 5);
		}
		closeMenus();
	}

	@Test
	void eachLookAndFeelRestylesTheWindows() {
		page("Scale Demo", "Scale Demo");
		// The first factory and the colours of one menu bar pixel and one status bar pixel are
		// kept, so the change can be seen both in objects and on screen.
		LookAndFeel basic = desktop().getFactory();
		int menuBar = pixel(318, 3);
		int statusBar = pixel(318, 236);
		choose("Appearance", "LookAndFeel", "Basic Mono");
		// A new look puts a new factory object on the desktop, so identity is compared rather than
		// contents.
		waitFor("the new look", () -> desktop().getFactory() != basic);
		closeMenus();
		LookAndFeel mono = desktop().getFactory();
		// The main frame and a slider nested in a page carry the same factory object as the
		// desktop, so the change reaches down the tree.
		assertSame(mono, main.getFactory());
		assertSame(mono, find(main, Slider.class, null).getFactory());
		// The repaint follows the factory change on another thread, so the pixel is polled, not
		// read once.
		waitFor("the menu bar repainted", () -> pixel(318, 3) != menuBar);
		assertNotEquals(statusBar, pixel(318, 236));
		// the menus still work in the new look
		choose("Appearance", "LookAndFeel", "Basic Alpha");
		waitFor("the alpha look", () -> desktop().getFactory() != mono);
		choose("Appearance", "LookAndFeel", "Basic");
		// Back on Basic, the menu bar pixel returns to exactly its first colour.
		waitFor("the first look again", () -> pixel(318, 3) == menuBar);
		closeMenus();
		page("No Demo", "Welcome to Xui Demo 0.9");
	}

	@Test
	void aBackgroundChoiceReplacesTheBackgroundAndUnchecksTheOthers() {
		// Gives access to the background items (the palette and the sample images) and to the Show
		// Screensaver item.
		XuiDemo.DemoActionListener items = XuiDemo.getActionListener(demo);
		choose("Appearance", "Background", "Plain");
		// The palette item is tapped by reference because choose finds items only by their text.
		tap(items.paletteItems[1]);
		waitFor("the plain background", () -> main.background instanceof SolidColorRenderer);
		assertTrue(((Selectable) items.paletteItems[1]).isSelected());
		// Choosing a palette item leaves sample image 0 unchecked, and choosing that sample
		// afterwards unchecks the palette item.
		assertFalse(((Selectable) items.sampleItems[0]).isSelected());
		closeMenus();
		choose("Appearance", "Background", SampleImages.getSampleName(0));
		waitFor("the image again", () -> main.background instanceof ImageBackground);
		assertFalse(((Selectable) items.paletteItems[1]).isSelected());
	}

	@Test
	void showScreensaverRunsTheChosenOneUntilAKeyWakesTheScreen() {
		choose("Appearance", "Screensaver", "Show Screensaver");
		waitFor("the screensaver", () -> desktop().screensaverActive);
		XuiDemo.DemoActionListener items = XuiDemo.getActionListener(demo);
		// The item that starts the saver does not stay checked.
		assertFalse(((Selectable) items.showScreensaverItem).isSelected());
		// The saver is the child added last to the desktop; here it is an enabled LinePlasma.
		UiComponent lines = desktop().getChild(desktop().getChildCount() - 1);
		assertTrue(lines instanceof LinePlasma && lines.isEnabled());
		// The focus of the window on top is recorded before the waking key, so it can be compared
		// afterwards.
		FocusManager menu = desktop().currentWindow.getFocusManager();
		UiComponent focus = menu.getFocus();
		key('D');
		waitFor("the screen to wake", () -> !desktop().screensaverActive);
		assertFalse(lines.isEnabled());
		// the waking key is not passed on: the focus stays in the open menu
		assertSame(focus, menu.getFocus());
	}

	@Test
	void aScreensaverSwitchedOffAndOnAtOnceRunsOneThreadThatLeavesThePaintingFree() throws Exception {
		UiComponent[] savers = { new LinePlasma(), new SparkleAnimator(), new SlideShow() };
		for (UiComponent saver : savers) {
			// a component starts enabled: the animation starts on the way from disabled to enabled
			saver.setEnabled(false);
			saver.setEnabled(true);
			Thread.sleep(100);
			// A second off and on in quick succession must not leave the first animation thread
			// running beside a new one.
			saver.setEnabled(false);
			saver.setEnabled(true);
			Thread.sleep(300);
			String run = saver.getClass().getName();
			// Counts the threads with a frame of the saver's class on their stack; after 300 ms
			// exactly one is expected.
			long threads = Thread.getAllStackTraces().values().stream()
					.filter(stack -> java.util.Arrays.stream(stack).anyMatch(f -> f.getClassName().equals(run)))
					.count();
			// the slideshow sleeps 5 s between images: a paint must not wait for that
			long start = System.currentTimeMillis();
			synchronized (saver) {
				assertTrue(System.currentTimeMillis() - start < 1000, run);
			}
			// The saver is switched off before the count is asserted, so a failing count still
			// stops its thread.
			saver.setEnabled(false);
			assertEquals(1, threads, run);
		}
	}

	@Test
	void blackScreenCoversTheScreenAndIdleTimeStartsTheSaver() throws Exception {
		choose("Appearance", "Screensaver", "Black Screen");
		closeMenus();
		// lastActivity is private. Moving it back by a whole timeout makes the idle check start
		// the saver on its next run.
		java.lang.reflect.Field last = Desktop.class.getDeclaredField("lastActivity");
		last.setAccessible(true);
		last.setLong(desktop(), System.currentTimeMillis() - Desktop.SCREENSAVER_TIMEOUT);
		waitFor("the idle timer", () -> desktop().screensaverActive);
		// the flag is set under the paint lock before the screen is filled
		waitFor("the black screen", () -> pixel(160, 120) == 0);
		assertEquals(0, pixel(160, 120));
		// Both the centre and the menu bar are black, so the whole screen is covered, not just the
		// page.
		assertEquals(0, pixel(318, 3));
		touch(100, 5, 5);
		touch(101, 5, 5);
		assertFalse(desktop().screensaverActive);
		assertNotEquals(0, pixel(318, 3));
		// After waking, the main frame is again the window on top.
		assertSame(main, desktop().currentWindow);
		// Lines is chosen again, the saver that the Show Screensaver test expects.
		choose("Appearance", "Screensaver", "Lines");
	}
}
