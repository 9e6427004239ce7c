package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

/**
 * The theme keeps all renderers plus some configuration parameters that are shared between the 
 * different elements within a static user interface.
 */
public abstract class StyleSheet {
  /**
   * Subclasses must implement every method. ItemRenderer dereferences the results of getItemStyle,
   * getDefaultItemStyle and their insets without null checks, so these must not return null.
   */
  public abstract void show(PopupMenu menu, UiComponent anchor, int direction);
  public abstract LabelSpec measureItem(XGraphics g, LabelSpec menuItem, int maxWidth);
  public abstract void drawItem(XGraphics g, LabelSpec menuSpec, int itemX, int itemY,
                                int width, int height, Alignment alignment, int flags);
  public abstract LayoutItem getItemInfo(int item);
  
  public abstract Point getContentOffset(int id);

  /**
   * Retrieves the width of the given menu item.
   * 
   * @param g a screen graphics context
   * @param menuItem a popup menu item
   * @return the item width
   */
  public abstract int getWidth(XGraphics g, LabelSpec menuItem);
  
  /**
   * Retrieves the height of the given menu item.
   * 
   * @param g a screen graphics context
   * @param menuItem a popup menu item
   * @return the item height
   */
  public abstract int getHeight(XGraphics g, LabelSpec menuItem);
  
  /**
   * Retrieves the gap between the popup menu items.
   * 
   * @return the item gap
   */
  public abstract int getGap();
  
  public abstract int getPadding();
  
  public abstract Alignment getMenuBarAlignment(int flags);
  
  /**
   * Retrieves the horizontal menu item indent.
   * 
   * @param index the item number
   * @return the indent width
   */
  public abstract int getIndent(int index);
    
  /**
   * These take an orientation value like getItemStyle, for which ItemRenderer treats 2 as vertical
   * and any other value as horizontal.
   */
  public abstract Renderer getTrackStyle(int orientation);
  
  public abstract Renderer getThumbStyle(int orientation);
  
  public abstract Alignment getLabelAlignment();
  
  /**
   * Retrieves the popup menu style renderer.
   * 
   * @return a renderer
   */
  public abstract Renderer getMenuStyle();
  
  /**
   * Retrieves the popup menu title style renderer.
   * 
   * @return a renderer
   */
  public abstract Renderer getTitleStyle();
  
  /**
   * Retrieves the menu frame border.
   * 
   * @return the frame border
   */
  public abstract Alignment getButtonAlignment();
  
  /** 
   * Retrieves the scroll button border. 
   * 
   * @return the border
   */
  public abstract Alignment getListAlignment();
  
  /**
   * Returns the background color.
   * 
   * @return the color
   */
  public abstract Color getTitleForeground();
  
  /**
   * Unlike the other color getters, these take no render flags, so they cannot vary with component
   * state.
   */
  public abstract Color getFrameBackground();
  
  public abstract Color getFrameForeground();
  
  /**
   * Returns the shadow color.
   * 
   * @param flags render flags
   * @return the color
   */
  public abstract Color getShadowColor(int flags);

  /**
   * Returns the highlight color.
   * 
   * @param flags render flags
   * @return the color
   */
  public abstract Color getHighlightColor(int flags);

  /**
   * Returns the light color.
   * 
   * @param flags render flags
   * @return the color
   */
  public abstract Color getLightColor(int flags);
  
  /**
   * flags are render flags, as for the documented color getters.
   */
  public abstract Color getDarkColor(int flags);
    
  /**
   * Returns the foreground color for the menu text.
   * 
   * @param flags render flags
   * @return the color
   */
  public abstract Color getTextColor(int flags);
  
  /**
   * Returns the foreground color for the highlighted menu text.
   * 
   * @param flags render flags
   * @return the color
   */
  public abstract Color getTextHighlightColor(int flags);
  
  /**
   * Returns the selection color.
   * 
   * @param flags render flags
   * @return the color
   */
  public abstract Color getSelectionColor(int flags);
  
  public abstract Alignment getTitleAlignment();
  public abstract Insets getMargins(); 

  public abstract Renderer getRenderer(boolean b);
  
  public abstract Renderer getDefaultStyle();
  public abstract Renderer getDisabledStyle();
  public abstract Renderer getFocusStyle();
  public abstract Renderer getHoverStyle(boolean b);
  public abstract Renderer getFocusedStyle(boolean b);
  public abstract Renderer getScrollTrackStyle(int item);
  public abstract Renderer getSeparatorStyle(int index);
  public abstract Renderer getSelectedStyle();
  public abstract Renderer getActiveStyle();
  public abstract Renderer getPressedStyle();
  public abstract Renderer getEnabledStyle(boolean b);
    
  /**
   * Retrieves the style for the given scale orientation.
   * 
   * @param orientation the scale orientation
   * @return the style
   */
  public abstract Renderer getSliderStyle(int orientation);

  /**
   * Retrieves the default popup menu item style.
   * 
   * @return the item style
   */
  public abstract Renderer getDefaultItemStyle();
 
  /**
   * Retrieves the item style for the given orientation.
   * 
   * @param orientation the orientation
   * @return the item style
   */
  public abstract Renderer getItemStyle(int orientation);
  
  public abstract Renderer getStyleVariant(boolean b);
  
  public abstract Object getMonospaceFont();
  public abstract Object getFont();
  
  /**
   * Retrieves the menu item border.
   * 
   * @return the border
   */
  public abstract Alignment getSpinnerAlignment();
  
  /**
   * Retrieves the selected item border.
   * 
   * @return the border
   */
  public abstract Alignment getExpanderAlignment();
  
  /**
   * Retrieves the pressed menu item border.
   * 
   * @return the border
   */
  public abstract Alignment getMenuItemAlignment();
}
