/*
 * A bounded value with an orientation and a ScaleModel, used in ScalesDemoPanel. The constructor
 * checks orientation first, then sets the range, value and model. The default is orientation 1,
 * range 0 to 100, value 0, a NumberSizer with "%" and no focus.
 */
package velsato.ui.xui.demo;

public final class Scale extends BoundedValue
{
    public ScaleModel model;
    public int orientation;
    public boolean focusable;

    public Scale()
    {
        this(1, 0, 100, 0, new NumberSizer("%"), false);
    }

    public Scale(int orientation, int min, int max, int value, ScaleModel model, boolean focusable)
    {
        setOrientation(orientation);
        setMin(min);
        setMax(max);
        setValue(value);
        setModel(model);
        this.focusable = focusable;
    }

    private void setModel(ScaleModel model)
    {
        // A null model is ignored, so the field keeps its previous value, which is null on the
        // first call.
        if (model != this.model && model != null)
        {
            this.model = model;
            invalidate();
        }
    }

    private void setOrientation(int orientation)
    {
        // Only 1 and 2 are accepted; any other value throws IllegalArgumentException before the
        // range is set.
        if (orientation != 1 && orientation != 2)
        {
            throw new IllegalArgumentException("unsupported value for orientation");
        }

        if (orientation != this.orientation)
        {
            this.orientation = orientation;
            invalidate();
        }
    }

    public final boolean isFocusable()
    {
        return this.focusable;
    }
}
