package velsato.ui.xui.demo;

/**
 * Read and write access to a component's selected state.
 */
public interface Selectable {

  /**
   * Checks this component's selected state.
   * @return <code>true</code> if this component is selected, <code>false</code> otherwise.
   */
  public boolean isSelected();

  /**
   * Sets the selection state of this component.
   */
  public void setSelected( final boolean selected );
}
