package velsato.ui.xui.demo;

/**
 * Simple class to represent an action between widgets and their
 * listeners. Contains a source parameter to point out which entity
 * has sent the event.
 *
 */
public final class ActionEvent {
	/**
	 * Source for the event.
	 */
	public Object source;

	/**
	 * The command for the event. Defined by listeners.
	 */
	public int actionId;

	/**
	 * A command id string.
	 */
	private String command;


	/**
	 * Generic constructor for the class.
	 *
	 */
	public ActionEvent(Object src, int act, String cmd) {
		super();
		source = src;
		actionId = act;

		// command is read only by toString.
		command = cmd;
	}


	/**
	 * Returns a simple toString implementation. "ActionEvent( source, actionId, command )".
	 *
	 */
	public String toString() {
		// source and command must both be non-null here. source.toString() and String.concat(null)
		// each throw a NullPointerException.
		return "ActionEvent( ".concat(source.toString()).concat(", ").concat(Integer.toString(actionId)).concat(", ")
				.concat(command).concat(" )");
	}
}
