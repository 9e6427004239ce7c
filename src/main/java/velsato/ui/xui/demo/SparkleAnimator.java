/*
 * While enabled, a minimum-priority background thread keeps requesting repaints, and each paint
 * draws count 16-pixel squares in the component's color at grid-aligned spots from Math.rnd.
 * setEnabled starts a new thread when the component goes from disabled to enabled, and interrupts
 * the current thread on the reverse change. run checks both running and the thread field, so
 * either change ends its loop.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;
import velsato.lang.Math;
import velsato.lang.ThreadExt;

public final class SparkleAnimator extends UiComponent implements Runnable {
    
    private int count;
    private Color color = Color.BLACK;
    /**
     * Volatile because setEnabled writes these on the caller's thread while run reads them on the
     * worker thread.
     */
    private volatile Thread thread;    
    private volatile boolean running;
    
    public SparkleAnimator() {
        // The public constructor uses 10 squares per paint.
        this(10);
    }
    
    private SparkleAnimator(int count) {
        this.count = count;
    }
    
    public final void setEnabled(boolean enabled) {        
        running = enabled;
        
        if (isEnabled() && !enabled){            
            if (thread != null){
                thread.interrupt();
            }
            super.setEnabled(enabled);
        } else if (!isEnabled() && enabled){
            super.setEnabled(enabled);
            thread = new Thread(this);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
    }
        
    public final void run() {
        // A thread that a later enable has replaced ends too.
        while (running && thread == Thread.currentThread()) {
            synchronized (this) {
            	repaint();
                try {
                    ThreadExt.sleep(1);
                } catch (InterruptedException e) {}
            }
        }
    }
    
    public final void paintContent(XGraphics g) {
        g.setColor(color);
        
        int width = boundsWidth;
        int height = boundsHeight;
        
        for (int i = 0; i < count; ++i) {
            // Masking with 0xfff0 clears the low four bits, snapping each square's corner onto a
            // 16-pixel grid.
            g.fillRect(Math.rnd(width) & 0xfff0,
                       Math.rnd(height) & 0xfff0,
                       16, 16);
        }
    }
    
    public final boolean paintsWholeBounds() {
    	return true;
    }

}
