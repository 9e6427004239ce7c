package velsato.ui.xui.demo;

import velsato.io.Graphics;

/**
 * Subclasses supply the text for a value and the width of the widest text for the given
 * range.
 */
public abstract class ScaleModel {

  public abstract String getText(final int value);
  public abstract int measureItem(final Graphics g, final int min, final int max);
}
