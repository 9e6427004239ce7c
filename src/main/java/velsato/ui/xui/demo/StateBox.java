package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * This class renders the state box of a checkbox item. Its size and colors are
 * taken from the Theme that is passed in as a constructor argument.
 */
public final class StateBox implements LayoutItem {
    /* The layout dimensions of the box */
    private int width, height;

    /* The color states */
    private Theme theme;

    /**
     * Construct a new StateBox with the size of the given theme.
     */
    public StateBox(Theme theme) {
        this.theme=theme;
        // The size is fixed at construction.
        this.width=theme.getIconSize().width;
        this.height=theme.getIconSize().height;
    }

    /**
     * Set a new LafListener which basically means a new instance of
     * LookAndFeel. This layout item is independent from the look
     * and feel.
     * @param listener The new listener for this item.
     */
    public final void setLayoutListener(LookAndFeel listener) {
        // not needed as this item doesn't collaborate
    }

    /**
     * Get the width.
     */
    public final int getPreferredWidth() {
        return width;
    }

    /**
     * Get the height.
     */
    public final int getPreferredHeight() {
        return height;
    }

    public final boolean isVisible() {
        // cannot change visible state - is always visible.
        return true;
    }

    /**
     * Paint the status image area of the label.
     * @param g The graphics provider.
     * @param x The x position of the status image
     * @param y The y position of the status image
     * @param state the current render state
     */
    public final void paintItem(XGraphics g, int x, int y, int state) {
        // Nothing is drawn when the box lies outside the clip.
        if (! g.isOverlapping(x, y, width, height))
            return;

        // States outside 0..15 fall back to 0 before the color scheme is looked up.
        if (state>=16 || state<0) state = 0;
        
        ColorScheme scheme = theme.getColorScheme(state);
        
        // Bit value 2 marks the selected state.
        boolean selected = (state & 2) != 0;
        
        // save Graphics parameters
        int o=g.getDrawMode();
        int xc=g.getColor();
        
        ///////////////////////////////////////////////////////////////////////
        // do painting
        //
        g.setDrawMode(0);
                       
        // 1. paint background 
        g.setColor(scheme.background);        
        g.fillRect(x, y, width, height);
         
        // 2. paint bevel        
        Painter.drawBevel(g, scheme, x, y, width, height);                        

        // 3. paint the right graphics
        if (selected) {            
            // paint a cross     
            g.setColor(scheme.foreground);
            // Example: an 11x11 box at 0,0 gets lines from 2,2 to 8,8 and from 8,2 to 2,8.
            g.drawLine(x+2, y+2, x+width-3, y+height-3); 
            g.drawLine(x+width-3, y+2, x+2, y+height-3); 
        }
        
        // restore former Graphics parameters
        g.setColor(xc);
        // Only the color and the draw mode are restored.
        g.setDrawMode(o);
    }        
}
