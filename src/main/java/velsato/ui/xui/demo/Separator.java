/*
 * A component carrying a type; the constructor accepts only 0, 1 and 2 and throws
 * IllegalArgumentException for any other value.
 */
package velsato.ui.xui.demo;

public final class Separator extends UiComponent
{
    public int type;

    public Separator(int type)
    {
        if (type != 1 && type != 2 && type != 0)
        {
            throw new IllegalArgumentException("Unsupported Separator type");
        }

        this.type = type;
    }

    public final String toString()
    {
        return "Separator";
    }
}
