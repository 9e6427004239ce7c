package velsato.ui.xui.demo;

import java.util.Vector;

import velsato.graphics.Image;
import velsato.graphics.XGraphics;
import velsato.lang.Math;
import velsato.lang.ThreadExt;

/**
 * Component for diaply of a sequnce of images.
 * Images can be added at runtime and are displayed in an endless
 * loop. The time between displays is controlled solely by a thread.
 */
public final class SlideShow extends UiComponent implements Runnable {
    
    // Constructors .............................................
    
    public SlideShow() {
        images = new Vector();
    } // Slideshow
    
    // Methods ..................................................
    
    public final void addImage( final Image image ) {
        images.add( image );
    } // addImage
    
    /**
     * Shares its lock with run, which takes it only to repaint. Returns null when there are no
     * images.
     */
    private synchronized Image nextImage() {
        final int size = images.size();
        if ( size == 0 ) {
            return null;
        } // if
        
        switch ( mode ) {
            case 0 :
                index += 1;
                break;
            case 1 :
                // Adding size - 1 steps back by one while keeping index non-negative for the
                // modulo. E.g. with size 5, 0 becomes 4. Starting from size, the first image shown
                // is the last one.
                index += size - 1;
                break;
            case 2 :
                // Turns at both ends. E.g. size 3 starting from -1 gives 0, 1, 2, 1, 0, 1.
                if ( direction == 0 ) {
                    if ( index == ( size - 1 )) {
                        index -= 1;
                        direction = 1;
                    } else {
                        index += 1;
                    } // if
                } else { // revrese round
                    if ( index == 0 ) {
                        index += 1;
                        direction = 0;
                    } else {
                        index -= 1;
                    } // if
                } // if
                break;
            case 3 :
                index = 0; 
                Math.rnd( size );
                break;
        } // switch
        index = index % size;
        return ( Image )images.get( index );
    } // nextImage
    
    public final void setEnabled( final boolean enabled ) {
        // Set first so the loop in run sees the new state. On disabling, the interrupted sleep
        // leads to one more repaint, then the loop ends.
        running = enabled;
        
        if ( isEnabled() && !enabled ) {
            if ( thread != null ) {
                thread.interrupt();
                // Dropped at once, so the old thread ends even when an enable follows before it
                // has woken up and read running.
                thread = null;
            } // if
            super.setEnabled( enabled );
        } else if ( !isEnabled() && enabled ) {
            // The start indices make the first image shown the first one (modes 0 and 2) or the
            // last one (mode 1).
            switch ( mode ) {
                case 0 :
                    index = -1;
                    break;
                case 1 :
                    index = images.size();
                    break;
                case 2 :
                    index = -1;
                    direction = 0;
                    break;
            } // switch
            super.setEnabled( enabled );
            // Each enable starts a new thread at the lowest priority.
            thread = new Thread( this );
            thread.setPriority( Thread.MIN_PRIORITY );
            thread.start();
        } // if
    } // setEnabled
    
    public final void run() {
        // A thread that a later enable has replaced ends too.
        while ( running && thread == Thread.currentThread()) {
            try {
                ThreadExt.sleep( delay );
            } catch ( InterruptedException e ) {}
            synchronized ( this ) {
                // The image advances in paintContent. So every repaint, including ones not caused
                // by this thread, moves the show on by one.
                repaint();
            } // synchronized
        } // while
    } // run

    public final void paintContent( final XGraphics graphics ) {
        graphics.clearRect( 0, 0, boundsWidth, boundsHeight );
        Image next;
        
        if (( next = nextImage()) != null ) {
            int x;
            int y;
            
            if ( layoutMode == 1 ) {
                Alignment alignment;
                if (( alignment = getAlignment()) == null ) {
                    alignment = Alignment.CENTER;
                } // if
                
                x = alignment.alignX( 0, boundsWidth, next.getWidth());
                y = alignment.alignY( 0, boundsHeight, next.getHeight());
            } else {
                x = Math.rnd( boundsWidth - next.getWidth());
                y = Math.rnd( boundsHeight - next.getHeight());
            } // if
            
            next.draw( graphics, x, y );
        } // if
    } // paintContent

    public final boolean paintsWholeBounds() {
        return true;
    } // paintsWholeBounds

    // Members ...................................................

    private Vector images;
    private volatile boolean running = false;
    private volatile Thread thread;
    private int delay = 5000;
    
    /**
     * Order in which images are displayed: 0 forward, 1 backward,
     * 2 back and forth.
     */
    private int mode = 0;
    
    /**
     * Placement of painted images: 1 keeps all images at the position
     * given by the style, any other value places them randomly.
     */
    private int layoutMode = 1;
    
    private int index = -1;
    private int direction = 0;

} // SlideShow
