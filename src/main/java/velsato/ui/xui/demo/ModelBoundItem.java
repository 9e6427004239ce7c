package velsato.ui.xui.demo;

/**
 * A uicomponent that has a model. The model is bound again
 * on renderer updates.
 */
public abstract class ModelBoundItem extends UiComponent
{
    private LabelSpec model;

    public final void setModel(LabelSpec model)
    {
        // Setting the current model again does nothing. Setting null clears the model and
        // invalidates without binding.
        if (model != this.model)
        {
            this.model = model;

            if (model != null)
            {
                model.bind(getFactory());
            }

            invalidate();
        }
    }

    public final LabelSpec getModel()
    {
        return this.model;
    }

    /**
     * Rebinding follows the superclass update so bind sees the factory that update leaves.
     */
    public final void updateRenderer()
    {
        super.updateRenderer();

        if (this.model != null)
        {
            this.model.bind(getFactory());
        }
    }
}
