/*
 * Demo panel that pairs each Slider with a Scale. It registers itself as each slider's state
 * listener, and actionPerformed copies the moved slider's value into the matching scale. The
 * horizontal pair uses the defaults, while the vertical pair uses orientation 2 and a range of -35
 * to 65 starting at 0.
 */
package velsato.ui.xui.demo;

public final class ScalesDemoPanel extends Container implements ActionListener
{
    private Slider horizontalSlider;
    private Slider verticalSlider;
    private Scale horizontalScale;
    private Scale verticalScale;

    public ScalesDemoPanel()
    {
        // Three columns: a nested one-column container holding the horizontal slider, its scale
        // and a scrolled text, then the vertical scale, then the vertical slider.
        setLayout(new ColumnLayout(3));
        setInsets(new Insets(4, 4, 4, 4));
        // Work with horizontal Scales.
        this.horizontalScale = new Scale();
        this.horizontalSlider = new Slider();
        this.horizontalSlider.step = 5;
        this.horizontalSlider.addStateListener(this);
        this.horizontalSlider.setMinorTickSpacing(5);
        this.horizontalSlider.setMajorTickSpacing(10);
        // Work with slightly more complex vertical Scales.
        ScaleModel renderer = new NumberSizer("\u00b0C");
        // The range matches verticalSlider's, so every value copied across in actionPerformed lies
        // within the scale's bounds.
        this.verticalScale = new Scale(2, -35, 65, 0, renderer, false);
        this.verticalSlider = new Slider(2, -35, 65, 0);
        this.verticalSlider.step = 3;
        this.verticalSlider.addStateListener(this);
        this.verticalSlider.setMinorTickSpacing(5);
        //layout the panel
        Container panel = new Container(new ColumnLayout(1));
        add(panel);
        panel.add(this.horizontalSlider);
        panel.add(this.horizontalScale);
        TextComponent text = new TextComponent("Use passive scales, like ProgressBar, or active scales, like Scrollbar and Slider!");
        text.setInsets(new Insets(1, 1, 1, 1));
        panel.add(new ScrollPane(text));
        add(this.verticalScale);
        add(this.verticalSlider);
    }

    public final void actionPerformed(ActionEvent event)
    {
        // Sources are compared by identity; events from any other source are ignored.
        if (event.source == this.horizontalSlider)
        {
            this.horizontalScale.setValue(this.horizontalSlider.value);
        }
        else if (event.source == this.verticalSlider)
        {
            this.verticalScale.setValue(this.verticalSlider.value);
        }
    }
}
