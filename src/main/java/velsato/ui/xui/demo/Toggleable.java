package velsato.ui.xui.demo;

/**
 * Interface which provides basic responses to starting and finishing
 * an action.
 *
 */
public interface Toggleable {
	/**
	 * Start to perform the action.
	 */
	public void open();

	/**
	 * Finish performing of the action.
	 */
	public void close();
}
