package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * The class offers a container that provides scrolling views for a subordinate
 * UiComponent. The scrollbars may be declared with eiher horizontal or vertical
 * orientation. It has a viewport to provide the actual scrolling functionality.
 * The system delegates updates of scrollbar positions and pointer interactions
 * with the scrollbars to the viewport.
 */
public final class ScrollPane extends Panel implements ActionListener {
    
    // Constructors .........................................................
    
    /**
     * Constructs a ScrollPane for the given widget with the default
     * scrollbar policies.
     */
    public ScrollPane( final UiComponent widget ) {
        // Policies 2 and 10 create both scrollbars.
        this( widget, 2, 10 );
    } // ScrollPane
    
    private ScrollPane( final UiComponent widget,
            final int hPolicy, final int vPolicy ) {
        
        horizontalPolicy = hPolicy;
        verticalPolicy = vPolicy;
        viewport = new Viewport( widget );
        addWithConstraint( viewport, "v" );
        
        Scrollable scrollable = null;
        if ( widget instanceof Scrollable ) {
            scrollable = ( Scrollable )widget;
        } // if
        
        // Vertical policy 8 and horizontal policy 0 leave that bar null, so every use of the bars
        // checks for null.
        if ( vPolicy != 8 ) {
            verticalBar = new IndexedSelection( 2 );
            verticalBar.addStateListener( this );

            if ( scrollable != null ) {
                // With a Scrollable widget, one step moves by one content part that should not be
                // split; otherwise by 1.
                verticalBar.step = scrollable.getScrollStepHeight();
            } else {
                verticalBar.step = 1;
            }
            addWithConstraint( verticalBar, "sY" );
        } // if
        
        if ( hPolicy != 0 ) {
            horizontalBar = new IndexedSelection( 1 );
            horizontalBar.addStateListener( this );
            
            if ( scrollable != null ) {
                horizontalBar.step = scrollable.getScrollStepWidth();
            } else {
                horizontalBar.step = 1;
            }
            addWithConstraint( horizontalBar, "sX" );
        } // if
        
        // Registered last, so viewport events only arrive once the bars exist.
        viewport.addStateListener(this );
    } // ScrollPane
    
    // Methods ..............................................................
    
    /**
     * After rendering the panel gets the actual viewport scroll position
     * as well as the clipping values. The state of the scrollbars is then
     * updated according to the result.
     *
     * @return the result of painting the panel
     */
    public final boolean validate( final XGraphics graphics ) {
        boolean result = super.validate( graphics );
        updateBars();
        updatePositions();
        return result;
    } // validate
    
    /**
     * ScrollPane listens to events on its subordinates - the scrollbars
     * and the viewport and processes the actions according to the role
     * and event source. Only some of the predefined viewport event propagate
     * to the scrollbars, to make sure states remain uptotdate.
     */
    public final void actionPerformed( final ActionEvent event ) {
        final Object source = event.source;
        final int code = event.actionId;
        
        if ( source == viewport ) {
            // Event 21 updates bar ranges and positions, event 20 only positions. Other viewport
            // events do not reach the bars.
            if ( code == 21 ) {
                updateBars();
                updatePositions();
            } else if ( code == 20 ) {
                updatePositions();
            } // if
        } else if ( source == horizontalBar ) {
            // Bar event 4 scrolls the viewport on that bar's axis and keeps the other coordinate.
            if ( code == 4 ) {
                viewport.scrollTo( horizontalBar.value, viewport.offsetY );
            } // if
        } else if ( source == verticalBar ) {
            if ( code == 4 ) {
                viewport.scrollTo( viewport.offsetX, verticalBar.value );
            } // if
        } // if
    } // actionPerformed
    
    private void updateBars() {
        
        if ( horizontalBar != null ) {
            final int innerWidth = viewport.getInnerWidth();
            final int contentWidth = viewport.getContentWidth();
            horizontalBar.setMin( 0 );
            
            // The range runs from 0 to content size minus inner size. E.g. content 300 and inner
            // 100 give 0..200. Content that fits gives max 0 and an inactive bar.
            if ( innerWidth < contentWidth ) {
                horizontalBar.setMax( contentWidth - innerWidth );
                horizontalBar.setActive( true );
            } else {
                horizontalBar.setMax( 0 );
                horizontalBar.setActive( false );
            } // if

            // The inner size is handed to the bar on every update, whether it scrolls or not.
            horizontalBar.setExtent( innerWidth );

            if ( horizontalBar.isSuspended()) {
                horizontalBar.setFlag( 16, true );
            } // if
        } // if
        
        if ( verticalBar != null ) {
            final int innerHeight = viewport.getInnerHeight();
            final int contentHeight = viewport.getContentHeight();
            verticalBar.setMin( 0 );
            
            if ( innerHeight < contentHeight ) {
                verticalBar.setMax( contentHeight - innerHeight );
                verticalBar.setActive( true );
            } else {
                verticalBar.setMax( 0 );
                verticalBar.setActive( false );
            } // if

            verticalBar.setExtent( innerHeight );

            if ( verticalBar.isSuspended()) {
                verticalBar.setFlag( 16, true );
            } // if
        } // if
    } // updateBars
    
    private void updatePositions() {
        
        if ( horizontalBar != null ) {
            // Both callers run this after updateBars, so the scroll position is set against the
            // current range.
            horizontalBar.setValue( viewport.offsetX );
            
            if ( horizontalBar.isSuspended()) {
                horizontalBar.setFlag( 16, true );
            } // if
        } // if
        
        if ( verticalBar != null ) {
            verticalBar.setValue( viewport.offsetY );
            
            if ( verticalBar.isSuspended()) {
                verticalBar.setFlag( 16, true );
            } // if
        } // if
    } // updatePositions

    public String toString() {
        if ( name != null ) {
            return "ScrollPane ( ".concat( name ).concat( " )" );
        } else {
            return "ScrollPane ( unnamed )";
        } // if
    }

    /*-------------------------------------------------------
     * Members
     *-------------------------------------------------------*/
    
    /**
     * The viewport for the scrollpane.
     */
    public Viewport viewport;
    
    /**
     * The scrollbars of the scrollpane.
     */
    public IndexedSelection horizontalBar;
    
    public IndexedSelection verticalBar;
    
    /**
     * Scrollbar policies for the horizontal and the vertical direction.
     */
    public int horizontalPolicy;
    public int verticalPolicy;
    
} // ScrollPane
