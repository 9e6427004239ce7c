/*
 * Single-method callback that receives an ActionEvent describing an action.
 */
package velsato.ui.xui.demo;

public interface ActionListener
{
	public abstract void actionPerformed(ActionEvent event);
}
