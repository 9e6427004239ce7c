package velsato.ui.xui.demo;

/**
 * Per-slider paint state. Offset is the thumb position in pixels inside the insets, set by stateChanged
 * and updateThumb.
 */
public final class SliderState {
  
  /**
   * The offset of the slider thumb.
   */
  public int offset;
  
  SliderState( final SliderUI renderer ) {
  }
}
