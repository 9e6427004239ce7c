package velsato.ui.xui.demo;

/**
 * Simple class to represent an event between widgets and their
 * listeners. Contains a target parameter to point out which
 * component the event concerns.
 *
 */
public final class WidgetEvent {
	/**
	 * Reference for the event.
	 */
	public UiComponent target;

	/**
	 * The command for the event. Defined by listeners.
	 */
	public int eventId;


	/**
	 * Generic constructor for the class.
	 *
	 */
	public WidgetEvent(UiComponent source, int command) {
		super();
		// The source argument becomes target. Listeners compare target by identity, for example
		// evt.target == popupMenu.
		target = source;
		eventId = command;
	}
}
