package velsato.ui.xui.demo;

/**
 * The LabelSpec class can be used to customize convenience Label constructors. 
 * It creates a description tag object holding parameters for a text- and status- item of a 
 * label. Such a struct can be reused across several components.
 */
public final class LabelSpec {    
    /** The text to show on the label */
    public String text;
    
    /** The status item to draw */
    public LayoutItem decor;

    /** The relative orientation of the label compared to the text */
    public int orientation;

    /**
     * Construct a decription-tag.
     * @param text The text of the label
     */
    public LabelSpec(String text) {
        // Orientation defaults to 0, and decor is null.
        this(text, null, 0);
    }

    /**
     * Construct a decription tag.
     * @param decor The status item of the label
     */
    public LabelSpec(LayoutItem decor) {
        // Text is null; only the status item is set.
        this(null, decor, 0);
    }    

    /**
     * Construct a decription tag.
     * @param text The text of the label
     * @param decor The status item of the label
     */
    public LabelSpec(String text, LayoutItem decor) {
        this(text, decor, 0);
    }    

    /**
     * Construct a decription tag.
     * @param text The text of the label
     * @param decor The status item of the label
     * @param orientation The relative orientation of label paired with the status item (0, 1 or 2).
     */
    public LabelSpec(String text, LayoutItem decor, int orientation) {
        // Only 0, 1 and 2 are accepted. Any other value throws before a field is set.
        if (orientation!=1 && orientation!=2 && orientation!=0)
            throw new IllegalArgumentException("unsupported value for orientation");
        this.text=text;
        this.decor=decor;
        this.orientation = orientation;
    }

    /** 
     * Set a new listener for the status item of this label spec. 
     * @param listener The new listener for this spec.
     */
    public final void bind(LookAndFeel listener) {
        // A spec without decor ignores the listener.
        if (decor!=null) {
            decor.setLayoutListener(listener);
        }
    }
}
