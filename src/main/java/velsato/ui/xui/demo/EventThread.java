package velsato.ui.xui.demo;

public final class EventThread extends Thread {
	private Point2D event;
	private Object lock;

	private EventThread(Point2D event, Object lock) {
		this.event = event;
		this.lock = lock;
	}

	public final void run() {
		Desktop.getInstance().handlePointerEvent(event);

		if (lock != null) {
			synchronized (lock) {
				lock.notifyAll();
			}
		}
	}

	/**
	 * Always returns true; whoever holds lock is notified after handlePointerEvent finishes on the new
	 * thread.
	 */
	public static boolean dispatch(Point2D event, Object lock) {
		new EventThread(event, lock).start();
		return true;
	}
}
