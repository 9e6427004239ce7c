package velsato.ui.xui.demo;

public final class CheckableItem extends MenuItem 
    implements Selectable, Toggleable {
    
    /** 
     * Icon used to display the checks
     */
    public LayoutItem icon;

    /**
     * Constructs a new regular checkable item with no text
     */
    public CheckableItem() {
        this((LabelSpec)null);
    }

    /**
     * Constructs a new regular checkable item with the given text.
     * 
     * @param text the item text
     */
    public CheckableItem(String text) {
        this(new LabelSpec(text));
    }

    private CheckableItem(LabelSpec model) {
        super(model);
    }

    /**
     * open sets flag 131072 and repaints; close clears it and flips the check state held in flag
     * 65536.
     */
    public final void open() {
        this.setFlag(131072, true);
        this.repaint();
    }

    public final void close() {
        this.setFlag(131072, false);
        // Toggle the check value
        boolean selected = !this.isSelected();
        // selected is the inverse of flag 65536, so this is always true and each close toggles the
        // check and fires event 5.
        boolean changed = selected != hasFlag(65536);
        if (changed) {
            this.setFlag(65536, selected);
            this.fireStateEvent(5);
        }
        this.repaint();
    }

    /**
     * Acts only on a real change: it sets the flag, calls the renderer's stateChanged if one is set,
     * then fires event 5. Unlike close, it does not repaint.
     */
    public final void setSelected(boolean selected) {
        if (this.hasFlag(65536) != selected) {
            this.setFlag(65536, selected);
            ElementDelegate d = this.renderer;
            if (d != null) d.stateChanged(this);
            this.fireStateEvent(5);
        }
    }

    public final boolean isSelected() {
        return this.hasFlag(65536);
    }
}
