package velsato.ui.xui.demo;

/**
 * Holds the group manager of a selectable item.
 *
 */
public interface ListenerHolder extends Selectable {
	/**
	 * Sets the new group manager for the object.
	 *
	 * @param group new group manager object that implements the RadioGroup interface (or null)
	 */
	public void setGroup(RadioGroup group);

	/**
	 * Returns the group manager of the object. The returned object might
	 * be <code>null</code>.
	 *
	 * @return reference to the current group manager
	 */
	public RadioGroup getGroup();
}
