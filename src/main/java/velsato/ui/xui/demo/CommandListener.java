package velsato.ui.xui.demo;

/**
 * Receives the events that components report through onEvent.
 */
public interface CommandListener {

  /**
   * Called when a command occurred.
   */
  public void onEvent( WidgetEvent event );
}
