package velsato.ui.xui.demo;

import java.util.function.BooleanSupplier;

import velsato.io.Screen;

/**
 * Starts the demo once for all tests (the Desktop is a singleton) and drives it the way the
 * device does: touches go through EventThread to the Desktop, keys through the Keyboard.
 */
final class Harness {
	private static XuiDemo demo;

	private Harness() {
	}

	static synchronized XuiDemo demo() {
		if (demo == null) {
			demo = new XuiDemo();
			demo.start();
		}
		return demo;
	}

	static Desktop desktop() {
		return Desktop.getInstance();
	}

	/** The text of a menu item, button, label or status bar, or null. */
	static String text(UiComponent c) {
		if (c instanceof ModelBoundItem) {
			LabelSpec spec = ((ModelBoundItem) c).getModel();
			return spec == null ? null : spec.text;
		}
		if (c instanceof TextLabel) {
			try {
				java.lang.reflect.Field f = TextLabel.class.getDeclaredField("text");
				f.setAccessible(true);
				return (String) f.get(c);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		return null;
	}

	/** All enabled components of the given type (and text, unless null) in the tree below root. */
	static <T extends UiComponent> java.util.List<T> all(UiComponent root, Class<T> type, String text) {
		java.util.List<T> found = new java.util.ArrayList<T>();
		if (root != null && root.isEnabled()) {
			if (type.isInstance(root) && (text == null || text.equals(text(root)))) {
				found.add(type.cast(root));
			}
			UiComponent[] children = root instanceof Container ? ((Container) root).getChildren() : null;
			for (int i = 0; children != null && i < children.length; i++) {
				found.addAll(all(children[i], type, text));
			}
		}
		return found;
	}

	/** The first of them, or null. */
	static <T extends UiComponent> T find(UiComponent root, Class<T> type, String text) {
		java.util.List<T> found = all(root, type, text);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Finds the item in the topmost window. */
	static <T extends UiComponent> T find(Class<T> type, String text) {
		return find(desktop().currentWindow, type, text);
	}

	/** A press and a release at the middle of the component. */
	static void tap(UiComponent c) {
		Point p = c.getAbsolutePosition();
		if (p == null) {
			throw new AssertionError(c + " is not on the screen");
		}
		Insets in = c.getInsets();
		int x = p.x - (in == null ? 0 : in.left) + c.boundsWidth / 2;
		int y = p.y - (in == null ? 0 : in.top) + c.boundsHeight / 2;
		touch(100, x, y);
		touch(101, x, y);
	}

	/** One pointer event (100 press, 101 release, 102 drag) at a screen position. */
	static void touch(int type, int x, int y) {
		Object lock = new Object();
		synchronized (lock) {
			EventThread.dispatch(new Point2D(type, x, y), lock);
			try {
				// A modal dialog keeps its thread; the wait then ends by its time-out.
				lock.wait(2000);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Taps the menu title, then each item along the path in the window that opened last. */
	static void choose(String... path) {
		for (String text : path) {
			MenuItem item = find(MenuItem.class, text);
			if (item == null) {
				throw new AssertionError("no item " + text + " in " + desktop().currentWindow);
			}
			tap(item);
		}
	}

	static String status() {
		return text(XuiDemo.getStatusBar(demo()));
	}

	/** Chooses a page from the Demos menu and waits for its status text. */
	static void page(String item, String status) {
		choose("Demos", item);
		waitFor(status, () -> status.equals(status()));
		closeMenus();
	}

	/** Closes the menus that a choice leaves open with a touch on the status bar. */
	static void closeMenus() {
		for (int i = 0; i < 5 && desktop().currentWindow instanceof PopupMenu; i++) {
			// a key may still be on its way through the popup: touch again until it is gone
			touch(100, 300, 232);
			touch(101, 300, 232);
		}
		waitFor("the main frame on top", () -> desktop().currentWindow == XuiDemo.getMainFrame(demo()));
	}

	/** A joystick key ('L', 'R', 'U', 'D' or 'S'). */
	static void key(char c) {
		Screen.pressKey(c);
	}

	static int pixel(int x, int y) {
		return Screen.getImage().getRGB(x, y) & 0xFFFFFF;
	}

	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
