package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;
import velsato.lang.Math;

/**
 * WidgetRenderer defines the appearance and the input handling of buttons,
 * menu items, labels and title bars, based on the styles, colors and icons
 * of a StyleSheet.
 */
public final class WidgetRenderer extends ElementDelegate {
    
    // Constructors .........................................................
    
    /**
     * Create a new WidgetRenderer that paints with the given theme.
     *
     * @param theme the StyleSheet providing styles, colors and icons.
     */
    public WidgetRenderer( final StyleSheet theme ) {
        this.theme = theme;
    } // WidgetRenderer
    
    // Methods ..............................................................
    
    /**
     * Paints the UiComponent using its render flags: the background by its
     * renderer, then the icon, if any, and the label within the insets.
     *
     * @param component UiComponent to be rendered.
     */
    public final void paint( final UiComponent component, final XGraphics graphics ) {
        final Alignment alignment = component.getAlignment();
        final int width = component.boundsWidth;
        final int height = component.boundsHeight;
        final int flags = component.getRenderFlags();
        final Renderer sizer = getAppearance( component );
        // The renderer paints the full bounds at the origin before the clip narrows to the payload
        // area.
        sizer.paint( component, graphics, 0, 0, width, height, flags );

        // payload area within the insets
        final Insets insets = component.getInsets();
        final int x = insets.left;
        final int y = insets.top;
        // Inner size, e.g. width 100 with insets 4 and 4 gives 92.
        int innerWidth = width - ( insets.left + insets.right );
        int innerHeight = height - ( insets.top + insets.bottom );

        // --- set constraint to payload area
        graphics.clipRect( x, y, innerWidth, innerHeight );
        graphics.translate( x, y );
        final Point indent = theme.getContentOffset( flags );
        graphics.translate( indent.x, indent.y );

        // paint icon beside the label
        final LayoutItem icon;
        if (( icon = getIcon( component )) != null ) {
            final int mode = getAlignmentMode( component );
            // Icon width plus the theme's indent 1 as the gap to the label.
            final int useWidth = icon.getPreferredWidth() +
                    theme.getIndent( 1 );

            if ( mode == ALIGN_LEFT ) {
                // Centered vertically, e.g. payload height 20 and icon 12 give 4.
                icon.paintItem( graphics, 0,
                        ( innerHeight - icon.getPreferredHeight()) >> 1, flags );
                // With a left icon, the label area shrinks by icon and gap, and its origin moves
                // past them.
                innerWidth = innerWidth - useWidth;
                graphics.clipRect( useWidth, 0, innerWidth, innerHeight );
                graphics.translate( useWidth, 0 );
            } else {
                // A right icon sits flush with the payload's right edge. The label keeps its
                // origin and is clipped short of the icon.
                icon.paintItem( graphics,
                        innerWidth - icon.getPreferredWidth(),
                        ( innerHeight - icon.getPreferredHeight()) >> 1, flags );
                innerWidth = innerWidth - useWidth;
                graphics.clipRect( 0, 0, innerWidth, innerHeight );
            } // if
        } // if

        // rendererState holds the LabelSpec stored by validate, so validate has to run before
        // paint.
        final LabelSpec layout = ( LabelSpec )component.rendererState;
        theme.drawItem( graphics, layout, 0, 0, innerWidth, innerHeight,
                alignment, flags );
    } // paint
    
    /**
     * Pointer presses and releases on Toggleable components open
     * and close them.
     *
     * @param component UiComponent receiving the event.
     * @param event pointer event
     * @return true if event was handled
     */
    public final boolean handleMouse( final UiComponent component, final Point2D event ) {
        // Code 100 opens and 101 closes. Any pointer event on a Toggleable counts as handled, so
        // Frame keeps it as target until the 101 event.
        final int code = event.type;
        
        if ( component instanceof Toggleable ) {
            final Toggleable button = ( Toggleable )component;
            
            if ( code == 100 ) {
                button.open();
            } else if ( code == 101 ) {
                button.close();
            } // if
            
            return true;
        } else {
            return false;
        } // if
    } // handleMouse

    /**
     * During key event handling the delegate forwards the key results towrds
     * Toggleable components. Menu items of some types are also opened
     * by a sideward key.
     *
     * @param component UiComponent receiving the event.
     * @param event key event
     * @return true if event was handled
     */
    public final boolean handleKey( final UiComponent component,  final KeyEventInfo event ) {
        final int code = event.keyCode;
        
        if ( component instanceof Toggleable ) {
            final Toggleable button = ( Toggleable )component;
            
            // Key 5 opens and closes any Toggleable at once, as do ToggleMenuItem type 1 with key 4
            // and type 3 with key 3. Anything else returns false, and Frame passes the key to the
            // parent.
            if ( code == 5 ) {
                button.open();
                button.close();
                return true;
            } else if ( component instanceof ToggleMenuItem ) {
                final ToggleMenuItem item = ( ToggleMenuItem )component;
                final int type = item.type;

                if ( type == 1 ) {
                    if ( code == 4 ) {
                        button.open();
                        button.close();
                        return true;
                    } // if
                } else if ( type == 3 ) {
                    if ( code == 3 ) {
                        button.open();
                        button.close();
                        return true;
                    } // if
                } // if
            } // if
        } // if
        
        return false;
    } // handleKey

    /**
     * The preferred width includes the insets, the icon with its indent
     * and the width of the label.
     *
     * @param component UiComponent to be measured.
     * @return width in application pixels.
     */
    public final int getPreferredWidth( final UiComponent component, final XGraphics graphics ) {
        
        // Requires non-null insets, as paint and validate do.
        final Insets insets = component.getInsets();
        int result = insets.left + insets.right;
        LayoutItem icon;
        
        if (( icon = getIcon( component )) != null ) {
            result += icon.getPreferredWidth() +
                    theme.getIndent( 1 );
        } // if
        
        // The component has to be a ModelBoundItem, or the cast fails.
        final LabelSpec layout = ( ( ModelBoundItem )component ).getModel();
        result += theme.getWidth( graphics, layout );
        
        return result;
    } // getPreferredWidth

    /**
     * The preferred height is the larger one of icon and label height
     * plus the insets.
     *
     * @param component UiComponent to be measured
     * @return height in application pixels.
     */
    public final int getPreferredHeight( final UiComponent component, final XGraphics graphics ) {
        
        int usedHeight = 0;
        LayoutItem icon;
        
        if ((icon = getIcon( component )) != null ) {
            usedHeight = icon.getPreferredHeight();
        } // if
        
        final LabelSpec layout = ( ( ModelBoundItem )component ).getModel();
        int requiredHeight = theme.getHeight( graphics, layout );
        // E.g. icon 16 and label 12 give 16, plus top and bottom insets when there are any.
        int result = Math.max( usedHeight, requiredHeight );
        
        final Insets insets;
        if (( insets = component.getInsets()) != null ) {
            result += insets.top + insets.bottom;
        } // if
        
        return result;
    } // getPreferredHeight

    /**
     * Measures the label within the inner width of the component and
     * stores the result as renderer state of the component.
     *
     * @param component UiComponent to be measured.
     * @return always true.
     */
    public final boolean validate( final UiComponent component, final XGraphics graphics ) {
        
        final Insets insets = component.getInsets();
        final LabelSpec spec = ( ( ModelBoundItem )component ).getModel();
        // Measured against the inner width. The resulting LabelSpec is what paint and stateChanged read
        // back.
        component.rendererState =
                theme.measureItem( graphics, spec,
                component.boundsWidth - insets.left - insets.right );
        return true;
    } // validate

    /**
     * For Selectable components without a visible decor only the icon
     * region is repainted, all other components are repainted entirely.
     *
     * @param component UiComponent to be repainted.
     */
    public final void stateChanged( final UiComponent component ) {
        
        if ( component instanceof Selectable ) {
            LayoutItem decor = null;
            final LabelSpec layout;
            
            if (( layout = ( LabelSpec )component.rendererState ) != null ) {
                decor = layout.decor;
            } // if

            // Without a visible decor only the icon area is repainted, placed as in paint. That is
            // x 0 for a left icon, inner width minus icon width for a right one, centered
            // vertically.
            if ( ( decor == null ) || !decor.isVisible()) {
                final LayoutItem icon = getIcon( component );
                final int height = component.getInnerHeight();
                final int iconHeight = icon.getPreferredHeight();
                int x;
                
                if ( getAlignmentMode( component ) == ALIGN_LEFT ) {
                    x = 0;
                } else {
                    x = component.getInnerWidth() -
                            icon.getPreferredWidth();
                } // if
                
                component.repaintRegion ( x, ( height - iconHeight ) >> 1,
                        icon.getPreferredWidth(), iconHeight, true );
            } else { // have decor - do total repaint
                component.repaint();
            } // if
        } else {
            component.repaint();
        } // if
    } // stateChanged

    /**
     * Repaints the UiComponent when it gains the focus.
     *
     * @param component UiComponent to be repainted
     */
    public final void onFocusGained( final UiComponent component ) {
        component.repaint();
    } // onFocusGained

    /**
     * Repaints the UiComponent when it loses the focus.
     *
     * @param component UiComponent to be repainted
     */
    public final void onFocusLost( final UiComponent component ) {
        component.repaint();
    } // onFocusLost

    /**
     * The routine returns a border for the UiComponent in its current
     * interaction state.
     *
     * @param component UiComponent to be repainted
     * @return insets of the UiComponent's renderer
     */
    public final Insets getBorder( final UiComponent component ) {
        // Uses the same renderer choice as paint, so the border follows the component's current
        // state.
        return getAppearance( component ).getInsets();
    } // getBorder

    /**
     * The routine returns a Alignment object that describes how the label
     * is placed, depending on the type of the UiComponent.
     *
     * @param component UiComponent to be repainted
     * @return alignment of the label.
     */
    public final Alignment getAlignment( final UiComponent component ) {
        
        if ( component instanceof Button ) {
            return theme.getButtonAlignment();
        } else if ( component instanceof MenuItem ) {
            return theme.getMenuItemAlignment();
        } else if ( component instanceof TitleBarComponent ) {
            return theme.getTitleAlignment();
        } else {
            return theme.getLabelAlignment();
        } // if
    } // getAlignment

    /**
     * The routine returns the foreground Color for the UiComponent
     * in its current state.
     *
     * @param component UiComponent to be repainted
     * @return color, or null for other component types.
     */
    public final Color getForeground( final UiComponent component ) {
        final int flags = component.getRenderFlags();
        
        if ( component instanceof Button ) {
            return theme.getTextColor( flags );
        } else if ( component instanceof MenuItem ) {
            return theme.getLightColor( flags );
        } else if ( component instanceof TitleBarComponent ) {
            return theme.getTitleForeground();
        } else {
            return null;
        } // if
    } // getForeground

    /**
     * The method queries whether the renderer of the UiComponent paints
     * opaque for the current render flags.
     *
     * @param component the UiComponent painted by the renderer
     * @return flag forwarded to the generic Component
     */
    public final boolean isOpaque( final UiComponent component ) {
        // A component counts as opaque exactly when its renderer paints opaque for the current
        // flags.
        return getAppearance( component ).isOpaque(component.getRenderFlags());
    } // isOpaque

    /**
     * The routine decides what renderer to use for the UiComponent.
     * Normally an UiComponent is drawn using its own renderer.
     * Otherwise the routine selects a renderer matching the type
     * of the UiComponent.
     *
     * @param component UiComponent to be rendered.
     * @return renderer for the UiComponent.
     */
    private Renderer getAppearance( final UiComponent component ) {
        Renderer result;
        
        // A component's own renderer wins over the type defaults. The last branch casts to Label,
        // so other types without their own renderer fail there.
        if (( result = component.background ) == null ) {
            if ( component instanceof Button ) {
                result = theme.getFocusStyle();
            } else if ( component instanceof MenuItem ) {
                result = theme.getPressedStyle();
            } else if ( component instanceof TitleBarComponent ) {
                result = theme.getDefaultStyle();
            } else {
                result = theme.getRenderer( (( Label )component ).isOpaque());
            } // if
        } // if
        
        return result;
    } // getAppearance

    /**
     * The method maps the type of a ToggleMenuItem to an index value.
     * Other components get 0.
     *
     * @param component UiComponent to be mapped.
     * @see ToggleMenuItem
     */
    public final int getPopupDirection( final UiComponent component ) {
        
        if ( !( component instanceof ToggleMenuItem )) {
            return 0;
        } else {
            final ToggleMenuItem model = ( ToggleMenuItem )component;
            int which = 0;
            
            // Types not listed give 0.
            switch( model.type ) {
                case 1 :
                    which = 8;
                    break;
                case 2 :
                    which = 8;
                    break;
                case 3 :
                    which = 4;
                    break;
                case 4 :
                    which = 8;
                    break;
                case 5 :
                    which =  1;
                    break;
                case 6 :
                    which = 2;
                    break;
            } // switch
            
            return which;
        } // if
    } // getPopupDirection

    /**
     * The method returns the icon of the UiComponent. Without an own icon
     * a default one of the theme is used, depending on the type.
     *
     * @param component UiComponent to be painted
     * @return icon, or null if there is none
     */
    private LayoutItem getIcon( final UiComponent component ) {
        LayoutItem result = null;
        
        // The first matching type wins, so the order of the checks decides for components that
        // match several types.
        if ( component instanceof ToggleButton ) {
            final ToggleButton item = ( ToggleButton )component;
            if (( result = item.icon ) == null ) {
                result = theme.getItemInfo( 6 );
            } // if
        } else if ( component instanceof SelectableControl ) {
            final SelectableControl item = ( SelectableControl )component;
            if (( result = item.icon ) == null ) {
                result = theme.getItemInfo( 7 );
            } // if
        } else if ( component instanceof CheckableItem ) {
            final CheckableItem item = ( CheckableItem )component;
            if (( result = item.icon ) == null ) {
                result = theme.getItemInfo( 6 );
            } // if
        } else if ( component instanceof SelectableItem ) {
            final SelectableItem item = ( SelectableItem )component;

            if (( result = item.icon ) == null ) {
                result = theme.getItemInfo( 7 );
            } // if
        } else if ( component instanceof ToggleMenuItem ) {
            final ToggleMenuItem item = ( ToggleMenuItem )component;
            // Types not listed keep -1 and get no icon, so callers receive null.
            int which = -1;
            
            switch( item.type ) {
                case 1 :
                    which = 11;
                    break;
                case 2 :
                    which = 11;
                    break;
                case 3 :
                    which = 10;
                    break;
                case 4 :
                    which = 11;
                    break;
                case 5 :
                    which = 8;
                    break;
                case 6 :
                    which = 9;
                    break;
            } // switch
            
            if ( which != -1 ) {
                result = theme.getItemInfo( which );
            } // if
        } // if
        
        return result;
    } // getIcon

    /**
     * Delivers integer value indieating on which side of the item
     * the icon is drawn. 0 means the left side, 1 means the right side.
     *
     * @param component UiComponent to be painted
     * @return side of the icon
     */
    private static int getAlignmentMode( final UiComponent component ) {
        
        if ( component instanceof ToggleMenuItem ) {
            final int value = (( ToggleMenuItem )component).type;
            
            // Only type 6 puts the icon on the left; every other ToggleMenuItem type puts it on
            // the right. paint and stateChanged both place the icon by this result.
            if ( value == 6 ) {
                return ALIGN_LEFT;
            } else {
                return ALIGN_RIGHT;
            } // if
        } else {
            return ALIGN_LEFT;
        } // if
    } // getAlignmentMode
    
    // Members ..............................................................
    
    private StyleSheet theme;
    
    private static int ALIGN_LEFT = 0;
    
    private static int ALIGN_RIGHT = 1;
    
} // WidgetRenderer
