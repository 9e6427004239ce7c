package velsato.ui.xui.demo;

import velsato.io.Graphics;

/**
 * Subclasses supply the text for an item index and a measurement for the given graphics and
 * bounds.
 */
public abstract class ScaleModel {

  public abstract String getText(final int value);
  public abstract int measureItem(final Graphics g, final int min, final int max);
}
