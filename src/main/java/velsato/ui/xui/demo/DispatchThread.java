package velsato.ui.xui.demo;

/**
 * Forwards a key event to the current window of the Desktop.
 */
public final class DispatchThread extends Thread {
	private KeyEventInfo keyEvent;
	private Frame frame;
	private Object lock;

	private DispatchThread(KeyEventInfo keyEvent, Frame frame, Object lock) {
		this.keyEvent = keyEvent;
		this.frame = frame;
		this.lock = lock;
	}

	public final void run() {
		// Runs on its own thread; lock is notified only after the frame has handled the event.
		frame.dispatchEvent(keyEvent);
		if (lock != null) {
			synchronized (lock) {
				lock.notifyAll();
			}
		}
	}

	/**
	 * Starts a new thread forwarding the event to the current window. If the
	 * screensaver is active, the Desktop will be reactivated, instead.
	 */
	public static boolean dispatch(KeyEventInfo keyEvent, Object lock) {
		Desktop desktop = Desktop.getInstance();

		// Check whether the display is currently sleeping.
		if (desktop.screensaverActive) {
			// Wake up display again.
			desktop.deactivate();
		} else {
			// Mark time of the last activity via keyboard.
			desktop.resetScreensaverTimer();

			// Forward the event to the active window.
			// Create and start forwarding thread.
			Frame f = desktop.currentWindow;
			if (f != null) {
				new DispatchThread(keyEvent, f, lock).start();
				return true;
			}
		}

		// False when the key only woke the display or no window is open; lock is never notified in
		// those cases.
		return false;
	}
}
