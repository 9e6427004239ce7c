package velsato.ui.xui.demo;

/**
 * TitleItem Component 
 */
public final class TitleBarComponent extends ModelBoundItem {

    /**
     * Binds a null model, while the String form always wraps the caption, even a null one, in a
     * new LabelSpec.
     */
    public TitleBarComponent() {
        this((LabelSpec)null);
    }

    /**
     * Constructs a title bar item with the given text.
     * 
     * @param caption The caption text
     */
    public TitleBarComponent(String caption) {
        this.setModel(new LabelSpec(caption));
    }

    private TitleBarComponent(LabelSpec model) {
        this.setModel(model);
    }

    public final String toString() {
        return "Title";
    }
}
