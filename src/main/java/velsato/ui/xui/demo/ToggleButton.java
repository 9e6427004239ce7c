package velsato.ui.xui.demo;

public final class ToggleButton extends Button implements Selectable, Toggleable
{
    public LayoutItem icon;

    public ToggleButton()
    {
        this((LabelSpec)null);
    }

    public ToggleButton(String caption)
    {
        this(new LabelSpec(caption));
    }

    /**
     * A null model is allowed; the no-argument constructor passes it.
     */
    private ToggleButton(LabelSpec model)
    {
        super(model);
    }

	/**
	 * Set the open state for an expandable component.
	 */
    public final void open()
    {
        // Bit 131072 marks the open state, and bit 65536 marks the selected state.
        setFlag(131072, true);
        repaint();
    }

	/**
	 * Set the closed state for an expandable component
	 * and toggle its selection.
	 */
    public final void close()
    {
        setFlag(131072, false);

        // The new state is always the opposite of the current one, so close always flips the
        // selection and fires event 5.
        boolean newState = !isSelected();

        if (newState != this.hasFlag(65536))
        {
            this.setFlag(65536, newState);
            fireStateEvent(5);
        }

        repaint();
    }

	/**
	 * Set the selection state for a UiComponent.
	 * The Event SELECTED is fired if the internal state
	 * of the toggleable has changed.
	 * @param status the new selection state
	 */
    public final void setSelected(boolean status)
    {
        // Nothing happens if the state is unchanged. Otherwise the delegate is told before event 5
        // fires.
        if (this.hasFlag(65536) != status)
        {
            this.setFlag(65536, status);

            if (this.renderer != null)
            {
                this.renderer.stateChanged(this);
            }

            fireStateEvent(5);
        }
    }

	/**
	 * Get the actual selected state
	 * of this UiComponent
	 * @return true if component is selected
	 */
    public final boolean isSelected()
    {
        return this.hasFlag(65536);
    }

    /**
     * Invalidates so layout is recomputed with the new icon.
     */
    public final void setIcon(LayoutItem icon)
    {
        this.icon = icon;
        invalidate();
    }
}
