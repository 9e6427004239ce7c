/*
 * Paints a single-selection component, cast to Expander, as a box showing the selected item's
 * label with a decoration item at its right edge, and turns keys and mouse presses into open,
 * close and popup calls. paint measures the label once and caches the result in the component's
 * rendererState. validate and stateChanged clear that cache, and stateChanged also repaints just
 * the label area. Preferred sizes take the largest label among all items and the title, so they do
 * not depend on which item is selected. getPainter supplies the border, insets and opacity used
 * throughout.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;
import velsato.lang.Math;

public final class ButtonUI extends ElementDelegate {
  
  private StyleSheet theme;

  public ButtonUI( final StyleSheet theme ) {
    this.theme = theme;
  }

  /**
   * Steps run in a fixed order. The painter fills the whole bounds first. Then the inner area is
   * clipped and made the origin. Then the content offset for the render flags shifts everything
   * drawn after it, including the decoration.
   */
  public final void paint( final UiComponent xcomp, final XGraphics g ) {
    int renderFlags = xcomp.getRenderFlags();
    int width = xcomp.boundsWidth;
    int height = xcomp.boundsHeight;
    Renderer painter = getPainter( xcomp );
    // paint border and background
    painter.paint( xcomp, g, 0, 0, width, height, renderFlags );
    Insets insets = xcomp.getInsets();
    // determine inner area
    int innerY = insets.top;
    int innerWidth = width - ( insets.left + insets.right );
    int innerHeight = height - ( innerY + insets.bottom );
    g.clipRect( insets.left, insets.top, innerWidth, innerHeight );
    g.translate( insets.left, insets.top );
    // shift by the offset for the current render state
    Point topLeft = theme.getContentOffset( renderFlags );
    g.translate( topLeft.x , topLeft.y );
    // paint decoration
    LayoutItem decor =  theme.getItemInfo( 10 );
    int decorWidth = decor.getPreferredWidth();
    int decorHeight = decor.getPreferredHeight();
    int decorX = innerWidth - decorWidth;
    // The decoration sits flush right and is centered vertically; with innerHeight 20 and
    // decorHeight 8 it is drawn at y (20 - 8) >> 1 = 6.
    decor.paintItem( g, decorX, ( innerHeight - decorHeight ) >> 1 , renderFlags );
    // measure label
    innerWidth -= decorWidth + theme.getIndent( 1 );
    g.clipRect( 0, 0, innerWidth, innerHeight );
    // Nothing is measured or drawn when the remaining area is clipped away, so a box narrower than
    // its decoration leaves the cache unset.
    if( !g.isClipRectEmpty() ) {
      // The label measurement is cached on the component. validate and stateChanged clear it, so the
      // next paint measures again.
      if( xcomp.rendererState == null ) {
        // getLabel yields the selected item's label, or the title's label when nothing is
        // selected, or null.
        xcomp.rendererState = theme.measureItem( g, getLabel( ( Expander )xcomp ), innerWidth );
      }
      LabelSpec measure = ( LabelSpec )xcomp.rendererState;
      theme.drawItem( g, measure, 0, 0, innerWidth, innerHeight, xcomp.getAlignment(), renderFlags );
    }
  }
        
  /**
   * Codes 1 and 3 both open the popup; code 5 calls open and then close on the same component. Any
   * other code is reported as not processed, so the caller can handle it.
   */
  public final boolean handleKey( final UiComponent xcomp, final KeyEventInfo keyEvent ) {
    boolean processed = false;
    switch( keyEvent.keyCode ) {
      case 1:
        processed = true;
        ( ( Expander )xcomp ).openPopup();
        break;
      case 3:
        processed = true;
        ( ( Expander )xcomp ).openPopup();
        break;
      case 5:
        processed = true;
        Expander expander = ( Expander )xcomp;
        expander.open();
        expander.close();
        break;
    }
    return processed;
  }
        
  public final boolean handleMouse( final UiComponent xcomp, final Point2D event ) {
    Expander expander = ( Expander )xcomp;
    // Type 100 opens and type 101 closes. Every mouse event is reported as handled.
    if( event.type == 100 ) {
      expander.open();
    } else if( event.type == 101 ) {
      expander.close();
    }
    return true;
  }
        
  public final int getPreferredWidth( final UiComponent xcomp, final XGraphics g ) {
    Expander expander = ( Expander )xcomp;
    int preferred = 0;
    MenuItem[] options = expander.getItems();
    for( int i = 0; i < options.length; i++ ) {
      // The widest label over every item is taken, whatever the current selection; an empty item
      // list contributes 0.
      preferred = Math.max( preferred, theme.getWidth( g, options[ i ].getModel() ) );
    }
    // consider title
    TitleBarComponent title = expander.title;
    if( title != null ) {
      preferred = Math.max( preferred, theme.getWidth( g, title.getModel() ) );
    }
    // consider margin, padding
    Insets insets = expander.getInsets();
    // Insets, the decoration width and one indent are added, matching the space paint reserves
    // around the label. The sum then goes through Math.max with the painter's minimum width and
    // Math.min with its maximum width.
    preferred += insets.left + insets.right;
    // consider decoration
    LayoutItem decor = theme.getItemInfo( 10 );
    preferred += decor.getPreferredWidth();
    // consider indent
    preferred += theme.getIndent( 1 );
    // consider border
    Renderer painter = getPainter( xcomp );
    return Math.min( Math.max( preferred, painter.getMinWidth() ), painter.getMaxWidth() );
  }
        
  /**
   * Same scheme as the width, but without the decoration and indent, since paint places the
   * decoration beside the label rather than above it.
   */
  public final int getPreferredHeight( final UiComponent xcomp, final XGraphics g ) {
    Expander expander = ( Expander )xcomp;
    int preferred = 0;
    MenuItem[] options = expander.getItems();
    for( int i = 0; i < options.length; i++ ) {
      preferred = Math.max( preferred, theme.getHeight( g, options[ i ].getModel() ) );
    }
    // consider title-bar
    TitleBarComponent title = expander.title;
    if( title != null ) {
      preferred = Math.max( preferred, theme.getHeight( g, title.getModel() ) );
    }
    // consider margin, padding
    Insets insets = expander.getInsets();
    preferred += insets.top + insets.bottom;
    // consider border
    Renderer painter = getPainter( xcomp );
    return Math.min( Math.max( preferred, painter.getMinHeight() ), painter.getMaxHeight() );
  }

  public final boolean validate( final UiComponent xcomp,  final XGraphics g ) {
    // Only drops the cached label measurement; the next paint rebuilds it with its current
    // graphics and width.
    xcomp.rendererState = null;
    return true;
  }

  // methods to deal with the theme representation ----------------------------
        
  public final void stateChanged( final UiComponent xcomp ) {
    // Clearing the cache makes the next paint measure the new selection's label. The repaint spans
    // x 0 to the inner width minus the decoration and indent, so the decoration itself is not
    // redrawn.
    xcomp.rendererState = null;
    LayoutItem decor = theme.getItemInfo( 10 );
    int decorWidth = decor.getPreferredWidth() + theme.getIndent( 1 );
    xcomp.repaintRegion( 0, 0, xcomp.getInnerWidth() - decorWidth, xcomp.boundsHeight, true );
  }

  public final Insets getBorder( final UiComponent xcomp ) {
    return getPainter( xcomp ).getInsets();
  }

  public final Alignment getAlignment( final UiComponent component ) {
    return theme.getExpanderAlignment();
  }

  public final Color getForeground( final UiComponent xcomp ) {
    Expander expander = ( Expander )xcomp;
    int renderFlags = expander.getRenderFlags();
    // Flag 8 is added to the render flags when nothing is selected or the selected item is not
    // active, and the theme's color for those flags is returned instead.
    if( !hasActiveSelection( expander ) ) {
      return theme.getShadowColor( renderFlags | 8 );
    }
    return theme.getShadowColor( renderFlags );
  }

  public final int getPopupDirection( final UiComponent component ) {
    return 4;
  }

  // methods to deal with focussing -------------------------------------------------------------
        
  public final void onFocusGained( final UiComponent xcomp ) {
    xcomp.repaint();
  }
        
  public final void onFocusLost( final UiComponent xcomp ) {
    xcomp.repaint();
  }

  public final boolean isOpaque( final UiComponent xcomp ) {
    Renderer painter = getPainter( xcomp );
    return painter.isOpaque( xcomp.getRenderFlags() );
  }

  // utility methods ----------------------------------------------------------
  
  private Renderer getPainter( final UiComponent xcomp ) {
    // The component's own background takes precedence; otherwise the theme's selected style is used.
    Renderer painter = xcomp.background;
    if( painter == null ) {
      painter = theme.getSelectedStyle();
    }
    return painter;
  }
        
  /**
   * A selected item takes precedence over the title. If the selected item's label is null, the
   * result stays null rather than falling back to the title.
   */
  private static LabelSpec getLabel( final ItemGroup group ) {
    LabelSpec result = null;
    MenuItem selected = group.selected;
    if( selected == null ) {
      TitleBarComponent title = group.title;
      if( title != null ) {
        result = title.getModel();
      }
    } else {
      LabelSpec label = selected.getModel();
      if( label != null ) {
        result = label;
      }
    }
    return result;
  }
        
  /**
   * False when nothing is selected; otherwise the selected item's own active state.
   */
  private static boolean hasActiveSelection( final ItemGroup group ) {
    boolean result = false;
    MenuItem selected = group.selected;
    if( selected != null ) {
      result = selected.isActive();
    }
    return result;
  }
}
