/*
 * Paints and measures a Scale as a bar whose length is proportional to its value between min and
 * max. The theme's item style for the orientation draws the bar, and the theme's default item
 * style draws the area around it. paint first gets the bar length from scaleCoordinate, then
 * paints the background and the bar, and, when a model is set, draws the model's text for the
 * value twice: once in the bar's colour and once in the colour for the rest. The preferred size
 * takes max - min pixels along the orientation. Key codes 1 and 3 step the value, and state or
 * range changes repaint the whole bounds.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * xui component element for the <b>Scale</b> component.
 *
 * @see Scale
 */
public final class ItemRenderer extends ElementDelegate {
  /**
   * Supplies every renderer and colour used for painting and measuring; the constructor stores it
   * as given.
   */
  private StyleSheet theme;
  
  /**
   * Creates a new <i>Scale</i> element with the given theme.
   * 
   * @param theme the <i>Theme</i>.
   */
  public ItemRenderer(StyleSheet theme) {
    this.theme = theme;
  }
  
  public final void paint(UiComponent component, XGraphics g) {
    Scale scale = (Scale)component;
    
    int orientation = scale.orientation;
    Insets insets = scale.getInsets();
    int left = insets.left;
    int top = insets.top;
    int right = insets.right;
    int bottom = insets.bottom;
    // With an empty range, flag 8 is added to the flags passed to every renderer, and
    // scaleCoordinate returns a zero-length bar.
    boolean empty = scale.min >= scale.max;
    int width = scale.boundsWidth;
    int height = scale.boundsHeight;
    int flags = scale.getRenderFlags();
    if (empty) {
      flags |= 8;
    }
    // Only orientation 2 is treated as vertical; any other value lays the bar out horizontally.
    boolean vertical = orientation == 2;
    ScaleModel model = scale.model;    
    Renderer style = theme.getItemStyle(orientation);
    int barLength;
    
    // The bar length in pixels along the inner length. For example, min 0, max 100, value
    // 25 and inner length 80 give 20.
    if (vertical) {
      barLength = scaleCoordinate(scale.min, scale.max, scale.value, 
                                height - top - bottom);
    } else {
      barLength = scaleCoordinate(scale.min, scale.max, scale.value, 
                                   width - left - right);      
    }
    
    // inner width and height, without the insets
    int innerWidth;
    int innerHeight;
    // If the bar style is not opaque, the background is painted over the full bounds and the bar
    // drawn over it. A vertical bar grows up from the bottom: with inner height 80 and bar 20, it
    // starts at y 60.
    if (!style.isOpaque(flags)) {
      Renderer childStyle = getChildStyle(component);
      childStyle.paint(scale, g, 0, 0, width, height, flags);

      innerWidth = width - (left + right);
      innerHeight = height - (top + bottom);
      g.clipRect(left, top, innerWidth, innerHeight);
      g.translate(left, top);

      if (vertical) {
        style.paint(scale, g, 0, innerHeight - barLength, innerWidth, barLength, flags);
      } else {
        style.paint(scale, g, 0, 0, barLength, innerHeight, flags);
      }            
    } else if (vertical) {
      Renderer childStyle = getChildStyle(component);
      // The clip is saved here because each strip narrows it with clipRect; setClip restores it
      // before the next strip.
      int x = g.getClipX();
      int y = g.getClipY();
      int w = g.getClipWidth();
      int h = g.getClipHeight();
      
      if (y + h > height - bottom) {
        g.clipRect(0, height - bottom, width, bottom);
        childStyle.paint(scale, g, 0, 0, width, height, flags);
        g.setClip(x, y, w, h);
      }

      if (x < left) {
        g.clipRect(0, height - bottom - barLength, left, barLength);
        childStyle.paint(scale, g, 0, 0, width, height, flags);
        g.setClip(x, y, w, h);
      }

      if (x + w > width - right) {
        g.clipRect(width - right, height - bottom - barLength, right, barLength);
        childStyle.paint(scale, g, 0, 0, width, height, flags);
        g.setClip(x, y, w, h);
      }

      style.paint(scale, g, left, height - bottom - barLength, 
                   width - left - right, barLength, flags);
      
      // Covers the full width from the top down to the bar's top edge, including the top inset.
      g.clipRect(0, 0, width, height - barLength - bottom);
      childStyle.paint(scale, g, 0, 0, width, height, flags);
      g.setClip(x, y, w, h);
      
      innerWidth = width - (left + right);
      innerHeight = height - (top + bottom);
      g.clipRect(left, top, innerWidth, innerHeight);
      g.translate(left, top);
    } else { // !vertical
      Renderer childStyle = getChildStyle(component);
      int x = g.getClipX();
      int y = g.getClipY();
      int w = g.getClipWidth();
      int h = g.getClipHeight();

      // The horizontal order mirrors the vertical one: left inset, then the top and bottom insets
      // over the bar's length, then everything right of the bar.
      if (x < left) {
        g.clipRect(0, 0, left, height);
        childStyle.paint(scale, g, 0, 0, width, height, flags);
        g.setClip(x, y, w, h);
      }
      
      if (y < top) {
        g.clipRect(left, 0, barLength, top);
        childStyle.paint(scale, g, 0, 0, width, height, flags);
        g.setClip(x, y, w, h);
      }

      if (y + h > height - bottom) {
        g.clipRect(left, height - bottom, barLength, bottom);
        childStyle.paint(scale, g, 0, 0, width, height, flags);
        g.setClip(x, y, w, h);
      }

      style.paint(scale, g, left, top, barLength, height - top - bottom, flags);
      
      // The rectangle is wider than needed, but clipRect limits it to the current clip.
      g.clipRect(barLength + left, 0, width, height);
      childStyle.paint(scale, g, 0, 0, width, height, flags);
      g.setClip(x, y, w, h);
      
      innerWidth = width - (left + right);
      innerHeight = height - (top + bottom);
      g.clipRect(left, top, innerWidth, innerHeight);
      g.translate(left, top);
    }
              
    // The same centred string is drawn twice with complementary clips, so its colour changes
    // exactly at the bar's end.
    if (model != null) {
      String text = model.getText(scale.value);
      int tw = g.getTextWidth(text);
      int th = g.getFontHeight();
      int x = g.getClipX();
      int y = g.getClipY();
      int w = g.getClipWidth();
      int h = g.getClipHeight();

      g.setColor(theme.getSelectionColor(flags));
      if (vertical) {
        g.clipRect(0, innerHeight - barLength, innerWidth, barLength);
      } else {
        g.clipRect(0, 0, barLength, innerHeight);
      }
      // Centring uses halves: inner width 80 and text width 30 give x 25.
      g.drawString(text, (innerWidth - tw) >> 1, (innerHeight - th) >> 1);
      g.setClip(x, y, w, h);      

      g.setColor(theme.getTextHighlightColor(flags));
      if (vertical) {
        g.clipRect(0, 0, innerWidth, innerHeight - barLength);
      } else {
        g.clipRect(barLength, 0, innerWidth, innerHeight);
      }
      g.drawString(text, (innerWidth - tw) >> 1, (innerHeight - th) >> 1);
    }    
  }
  
  /**
   * A horizontal scale is max - min pixels wide, widened to the model's measured width if that is
   * larger. A vertical scale takes the model width plus the style border, clamped to the style's
   * min and max width, or the style's min width without a model. The scale insets are added last.
   */
  public final int getPreferredWidth(UiComponent component, XGraphics g) {
    Scale scale = (Scale)component;
    
    int min = scale.min;
    int max = scale.max;
    int orientation = scale.orientation;
    Insets insets = scale.getInsets();
    ScaleModel model = scale.model;    
    Renderer style = theme.getItemStyle(orientation);
    Insets border = style.getInsets();
    
    int width = 0;
    
    // if we have a model, get its size
    int modelSize = 0;
    if (model != null) {
      modelSize = model.measureItem(g, min, max);
    }
    
    if (orientation != 2) {
      width += max - min;
      
      // take model size into account
      width = velsato.lang.Math.max(width, modelSize);
    } else if (model != null) {
      // keep min and max width, if we have a model... otherwise, take the minimum width
      width += velsato.lang.Math.min(velsato.lang.Math.max(style.getMinWidth(), 
          border.left + border.right + modelSize), 
          style.getMaxWidth());
    } else {
      width += style.getMinWidth();
    }
    
    return width + (insets.left + insets.right);
  }
  
  public final int getPreferredHeight(UiComponent component, XGraphics g) {
    Scale scale = (Scale)component;
    
    int orientation = scale.orientation;
    Insets insets = scale.getInsets();
    ScaleModel model = scale.model;
    Renderer style = theme.getItemStyle(orientation);
    Insets border = style.getInsets();

    int height = 0;

    if (orientation != 2) {
      // text size is more os less the minimum height
      if (model != null) {
        int modelHeight = g.getFontHeight();
        
        // For example, min height 10, border 2 + 2 and font height 12 give 16; a max height of 14
        // would cap it at 14.
        height += velsato.lang.Math.min(velsato.lang.Math.max(style.getMinHeight(), 
            border.top + border.bottom + modelHeight), 
            style.getMaxHeight());
      } else {
        height += style.getMinHeight();
      }
    } else {
      // A vertical scale is one pixel tall per unit of range: min 0 and max 100 give 100 plus
      // insets.
      height += scale.max - scale.min;
    }
    
    return height + (insets.top + insets.bottom);
  }
  
  /**
   * The border comes from the default item style, not from the orientation's item style.
   */
  public final Insets getBorder(UiComponent component) {
    Renderer childStyle = getChildStyle(component);
    return childStyle.getInsets();
  }
  
  public final void rangeChanged(UiComponent component) {
    stateChanged(component);
  }
  
  public final void stateChanged(UiComponent component) {
    int w = component.boundsWidth;
    int h = component.boundsHeight;
    component.repaintRegion(0, 0, w, h, true);
  }
  
  public final void onFocusGained(UiComponent c) { c.repaint(); }
  public final void onFocusLost(UiComponent c) { c.repaint(); }
    
  public final boolean handleKey(UiComponent component, KeyEventInfo keyInfo) {
    Scale scale = (Scale)component;
    // A disabled scale handles no keys and reports false; other key codes also return false.
    if (!scale.isEnabled()) return false;
    switch (keyInfo.keyCode) {
    case 1:
      scale.increment();
      return true;
    case 3:
      scale.decrement();
      return true;
    }
    return false;
  }
  
  /**
   * The scale is opaque only while the default item style accepts its current render flags.
   */
  public final boolean isOpaque(UiComponent c) { 
    Renderer childStyle = getChildStyle(c);
    return childStyle.isOpaque(c.getRenderFlags()); 
  }
  
  // ------------------------------------------------------------------------
  // Helper methods
  // ------------------------------------------------------------------------
  
  /**
   * Computes the length in pixels for the given value.
   * 
   * @param min the minimum value
   * @param max the maximum value
   * @param value the value to scale
   * @param length length of the coordinates
   * @return the length in pixels
   */
  private static int scaleCoordinate(int min, int max, int value, int length) {
    // The product length * (value - min) is formed in int before the division; adding 0.5 rounds.
    // For example, length 50, value 1, min 0 and max 3 give 16.67 + 0.5, so 17.
    return min >= max ? 0 : (int)((double)(length * (value - min)) / 
                                  (max - min) + 0.5);
  }
  
  /**
   * Retrieves the default renderer for this component.
   * 
   * @param component a scale component
   */
  private Renderer getChildStyle(UiComponent component) {
    // Ignores its argument and always returns the theme's default item style.
    return theme.getDefaultItemStyle();
  }
}
