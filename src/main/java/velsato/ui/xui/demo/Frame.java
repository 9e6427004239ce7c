package velsato.ui.xui.demo;

/**
 * <p>The class represents a Frame that acts as main component on the desktop.
 * All ui interactions relevant to graphics and input are channelled through
 * frame instances.</p>
 * 
 * <p>Key events are passed to the focus controller registered with the frame,
 * pointer events are passed to the component below the pointer.</p>
 */
public class Frame extends Container {
    
    // Constructors ...............................................
    
    public Frame() {
        this( null );
    } // Frame
    
    
    /**
     * The frame is its own container and covers the whole desktop, starting at 0,0.
     */
    public Frame( final Layout layout) {
        super( layout );
        setContainer( this );
        manager = Desktop.getInstance();
        focusManager = null;
        // Flag 1 is the one setEnabled sets and clears. A new frame starts with it cleared and is
        // not yet known to the desktop.
        setFlag( 1, false );
        setSize( manager.boundsWidth, manager.boundsHeight );
        setLocation( 0, 0 );
    } // Frame

    // Methods ....................................................
    
    /**
     * En<i>/dis</i>ables the display, en<i>/de</i>queuing it to/from the
     * Manager
     */
    public final void setEnabled( final boolean enabled ) {
        // Acts only on a change of state, so repeated calls neither register the frame twice nor
        // fire the event again. Enabling sets the flag before the desktop makes the frame current
        // and fires 201. Disabling removes the frame from the desktop first, then clears the flag
        // and fires 202.
        if ( isEnabled() != enabled ) {
            if ( enabled ) {
                setFlag( 1, true );
                // A press that hid the frame left it as its own target: a new showing starts without.
                cachedTarget = null;
                manager.setCurrentWindow( this );
                fireActionEvent( 201 );
            } else {
                manager.removeWindow( this );
                setFlag( 1, false);
                fireActionEvent( 202 );
            } // if
        } // if
    } // setEnabled
    
    /**
     * Takes the desktop as parent and uses its factory.
     */
    public final void refresh() {
        parent = manager;
        setFactory( manager.getFactory());
    } // refresh
    
    /**
     * Key events are passed to the component focused by the controller and
     * up its parents until one of them handles the event. Without a focused
     * component the Frame handles the event itself; without a controller the
     * event is dropped.
     */
    public final void dispatchEvent( final KeyEventInfo event ) {
        UiComponent target;
        
        // Without a focus manager the key event is dropped.
        if ( focusManager == null ) {
            return;
        }  else if (( target = focusManager.getFocus()) == null ) {
            handleInput( event );
        } else {
            boolean handled = false;
            
            // Bubbles up the parent chain. Running past the root (a null parent) also ends the
            // loop, and the event stays unhandled.
            while ( !handled ) {
                handled = target.handleInput( event );
                if ( !handled ) {
                    target = target.parent;
                    handled = target == null;
                } // if
            } // while
        } // if
    } // dispatchEvent
    
    /**
     * In case of Pointer events the hierarchy is traversed, first to find the
     * target UiComponent, then back up to a component that handles the event.
     * The pointer coordinates are translated to be relative to the target and,
     * while walking back up, relative to each parent in turn. A component that
     * handled an event keeps receiving the pointer events until the release.
     */
    public final void dispatchPointer( final Point2D point ) {
        UiComponent selectable;
        
        // A component that handled a pointer event other than 101 is cached. It then receives
        // every following event directly, without hit testing, up to and including the 101 event.
        if ( cachedTarget == null ) {
            
            // build offset by deph-first traversal into hierarchy
            UiComponent selected;
            UiComponent child;
            Container   container = this;
            int         offsetX;
            int         offsetY;
            Insets      insets;
            
            selected  = this;
            // Screen coordinates become relative to the frame's content area: bounds first, then
            // insets. E.g. point x 50, frame at x 10 with left inset 2 gives 38.
            offsetX   = point.startX;
            offsetY   = point.startY;
            offsetX  -= boundsX;
            offsetY  -= boundsY;
            if (( insets = selected.getInsets()) != null ) {
                offsetX -= insets.left;
                offsetY -= insets.top;
            } // if
            
            while ( container != null ) {
                // Each level hit-tests in its container's content coordinates, then subtracts the
                // child's bounds and insets. Ends at a leaf or where no child lies under the
                // point; the frame itself is the fallback target.
                if (( child = container.getChildAt
                        ( offsetX, offsetY )) != null ) {
                    selected = child;
                    offsetX -= selected.boundsX;
                    offsetY -= selected.boundsY;
                    
                    if (( insets = selected.getInsets()) != null ) {
                        offsetX -= insets.left;
                        offsetY -= insets.top;
                    } // if
                    
                    if ( child instanceof Container ) {
                        container = ( Container )child;
                    } else {
                        container = null;
                    } // if
                } else {
                    container = null;
                } // if
            } // while
            
            // second run finds selectable UiComponent and converts coordinates
            // to ones relative to it, if necessary
            selectable = selected;
        } else {
            selectable = cachedTarget;
        }
        
        if ( selectable != null ) {
            Point payloadOffset;
            
            // The offsets above only serve hit testing. The point itself is made relative to the
            // target here, using the target's absolute position.
            if (( payloadOffset = selectable.getAbsolutePosition()) != null ) {
                point.translate( -payloadOffset.x, -payloadOffset.y );
            } // if
            
            if ( cachedTarget == null ) {
                boolean handled = false;
                
                while ( !handled ) {
                    if ( selectable == null ) {
                        return;
                    } else {
                        // A focusable component takes the focus and counts as handled, yet an
                        // active one still gets the message. A component that is not active
                        // ends the walk without getting the event.
                        if ( selectable.isFocusable()) {
                            selectable.requestFocus();
                            handled = true;
                        } // if
                        
                        if ( selectable.isActive()) {
                            handled |= selectable.handlePointer( point );
                            
                            if ( !handled ) {
                                // Undoes the descent for one level: adding this component's bounds
                                // and insets makes the point relative to its parent.
                                int boundsX = selectable.boundsX;
                                int boundsY = selectable.boundsY;
                                Insets insets;
                                
                                if (( insets = selectable.getInsets()) != null ) {
                                    boundsX += insets.left;
                                    boundsY += insets.top;
                                } // if
                                point.translate( boundsX, boundsY );
                                selectable = selectable.parent;
                            } else {
                                if ( point.type != 101 ) {
                                    cachedTarget = selectable;
                                } // if
                            } // if
                        } else {
                            handled = true;
                        } // if
                    } // if
                } // while
            } else {
                // The release still reaches the captured target, but the cache is cleared first so
                // the next press is hit-tested again.
                if ( point.type == 101 ) {
                    cachedTarget = null;
                } // if
                
                selectable.handlePointer( point );
            }
        } // if
    } // dispatchPointer

    /**
     * Sets the controller responsible for managing focusable UiComponents asigned
     * for this Frame. The focus of a previously registered controller is
     * taken over. Without a controller key events are dropped.
     */
    public final void setFocusManager( final FocusManager controller ) {
        // The frame becomes the controller's root, and the focus of the previous controller is
        // carried over.
        controller.setRoot( this );
        
        if ( focusManager != null ) {
            controller.setFocus( focusManager.getFocus());
        } // if
        
        focusManager = controller;
    } // setFocusManager

    /**
     * Retrieves the actual controller responsible for focus management of
     * the Frame.
     */
    public final FocusManager getFocusManager() {
        return focusManager;
    } // getFocusManager
    
    public String toString() {
        if ( name != null ) {
            return "Frame ( ".concat( name ).concat( " )" );
        } else {
            return "Frame ( unnamed )";
        } // if
    } // toString
    
    // Members .....................................................
    
    private UiComponent cachedTarget;
    
    public Desktop manager;
    public FocusManager focusManager;
    
} // Frame
