package velsato.ui.xui.demo;

import java.io.IOException;

import velsato.io.Touch;
import velsato.lang.ThreadExt;

public final class JoystickManager extends WorkerThread {
	private Touch touch = null;
	private TaskGroup screen;

	public JoystickManager(TaskGroup screen) {
		this.screen = screen;

		// Without a touch device touch stays null, and run() returns at once.
		try {
			touch = new Touch();
		} catch (IOException ex) {
		}
	}

	public final void run() {
		boolean lastPressed = false;
		int startX = -1;
		int startY = -1;

		if (touch != null) {
			while (true) {
				boolean currPressed = touch.isPressed();
				// Polls every 10 ms: 101 on release, 100 on press, 102 while dragging.
				if (lastPressed && !currPressed) {
					// Use latest touch position on release.
					startX = touch.getX();
					startY = touch.getY();
					dispatchEvent(new Point2D(101, startX, startY));
				} else if (!lastPressed && currPressed) {
					startX = touch.getX();
					startY = touch.getY();
					dispatchEvent(new Point2D(100, startX, startY));
				} else if (lastPressed && currPressed) {
					int x = touch.getX();
					int y = touch.getY();

					// Ignore small movements.
					if (MathUtil.abs(x - startX) + MathUtil.abs(y - startY) > 3) {
						startX = x;
						startY = y;
						dispatchEvent(new Point2D(102, startX, startY));
					}
				}
				lastPressed = currPressed;

				try {
					ThreadExt.sleep(10);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Wakes up the waiting dispatcher.
	 */
	synchronized public final void wakeUp() {
		// Also ends a pending wait in dispatchEvent before the handler finishes.
		notifyAll();
	}

	/**
	 * Dispatches the touch event and waits until it has been handled.
	 */
	synchronized private void dispatchEvent(Point2D event) {
		// A press refreshes the screen group before the event is handled.
		if (event.type == 100) { // pressed
			screen.refresh();
		}

		// This monitor is held until wait() releases it, so the handler's notifyAll cannot arrive
		// before the wait; events are handled one at a time in order.
		if (EventThread.dispatch(event, this)) {
			try {
				wait();
			} catch (InterruptedException ex) {
			}
		}
	}

	/**
	 * Returns the name of this manager.
	 */
	public final String toString() {
		return "JoystickManager";
	}
}
