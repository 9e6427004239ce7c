package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * A Label is used to display text on the screen. It is singleline, contains 
 * no wordwrapping mechanism and will crop its text if it doesn't fit 
 * into the visualization area.
 */
public final class TextLabel extends UiComponent {  
    /* The default insets */
    private static final Insets defaultInsets = new Insets(2,2,2,2);

    /* The default alignment of the label */
    private static final Alignment defaultAlignment = Alignment.LEFT_CENTER;
    
    /** The current text */
    private String text;

    /**
     * Construct a new label.
     *
     */
    public TextLabel() {
        this(null);
    }
    
    /**
     * Construct a new label.
     * @param text The text to draw.
     */
    private TextLabel(String text) {
        this.text=text;
		// Flag 0x00100000 is passed to the model later to choose the renderer.
		setFlag(0x00100000, true);
    }
        
    /**
     * Set new text. The label is repainted afterwards.
     * @param text The text to draw.
     */
    public final synchronized void setText(String text) {
        // This is a reference comparison, so an equal but distinct string still causes a repaint.
        if (this.text==text) {
            return;
        }
        this.text=text;
        repaint();
    }
    

    /** 
     * Compute the preferred height of the label from the font height and the insets. 
     */
    public final void computePreferredSize() {
        XGraphics g = getGraphics();
        int th = g.getFontHeight();
        Insets ins = getInsets();
        if (ins==null) {
            ins = defaultInsets;
        }

        // The preferred width is 0. Example height: font height 10 with the default insets of 2
        // and 2 gives 14.
        setPreferredSize(0, th + (ins.top+ins.bottom));
    }

    
    /**
     * paint the label.
     * @param g The graphics object for this label.
     */
    public final void paintContent(XGraphics g) {
        int w = boundsWidth;
        int h = boundsHeight;
        
        // The label's own background takes precedence over the model's renderer.
        Renderer rend=background;
        
        // order 1- paint background and the graphics-part.
        if (null==rend) {
            rend = getTheme().getRenderer(hasFlag(0x00100000));
        }
        // The background covers the whole bounds, ignoring insets, and is drawn before the text.
        rend.paint(this, g, 0, 0, w, h, 0);
            
        if (text!=null) {
            Alignment a = getAlignment();
            if (a==null ) a=defaultAlignment;
            
            // order 2- obey the alignment
            Insets ins = getInsets();
            if (ins==null) {
                ins = defaultInsets;
            }
            
            // crop-inset the client area.
            int x = ins.left;
            int y = ins.top;
            int w1= w - (x+ins.right);
            int h1= h - (y+ins.bottom);
            
            // set the cropped clip area. note that this is inside bounds and 
            // therefore a proper operation (clip loss inside bounds are normal).
            g.clipRect(x, y, w1, h1);
            // From here on, alignment is computed in the inner area with its origin at 0,0.
            g.translate(x,y);
            int textWidth = g.getTextWidth(text);
            int textHeight =g.getFontHeight();
            
            x=a.alignX(0,w1,textWidth);
            y=a.alignY(0,h1,textHeight);
                        
            g.drawString(text, x, y);
        }
    }

    /**
     * Retrieve the insets of this label. If none are set, the insets of the
     * renderer are used.
     * @return The insets, or null if none are available.
     */
    public final Insets getInsets() {
        // Explicit insets win, otherwise the renderer's are used. Painting and sizing fall back to
        // defaultInsets when both are null.
        Insets in=insets;
        if (in==null && background!=null) {
            in = background.getInsets();
        }
        return in;
    }

    //UiComponent#paintsWholeBounds()
    public final boolean paintsWholeBounds() {
        Renderer rend=background;
        if (null==rend) {
            rend = getTheme().getRenderer(hasFlag(0x00100000));
        }
        // Whether the label paints its whole bounds depends only on the chosen renderer's isOpaque(0).
        return rend.isOpaque(0);
    }
}
