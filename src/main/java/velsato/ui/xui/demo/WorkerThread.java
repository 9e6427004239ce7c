package velsato.ui.xui.demo;

/**
 * An abstract base class for background worker threads.
 * 
 */
public abstract class WorkerThread extends Thread {
	/**
	 * This method must be implemented in subclasses.
	 */
	public abstract void wakeUp();
}
