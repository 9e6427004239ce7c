/*
 * Paints a slider as a track with a movable thumb and optional tick marks, and maps keys and
 * pointer positions to value changes. install and initialize give each slider its own SliderState
 * holding the thumb offset in pixels. updateThumb and stateChanged compute that offset from min,
 * max and value through computeOffset, and paint only reads it. Orientation 2 lays the slider out
 * along the y axis with the value growing upward; every other orientation is laid out along x in
 * paint, stateChanged and handleMouse. A range where min is not below max is treated as locked.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;
import velsato.lang.Math;

public final class SliderUI extends ElementDelegate {
  
  private StyleSheet theme;
  
  public SliderUI( final StyleSheet theme ) {
    this.theme = theme;
  }
        
  public final void paint( final UiComponent xcomp, final XGraphics g ) {
    Slider slider = ( Slider )xcomp;
    int orientation = slider.orientation;
    int renderFlags = slider.getRenderFlags();
    // rendererState must already hold a SliderState from initialize; paint does not create one.
    SliderState renderState = ( SliderState )slider.rendererState;
    int offset = renderState.offset;
    // With no usable range the slider is drawn with flag 8 added and without ticks, so the tick
    // spacing divisions below only run with a positive range.
    boolean locked = slider.min >= slider.max;
    if( locked ) {
      renderFlags |= 8;
    }
    int width = slider.boundsWidth;
    int height = slider.boundsHeight;
    // paint border and background
    Renderer painter = getPainter( xcomp );
    painter.paint( slider, g, 0, 0, width, height, renderFlags );
    // paint thumb
    LayoutItem thumb = theme.getItemInfo( orientation == 2 
                                                                          ? 12 
                                                                          : 13 );
    int thumbWidth = thumb.getPreferredWidth();
    int thumbHeight = thumb.getPreferredHeight();
    int gap = theme.getGap();
    int padding = theme.getPadding();
    int innerWidth;
    int innerHeight;
    int innerY;
    // clip to border, if any
    Insets insets = slider.getInsets();
    innerY = insets.top;
    innerWidth = width - ( insets.left + insets.right );
    innerHeight = height - ( innerY + insets.bottom );
    g.clipRect( insets.left, insets.top, innerWidth, innerHeight );
    g.translate( insets.left, insets.top );
    // paint track
    if( orientation != 2 ) {
      Renderer track = theme.getTrackStyle( orientation );
      int trackHeight = track.getMinHeight();
      int tickX = thumbWidth >> 1;
      int trackX = tickX;
      int trackY = ( thumbHeight >> 1 ) - trackHeight;
      int trackWidth = innerWidth - thumbWidth;
      track.paint( slider, g, trackX, trackY, trackWidth, trackHeight, renderFlags );
      // paint thumb
      thumb.paintItem( g, offset, 0, renderFlags );
      if( !locked ) {
        // Ticks go in a strip gap pixels high, one pixel below the thumb, starting under the
        // track's left end; painting stops if that strip is clipped away entirely.
        g.clipRect( tickX, thumbHeight + 1, trackWidth, gap );
        g.translate( tickX, thumbHeight + 1 );
        if( g.isClipRectEmpty() ) return;
        // This is pixels per value unit. A trackWidth of 101 over a range of 0 to 10 gives 10.
        // Minor ticks are short (padding) and major ticks are long (gap). Starting at 0.5 makes
        // the int cast round to the nearest pixel.
        double stepWidth = ( trackWidth - 1 )/( double )( slider.max - slider.min );
        if( slider.minorTickSpacing > 0 ) {
          double smallStep = stepWidth * slider.minorTickSpacing;
          // With the example above and a minor spacing of 1, the step is 10, so x runs 0.5, 10.5,
          // ..., 100.5 and eleven ticks land on pixels 0 to 100.
          for( double x = 0.5; x < trackWidth + 1; x += smallStep ) {
            g.drawLine( ( int )x, 0, ( int )x, padding );
          }
        }
        if( slider.majorTickSpacing > 0 ) {
          double bigStep = stepWidth * slider.majorTickSpacing;
          for( double x = 0.5; x < trackWidth + 1; x += bigStep ) {
            g.drawLine( ( int )x, 0, ( int )x, gap );
          }
        }
      }
    } else {
      // Along y, the track runs down near the right edge at the thumb's horizontal middle, from
      // half a thumb below the top to half a thumb above the bottom. The thumb is drawn flush
      // right at y offset.
      Renderer track = theme.getTrackStyle( orientation );
      int trackX = innerWidth - ( thumbWidth >> 1 );
      int trackY = thumbHeight >> 1;
      int trackHeight =  innerHeight - thumbHeight;
      track.paint( slider, g, trackX, trackY, track.getMinWidth(), trackHeight, renderFlags );
      // paint thumb
      thumb.paintItem( g, innerWidth - thumbWidth, offset, renderFlags );
      if( !locked ) {
        int tickY = thumbHeight >> 1;
        trackHeight = innerHeight - thumbHeight;
        // The tick strip is gap pixels wide and sits left of the thumb column, ending one pixel
        // short of it.
        trackX = innerWidth - thumbWidth - 1 - gap;
        g.clipRect( trackX, tickY, gap, trackHeight );
        g.translate( trackX, tickY );
        if( g.isClipRectEmpty() ) return;
        double stepHeight = trackHeight - 1;
        stepHeight = stepHeight/( slider.max - slider.min );
        // fill steps
        if( slider.minorTickSpacing > 0 ) {
          double smallStep = stepHeight * slider.minorTickSpacing;
          int xStart = gap - padding;
          // Ticks start at the bottom and move up because the value grows upward. With trackHeight
          // 101, a range of 10 and spacing 1, y takes 100.5, 90.5, ..., 0.5, giving eleven ticks.
          // Minor ticks cover padding pixels at the strip's right side, and major ones cover the
          // full gap.
          for( double y = trackHeight - 0.5; y > 0.0; y -= smallStep ) {
            g.drawLine( xStart, ( int )y, xStart + padding, ( int )y );
          }
        }
        if( slider.majorTickSpacing > 0 ) {
          double bigStep = stepHeight * slider.majorTickSpacing;
          for( double y = trackHeight - 0.5; y > 0.0; y -= bigStep ) {
            g.drawLine( 0, ( int )y, gap, ( int )y );
          }
        }
      }
    }
  }

  /**
   * Only orientation 1 gets one pixel per value unit plus the thumb width: min 0, max 100, thumb
   * width 11 and insets 2 and 2 give 115. Any other orientation takes the thumb width plus tick
   * room: gap + 1 if major ticks are set, else padding + 1 if only minor ones are.
   */
  public final int getPreferredWidth( final UiComponent xcomp, final XGraphics g ) {
    Slider slider = ( Slider )xcomp;
    boolean vertical  = ( slider.orientation == 2 );
    // border
    int preferred = 0;
    Insets insets = slider.getInsets();
    preferred += insets.left + insets.right;
    // track + thumb
    LayoutItem thumb = theme.getItemInfo( vertical 
                                                            ? 12  
                                                            : 13 );
    if( slider.orientation == 1 )  {
      preferred += slider.max - slider.min + thumb.getPreferredWidth();
    } else {
      preferred += thumb.getPreferredWidth();
      if( slider.majorTickSpacing > 0 ) {
        preferred += theme.getGap() + 1;
      } else if( slider.minorTickSpacing > 0 ) {
        preferred += theme.getPadding() + 1;
      }
    }
    return preferred;
  }
        
  /**
   * Mirrors getPreferredWidth: any orientation other than 1 gets one pixel per value unit plus the
   * thumb height, and orientation 1 gets the thumb height plus the tick room.
   */
  public final int getPreferredHeight( final UiComponent xcomp, final XGraphics g ) {
    Slider slider = ( Slider )xcomp;
    boolean vertical = ( slider.orientation == 2 );
    // border
    int preferred = 0;
    Insets insets = slider.getInsets();
    preferred += insets.top + insets.bottom;
    // track + thumb
    LayoutItem thumb = theme.getItemInfo( vertical
                                                            ? 12
                                                            : 13 );
    if( slider.orientation != 1 ) {
      preferred += ( slider.max - slider.min + thumb.getPreferredHeight() );
    } else {
      preferred += thumb.getPreferredHeight();
      if( slider.majorTickSpacing > 0 ) {
        preferred += theme.getGap() + 1;
      } else if( slider.minorTickSpacing > 0 ) {
        preferred += theme.getPadding() + 1;
      }
    }
    return preferred;
  }
        
  /**
   * Code 3 decrements and code 1 increments the slider; other codes are reported as not processed.
   */
  public final boolean handleKey( final UiComponent component, final KeyEventInfo keyEvent ) {
    boolean processed = false;
    int keyCode = keyEvent.keyCode;
    if( keyCode == 3 ) {
      processed = true;
      ( ( Slider )component ).decrement();
    } else if( keyCode == 1 ) {
      processed = true;
      ( ( Slider )component ).increment();
    }
    return processed;
  }

  public final boolean handleMouse( final UiComponent component, final Point2D event ) {
    int type = event.type;
    int x = event.startX;
    int y = event.startY;
    // Types 100 and 102 set the value from the pointer. All events are reported as handled.
    if( type == 100 || type == 102 ) {
      Slider slider = ( Slider )component;
      int position; // the position of the left-upper corner
      int range; // the maximum position
      int value; // the number of the value
      int orientation = slider.orientation;
      LayoutItem thumb = theme.getItemInfo( orientation == 2 
                                                                                ? 12 
                                                                                : 13 );
      int thumbWidth = thumb.getPreferredWidth();
      int thumbHeight = thumb.getPreferredHeight();
      // The pointer is clamped so the thumb center stays on the track, then measured from the
      // track start. With inner width 111 and thumb width 11, thumbX is 5 and range is 100. Then x
      // 55 gives 50, x 3 is raised to 5 and gives 0, and x 200 is lowered to 105 and gives 100.
      if( orientation != 2 ) {
        position = x;
        int thumbX = thumbWidth >> 1;
        if( position < thumbX ) {
          position = thumbX;
        } else if( position >= slider.getInnerWidth() - thumbX ) {
          position = slider.getInnerWidth() - thumbX - 1;
        }
        range = slider.getInnerWidth() - thumbWidth;
        value = position - ( thumbWidth >> 1 ); 
      } else {
        position = y;
        int thumbY = thumbHeight >> 1;
        if( position < thumbY ) {
          position = thumbY;
        } else if( position >= slider.getInnerHeight() - thumbY ) {
          position = slider.getInnerHeight() - thumbY - 1;
        }
        range = slider.getInnerHeight() - thumbHeight;
        // Along y the distance is flipped, so the top end maps to the largest value, matching the
        // flipped offset in updateThumb.
        value = range - ( position - ( thumbHeight >> 1 ) );
      }
      // Integer arithmetic scales the pixel distance to the value range and truncates; with min 0,
      // max 200 and 50 of 100 from above, the new value is 100.
      slider.setValue( slider.min + ( ( slider.max - slider.min ) * value )/range );
    }
    return true;
  }

  public final boolean validate( final UiComponent component,  final XGraphics g ) {
    // Recomputes the thumb offset from the current inner size, value and range, without
    // repainting.
    Slider xslider = ( Slider )component;
    updateThumb( xslider );
    return true;
  }
        
  // methods to deal with the theme representation ----------------------------
        
  public final Insets getBorder( final UiComponent component ) {
    return getPainter( component ).getInsets();
  }

  public final Color getForeground( final UiComponent xcomp ) {
    int renderFlags = xcomp.getRenderFlags();
    // Only bit 1 of the render flags picks the color; every other flag is ignored here.
    int style = renderFlags & 1;
    return theme.getDarkColor( style );
  }

  public final void onFocusGained( final UiComponent xcomp ) {
    xcomp.repaint();
  }
        
  public final void onFocusLost( final UiComponent xcomp ) {
    xcomp.repaint();
  }
  
  public final boolean isOpaque( final UiComponent component ) {
    return getPainter( component ).isOpaque( component.getRenderFlags() );
  }
  
  public final void stateChanged( final UiComponent component ) {
    // Computes the new offset the same way as updateThumb, then stores it and repaints.
    // rendererState must already hold a SliderState.
    Slider slider = ( Slider )component;
    SliderState renderState = ( SliderState )slider.rendererState;
    int min = slider.min;
    int max = slider.max;
    int value = slider.value;
    int orientation = slider.orientation;
    LayoutItem thumb = null;
    if( orientation == 2 ) {
      thumb = theme.getItemInfo( 12 );
    } else {
      thumb = theme.getItemInfo( 13 );
    }
    int thumbWidth = thumb.getPreferredWidth();
    int thumbHeight = thumb.getPreferredHeight();
    int position = 0;
    if( orientation != 2 ) {
      position = computeOffset( min, max, value, slider.getInnerWidth() - thumbWidth );
    } else {
      int size = slider.getInnerHeight() - thumbHeight; 
      position = slider.getInnerHeight() - thumbHeight - computeOffset( min, max, value, size );
    }
    int lastPosition = renderState.offset;
    renderState.offset = position;
    // Nothing is repainted if the offset is unchanged. If the thumb moved at least its own length,
    // its old and new rectangles are repainted separately; otherwise one rectangle spans both. For
    // example, moving from 30 to 34 with thumb width 11 gives dirty 4, widened to 15, so x 30 to
    // 44 is repainted.
    if( lastPosition != position ) {
      if( orientation != 2 ) {
        int dirty = MathUtil.abs( lastPosition - position );
        if( dirty >= thumbWidth ) {
          slider.repaintRegion( position, 0, thumbWidth, thumbHeight, true );
          slider.repaintRegion( lastPosition, 0, thumbWidth, thumbHeight, true );
        } else {
          dirty += thumbWidth;
          slider.repaintRegion( Math.min( lastPosition, position ), 0, dirty, thumbHeight, true );
        }
      } else {
        int dirty = MathUtil.abs( lastPosition - position );
        int dirtyX = slider.getInnerWidth() - thumbWidth; 
        if( dirty < thumbHeight ) {
          dirty += thumbHeight;
          slider.repaintRegion( dirtyX, Math.min( lastPosition, position ), thumbWidth, dirty, true );
        } else {
          slider.repaintRegion( dirtyX, position, thumbWidth, thumbHeight, true );
          slider.repaintRegion( dirtyX, lastPosition, thumbWidth, thumbHeight, true );
        }
      }
    }
  }
  
  public final void install( final UiComponent xcomp ) {
    // initialize must come before updateThumb, which reads the SliderState it creates; the repaint
    // then shows the thumb at the computed offset.
    Slider slider = ( Slider )xcomp;
    initialize( slider );
    updateThumb( slider );
    slider.repaint();
  }
  
  public final void initialize( final UiComponent component ) {
    // every slider keeps its own thumb offset
    component.rendererState = new SliderState( this );
  }
  
  // utility methods ----------------------------------------------------------
        
  private void updateThumb( final Slider slider ) {
    // Stores the thumb offset without repainting. Along y the offset is flipped so min sits at the
    // bottom: with size 100, min 0, max 10 and value 3, computeOffset gives 30 and the stored
    // offset is 70.
    int min = slider.min;
    int max = slider.max;
    int value = slider.value;
    SliderState renderState = ( SliderState )slider.rendererState;
    boolean vertical = false;
    if( slider.orientation == 2 ) {
      vertical = true;
    }
    LayoutItem thumb = null;
    if( !vertical ) {
      thumb = theme.getItemInfo( 13 );
    } else {
      thumb = theme.getItemInfo( 12 );
    }
    int thumbWidth = thumb.getPreferredWidth();
    int thumbHeight = thumb.getPreferredHeight();
    int position = 0;
    if( !vertical ) {
      position = computeOffset( min, max, value, slider.getInnerWidth() - thumbWidth );
    } else {
      int size = slider.getInnerHeight() - thumbHeight;
      position = size - computeOffset( min, max, value, size );
    }
    renderState.offset = position;
  }
  
  private static int computeOffset( final int min,
                                    final int max,
                                    final int value,
                                    final int totalSize  ) {
    // Maps value into 0 to totalSize - 1, adding 0.5 before the cast to round to the nearest
    // pixel. The product (totalSize - 1) * (value - min) is formed in int arithmetic before it is
    // widened to double. With totalSize 101, min 0, max 3 and value 1, 100 / 3 is 33.33, and
    // adding 0.5 gives 33. An empty or inverted range gives 0.
    int result = 0;
    if( min >= max ) {
      result = 0;
    } else {
      result = ( int )( ( double )( ( totalSize - 1 ) * ( value - min ) )/( max - min ) + 0.5 );
    }
    return result;
  }
  
  private Renderer getPainter( final UiComponent component ) {
    // The component's own background takes precedence; otherwise the theme's style for the orientation
    // is used.
    Renderer painter = component.background;
    if( painter == null ) {
      Slider slider = ( Slider )component;
      painter = theme.getSliderStyle( slider.orientation );
    }
    return painter;
  }
}
