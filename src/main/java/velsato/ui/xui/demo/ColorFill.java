package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * ColorFill renderer fills an area with unifom color.
 */
public final class ColorFill implements Renderer {
    
    // Constructors ....................................................
    
    /**
     * Creates a new ColorFill renderer based on a given palette and insets.
     *
     * @param colors palette providing the fill colors
     * @param insets insets of the drawing area
     */
    public ColorFill( final Theme colors, final Insets insets ) {
        this.insets = insets;
        this.palette = colors;
    } // ColorFill
    
    
    // Methods .........................................................
    
    public final int getMinWidth() {
        return width;
    } // getWidth

    public final int getMinHeight() {
        return height;
    } // getHeight

    public final int getMaxWidth() {
        return maxWidth;
    } // getMaxWidth

    public final int getMaxHeight() {
        return maxHeight;
    } // getMaxHeight
    
    public final void paint( final UiComponent component,
    final XGraphics graphics, final int x, final int y,
    final int width, final int height, final int flags ) {
        // Saves and restores the caller's color, so painting leaves the graphics color unchanged.
        final int color = graphics.getColor();
        // Fills the whole given rectangle with the scheme's foreground color. isOpaque reads the same
        // field, so both must stay on the same color.
        final ColorScheme entry = palette.getColorScheme(flags);
        graphics.setColor( entry.foreground );
        graphics.fillRect( x, y, width, height );
        graphics.setColor( color );
    } // paint

    public final Insets getInsets() {
        return insets;
    } // getInsets
    
    public final boolean isOpaque( final int flags ) {
        return palette.getColorScheme( flags ).foreground.isOpaque();
    } // isOpaque
    
    // Members .........................................................
    
    private Theme palette;
    private Insets insets;
    /**
     * Size hints: zero preferred size and no upper limit.
     */
    public int width = 0;
    private int maxWidth = Integer.MAX_VALUE;
    public int height = 0;
    private int maxHeight = Integer.MAX_VALUE;
    
} // ColorFill
