/*
 * Keeps the layout of an IndexedSelection in its SplitState and paints from it. install attaches a
 * fresh SplitState. validate and rangeChanged run layoutDivider, which sizes the buttons, track
 * and divider and then calls updateDivider. stateChanged runs updateDivider alone, moving the
 * divider after a value change and repainting only the strip that moved. Along the axis the parts
 * run in this order: first button, secondSize of track, divider, rest of the track, second button.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;
import velsato.lang.Math;

/**
 * Paints an IndexedSelection: a divider sliding along a track between two optional buttons. An orientation
 * of 2 means vertical layout. Sizes come from the SplitState held in rendererState.
 */
public final class SplitRenderer extends ElementDelegate {
    /**
     * Source of every style and button item used for painting and sizing.
     */
    private StyleSheet theme;
    
    public SplitRenderer(final StyleSheet theme) {
    	this.theme = theme;
    }

    public final void paint(final UiComponent ce, final XGraphics g) {
        // Both casts assume install has already set a SplitState on the element.
        IndexedSelection scrollBar = (IndexedSelection) ce;
        SplitState r = (SplitState) ce.rendererState;
        
        int width = scrollBar.boundsWidth;
        int height = scrollBar.boundsHeight;
		int renderFlags = scrollBar.getRenderFlags();
        
        int orientation = scrollBar.orientation;        
        boolean vertical = (orientation == 2);        
        Insets borders = scrollBar.getInsets(); 
        int left = borders.left;
        int top = borders.top;
        int right = borders.right;
        int bottom = borders.bottom;
        
        Renderer dividerRenderer = theme.getScrollTrackStyle(orientation);        
        Renderer bgRenderer = getStyle(scrollBar);
        
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
         
        // The background is painted in one of two ways. If the divider style is not opaque, or the
        // clip reaches into the insets, the whole background is painted once. Otherwise the
        // divider will cover its own strip, so the background is painted only on each side of it.
        // Each side is painted under a narrowed clip that is reset afterwards.
        if (!dividerRenderer.isOpaque(renderFlags) ||
            clipX < left ||
            clipY < top ||
            clipX + clipWidth > width - right ||
            clipY + clipHeight > height - bottom){
            
            bgRenderer.paint(scrollBar, g, 0, 0, width, height, renderFlags);
            
        } else {
        	int lim;            
        
            if (vertical) {
                lim = SplitState.getFirstSize(r) + SplitState.getSecondSize(r) + top;
                // Example: top 2, firstSize 20, secondSize 30 and divider 10 give lim 52, so the
                // background covers y below 52 and from 62 on; each part is skipped when the clip
                // does not reach it.
                if (clipY < lim) {
                    g.clipRect(0, 0, width, lim);
                    bgRenderer.paint(scrollBar, g, 0, 0, width, height, renderFlags);
                    g.setClip(clipX, clipY, clipWidth, clipHeight);
                }
                if (clipY + clipHeight > lim + SplitState.getDividerSize(r)) {
                    g.clipRect(0, lim + SplitState.getDividerSize(r), width, height);
                    bgRenderer.paint(scrollBar, g, 0, 0, width, height, renderFlags);
                    g.setClip(clipX, clipY, clipWidth, clipHeight);
                }
            } else {
                lim = SplitState.getFirstSize(r) + SplitState.getSecondSize(r) + left;
                if (clipX < lim) {
                    g.clipRect(0, 0, lim, height);
                    bgRenderer.paint(scrollBar, g, 0, 0, width, height, renderFlags);
                    g.setClip(clipX, clipY, clipWidth, clipHeight);
                }
                if (clipX + clipWidth > lim + SplitState.getDividerSize(r)) {
                    g.clipRect(lim + SplitState.getDividerSize(r), 0, width, height);
                    bgRenderer.paint(scrollBar, g, 0, 0, width, height, renderFlags);
                    g.setClip(clipX, clipY, clipWidth, clipHeight);
                }
            }
        }

        // translate by insets
        width -= (left + right);
        height -= (top + bottom);
        
        // Clipping to the inner area and moving the origin to its corner makes every position
        // below relative to the inside of the insets, the same frame layoutDivider used for its
        // sizes.
        g.clipRect(left, top, width, height);
        g.translate(left, top);
        
        // draw the buttons if they fit
        if (SplitState.isExpanded(r)) {            
            Renderer buttonStyle = theme.getActiveStyle(); 
            LayoutItem item;
            int rf;
            int lim;
                        
            // draw the first button
            item = theme.getItemInfo(vertical ? 8 : 9);            
            // Flag 8 is added to the first button's flags while the value is at the minimum, and
            // to the second button's at the maximum. Items 8 and 10 are taken for vertical layout,
            // 9 and 11 for horizontal.
            rf = (SplitState.isAtMinimum(r) ? renderFlags | 8 : renderFlags);
            if (vertical) {
                buttonStyle.paint(scrollBar, g, 0, 0, width, SplitState.getFirstSize(r), rf);
                // The item is centered by halving the spare space: a button 20 wide and an item 8
                // wide put the item at 6.
                item.paintItem(g, (width - item.getPreferredWidth()) >> 1, (SplitState.getFirstSize(r) - item.getPreferredHeight()) >> 1, rf);
            } else {
                buttonStyle.paint(scrollBar, g, 0, 0, SplitState.getFirstSize(r), height, rf);
                item.paintItem(g, (SplitState.getFirstSize(r) - item.getPreferredWidth()) >> 1, (height - item.getPreferredHeight()) >> 1, rf);
            }
            
            // draw the second button
            item = theme.getItemInfo(vertical ? 10 : 11);            
            rf = (SplitState.isAtMaximum(r) ? renderFlags | 8 : renderFlags);            
            if (vertical) {
                // The second button starts right after the track and fills to the inner end; for
                // example firstSize 20, totalSize 60 and inner width 100 give a button from 80 to
                // 100.
                lim = SplitState.getFirstSize(r) + SplitState.getTotalSize(r);
                buttonStyle.paint(scrollBar, g, 0, lim, width, height - lim, rf);
                item.paintItem(g, (width - item.getPreferredWidth()) >> 1, lim + ((height - lim - item.getPreferredHeight()) >> 1), rf);
            } else {
                lim = SplitState.getFirstSize(r) + SplitState.getTotalSize(r);
                buttonStyle.paint(scrollBar, g, lim, 0, width - lim, height, rf);
                item.paintItem(g, lim + ((width - lim - item.getPreferredWidth()) >> 1), (height - item.getPreferredHeight()) >> 1, rf);
            }
        }
        
        // draw the divider
        if (vertical) {            
            // The divider sits secondSize past the first button and spans the full inner
            // thickness.
            dividerRenderer.paint(scrollBar, g, 0, SplitState.getFirstSize(r) + SplitState.getSecondSize(r), width, SplitState.getDividerSize(r), renderFlags);
        } else {
            dividerRenderer.paint(scrollBar, g, SplitState.getFirstSize(r) + SplitState.getSecondSize(r), 0, SplitState.getDividerSize(r), height, renderFlags);
        }
    }
    
    /**
     * A horizontal scroll bar asks for one pixel per value step, plus two buttons and 10 spare pixels.
     * Example: borders 2 + 2, min 0, max 100, button 20 gives 4 + 100 + 40 + 10 = 154.
     */
    public final int getPreferredWidth(final UiComponent ce, final XGraphics g) {
        IndexedSelection scrollBar = (IndexedSelection) ce;
        int min = scrollBar.min;
        int max = scrollBar.max;
        int orientation = scrollBar.orientation;
        boolean vertical = (orientation == 2);        
        Insets borders = scrollBar.getInsets();
        
        // determine the renderers
        Renderer buttonStyle = theme.getActiveStyle();
        LayoutItem item;
        
        // grab the renderers' paddings
        Insets buttonPadding = buttonStyle.getInsets();
            
        // width of the buttons
        item = (vertical ? theme.getItemInfo(8) : theme.getItemInfo(9));
        // Button size is the item plus the style padding, clamped to the style's minimum and
        // maximum. Example: item 12 with padding 4 + 4 gives 20, which is kept if the range is 16
        // to 24.
        int buttonWidth = Math.min(
                            Math.max(item.getPreferredWidth() + buttonPadding.left + buttonPadding.right, buttonStyle.getMinWidth()),
                            buttonStyle.getMaxWidth());                    
        
        // calculate the preferred width         
        int width;
        
        if (!vertical) {
            width = borders.left + borders.right +
                    max - min +
                    (buttonWidth << 1) + 10;
        } else {
            // Across the bar only the larger of one button and the track style's minimum matters.
            width = borders.left + borders.right +
                    Math.max(
                            theme.getScrollTrackStyle(2).getMinWidth(),
                            buttonWidth                              
                    );
        }
        
        return width;
    }

    /**
     * Mirrors getPreferredWidth with the axes swapped: a vertical scroll bar asks for max - min pixels
     * of height.
     */
    public final int getPreferredHeight(final UiComponent ce, final XGraphics g) {
        IndexedSelection scrollBar = (IndexedSelection) ce;
        int min = scrollBar.min;
        int max = scrollBar.max;
        int orientation = scrollBar.orientation;
        boolean vertical = (orientation == 2);
        Insets borders = scrollBar.getInsets();
        
        // determine the renderers
        Renderer buttonStyle = theme.getActiveStyle();
        LayoutItem item;
        
        // grab the renderers' paddings
        Insets buttonPadding = buttonStyle.getInsets();
        
        // height of the buttons
        item = (vertical ? theme.getItemInfo(8) : theme.getItemInfo(9));
        // Same clamp as in getPreferredWidth, applied to heights.
        int buttonHeight = Math.min(
                               Math.max(item.getPreferredHeight() + buttonPadding.top + buttonPadding.bottom, buttonStyle.getMinHeight()),
                               buttonStyle.getMaxHeight());
        
        // calculate the preferred height
        int height;
        
        if (!vertical) {
            // A horizontal bar needs the larger of the horizontal track style's minimum height and
            // one button.
            height = borders.top + borders.bottom +
                     Math.max(
                             theme.getScrollTrackStyle(1).getMinHeight(),
                             buttonHeight);
                    
        } else {
            height = borders.top + borders.bottom +
                     max - min +
                     (buttonHeight << 1) + 10;
        }
        
        return height;        
    }

    /**
     * The reported border comes from the same style that paints the background.
     */
    public final Insets getBorder(final UiComponent ce) {
    	IndexedSelection scrollBar = (IndexedSelection) ce;
        return getStyle(scrollBar).getInsets();
    }
    
    /**
     * Lays out again without repainting and always reports success.
     */
    public final boolean validate(final UiComponent ce, final XGraphics g) {
    	layoutDivider((IndexedSelection)ce, false);
    	return true;
    }
    
    /**
     * A range change can resize the track and divider, so the full layout runs and the whole
     * element is repainted.
     */
    public final void rangeChanged(final UiComponent ce) {
    	layoutDivider((IndexedSelection)ce, true);
    }
    
    /**
     * A value change only moves the divider, so the sizes stay and updateDivider repaints just the
     * affected strip.
     */
    public final void stateChanged(final UiComponent ce) {
    	updateDivider((IndexedSelection)ce, true);
    }
    
    public final void onFocusGained(final UiComponent ce) {
    	ce.repaint();
    }
    
    public final void onFocusLost(final UiComponent ce) {
    	ce.repaint();
    }
    
    /**
     * Key code 3 increments and 1 decrements; any other code returns false so the key is left for
     * other handlers.
     */
    public final boolean handleKey(final UiComponent ce, final KeyEventInfo keyInfo) {
    	IndexedSelection scrollBar = (IndexedSelection) ce;
        
        switch (keyInfo.keyCode) {
            case 3:
                scrollBar.increment();
                return true;
                
            case 1:
                scrollBar.decrement();
                return true;
                
            default:
                return false;
        }
    }
    
    /**
     * Only types 100 and 102 move the divider. The pointer offset along the track is clamped and
     * scaled to a value. Example: totalSize 101 gives lim 100, so with min 0 and max 50, offset 40
     * sets 20. A track of one pixel or less leaves the value. Always reports the event as handled.
     */
    public final boolean handleMouse(final UiComponent ce, final Point2D point) {
    	if (point.type == 100 || point.type == 102) {
	    	IndexedSelection scrollBar = (IndexedSelection)ce;
	        SplitState r = (SplitState)ce.rendererState;
	        int lim = SplitState.getTotalSize(r) - 1;
	        boolean vertical = (scrollBar.orientation == 2 );
	    	// Uses the event's start position along the bar's axis, measured from where the track
	    	// begins after the first button.
	    	int idx = (vertical ? point.startY : point.startX) - SplitState.getFirstSize(r);	        
	    	
	    	if (idx < 0) {
	    		idx = 0;
	        } else if(idx >= lim) {
	        	idx = lim;
	        }
	    	
	        int range = (scrollBar.max - scrollBar.min);
	        // A track of one pixel or less has no positions to map the pointer onto.
	        if (lim > 0) {
	        	// Integer division rounds down: lim 100, range 50 and offset 41 give 2050 / 100 =
	        	// 20.
	        	scrollBar.setValue(scrollBar.min + ((idx * range) / lim));
	        }
    	}
    	
    	return true;
    }
    
    /**
     * Opacity follows the background style under the element's current render flags.
     */
    public final boolean isOpaque(final UiComponent ce) {
        return getStyle((IndexedSelection)ce).isOpaque(ce.getRenderFlags());
    }
    
    /**
     * Must run before any other method here, since each one casts rendererState to SplitState.
     */
    public final void install(final UiComponent ce) {
    	ce.rendererState = new SplitState(this, null);
    }
    
    /**
     * All sizes are measured inside the element's insets.
     */
    private void layoutDivider(final IndexedSelection scrollBar, final boolean redraw) {
        SplitState r = (SplitState) scrollBar.rendererState;
        boolean vertical = (scrollBar.orientation == 2);
        Insets borders = scrollBar.getInsets();
        int width = scrollBar.boundsWidth - borders.left - borders.right;
        int height = scrollBar.boundsHeight - borders.top - borders.bottom;
        
        int dividerSize;
        int min = scrollBar.min;
        int max = scrollBar.max;

        // check if we can fit the bar with buttons
        if (!vertical) {
            // Each button is a square as long as the bar is thick, so buttons show only when the
            // inner length is at least twice the thickness. Example: a horizontal 100 x 20 inner
            // area expands with firstSize 20 and totalSize 60. A 30 x 20 area collapses to
            // firstSize 0 and totalSize 30.
            if (width >= height << 1) {
            	SplitState.setExpanded(r, true);
            } else {
            	SplitState.setExpanded(r, false);
            }
        } else {
            if (height >= width << 1) {
            	SplitState.setExpanded(r, true);
            } else {
            	SplitState.setExpanded(r, false);
            }
        }

        // calculate the sizes
        if (!vertical) {
        	if (SplitState.isExpanded(r)) {
        		SplitState.setFirstSize(r, height);
        		SplitState.setTotalSize(r, width - (height << 1));
            } else {
                SplitState.setFirstSize(r, 0);
                SplitState.setTotalSize(r, width);
            }
        } else {
            if (SplitState.isExpanded(r)) {
            	SplitState.setFirstSize(r, width);
            	SplitState.setTotalSize(r, height - (width << 1));
            } else {
                SplitState.setFirstSize(r, 0);
                SplitState.setTotalSize(r, height);
            }
        }

        // calculate the divider size
        dividerSize = scrollBar.extent;
        if (dividerSize != 0 && min < max) {
            // The divider takes extent's share of the range plus extent: extent 10, totalSize 60,
            // min 0 and max 50 give 10 * 60 / 60 = 10. No extent or an empty range gives 0.
            SplitState.setDividerSize(r, (dividerSize * SplitState.getTotalSize(r)) / (max - min + dividerSize));
        } else {
            SplitState.setDividerSize(r, 0);
        }

        // update the second size, then redraw the whole element if requested
        updateDivider(scrollBar, false);
                
        if (redraw) {
            scrollBar.repaint();
        }
    }

    /**
     * Places the divider for the current value and refreshes the at-minimum and at-maximum flags;
     * with redraw set, it repaints only what changed.
     */
    private void updateDivider(final IndexedSelection scrollBar, final boolean redraw) {
        SplitState r = (SplitState) scrollBar.rendererState;        
        int value = scrollBar.value;
        int min = scrollBar.min;
        int max = scrollBar.max;
        boolean vertical = (scrollBar.orientation == 2);
        Insets borders = scrollBar.getInsets();
        int width = scrollBar.boundsWidth - borders.left - borders.right;
        int height = scrollBar.boundsHeight - borders.top - borders.bottom;
        
        int oldSize = SplitState.getSecondSize(r);
        boolean minChanged;
        boolean maxChanged;
        // The divider moves over totalSize minus its own length, so at max it ends exactly at the
        // track's end.
        SplitState.setSecondSize(r, interpolate(min,
        								   max,
        								   value,
        								   SplitState.getTotalSize(r) - SplitState.getDividerSize(r)));

        // update the minimized and maximized flags
        minChanged = (SplitState.isAtMinimum(r) == (value > min));
        maxChanged = (SplitState.isAtMaximum(r) == (value < max));
                
        SplitState.setAtMinimum(r, value <= min);
        SplitState.setAtMaximum(r, value >= max);
        
        if (redraw) {
            int x;
            int w;
            
            // Both buttons change state, so the whole scroll bar is repainted.
            if (minChanged && maxChanged) {
                scrollBar.repaint();
                return;
            }
            
            // The dirty strip starts at the smaller of the old and new offsets and spans the move
            // plus the divider. Example: firstSize 20, old 10, new 25 and divider 10 give x 30 and
            // w 25, covering the old divider at 30 to 40 and the new one at 45 to 55.
            x = SplitState.getFirstSize(r) + Math.min(oldSize, SplitState.getSecondSize(r));
            w = MathUtil.abs(oldSize - SplitState.getSecondSize(r)) + SplitState.getDividerSize(r); 
            
            if (minChanged) { // extend the region to the start to include the first button
                w += x;
                x = 0;
            } else if (maxChanged) { // extend the region to the end to include the second button
                if (!vertical) {
                    w = width - x;
                } else {
                    w = height - x;
                }
            }
            
            if (!vertical) {
            	// x and w are relative to the inner area, so the insets are added back for
            	// repaintRegion.
            	scrollBar.repaintRegion(borders.left + x, borders.top, w, height);
            } else {
            	scrollBar.repaintRegion(borders.left, borders.top + x, width, w);
            }
      }
    }
    
    /**
     * Maps value from min..max linearly onto 0..range, adding 0.5 before the cast to round to
     * nearest. Example: range 50, min 0, max 50 and value 25 give 25. An empty or inverted range
     * returns 0.
     */
    private static int interpolate(final int min, final int max, final int value, final int range) {
        if (min >= max) {
            return 0;
        } else {
            return (int) ((double) (range * (value - min)) / (max - min) + 0.5);
        }
    }

    /**
     * The scroll bar argument is not used, so every scroll bar gets the theme's default item style.
     */
    private Renderer getStyle(final IndexedSelection scrollBar) {
        return theme.getDefaultItemStyle();                
    }
}
