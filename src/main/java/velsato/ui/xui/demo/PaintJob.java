package velsato.ui.xui.demo;

/**
 * A paint job describes a drawing job to be executed on top of a subtree
 * of UiComponents. It holds the component chain from the root of the tree
 * down to the source component and the region to be repainted.
 */
public final class PaintJob {
    /** the index of the first visible<sup>*</sup> component on the chain 
	 * <p>
     * <sup>*)</sup> meaning the component is considered to be visible 
     * inside its own coordinate system.  
     */
    private int firstVisible = 0;
    
    /** the component chain from parent to source */
    private UiComponent[] chain;

    /** the index of the current step */
    private int index = 0;

    /**
     * the x-coordinate inside the current component.
     */
    public int offsetX;

    /**
     * the y-coordinate inside the current component.
     */
    public int offsetY;

    /**
     * the width of the area to paint.
     */
    public int areaWidth;
    
    /**
     * the height of the area to paint.
     */
    public int areaHeight;


    /**
     * whether to continue the job or stop after the current component
     * has painted. 
     */
    private boolean hasNext = true;

    /**
     * Construct a new PaintJob for the given source component and region.
     * @param startAt the source component of the job
     * @param depth the number of ancestors of the source component
     * @see UiComponent
     */
    private PaintJob(UiComponent startAt, int x, int y, int w, int h, int depth) {
		offsetX = x;
		offsetY = y;
		areaWidth = w;
		areaHeight = h;

        // build the chain from the root down to the source
        chain = new UiComponent[depth+1];
        // The chain is filled from the source at index depth up to the root at 0. firstVisible
        // ends at the interactive component nearest the source, or stays 0 if none is interactive.
        boolean visible=false;
        UiComponent c = startAt;
        for (int i=depth;i>=0;i--) {
            chain[i]=c;
            if (! visible && c.paintsWholeBounds()) {
                firstVisible=i;
                visible=true;
            }
            c=c.parent;
        } 
    }


	/**
	 * Create a new paint job if possible.
	 *
	 * @param source 	the source component to start with
     * @param x1        the left top x-coordinate of the region
     * @param y1        the left top y-coordinate of the region
     * @param w         the width of the region
     * @param h         the height of the region
     * @param clip      whether to clip the region to the source's insets or not
     * @return A fully initialized paint job or null if no paint job can be issued or would do 
     *         meaningless work.
     */
    public static PaintJob create(UiComponent source, int x1, int y1, int w, int h, boolean clip) {
		// Walks from the source up to the root. At each step the region is cropped to the
		// component's inner bounds and converted to parent coordinates, and depth counts the
		// steps.
		int depth=0;
		UiComponent c = source;
		// Only the source's enabled and suspended state is checked; the ancestors' state is not.
		while (source.isEnabled() && ! source.isSuspended()) {
			Insets ins=null;
        	if (clip) ins=c.getInsets();
        	int bw = c.boundsWidth;
			int bh  = c.boundsHeight;
			if (ins!=null) {
            	bw -= ins.left+ins.right;
            	bh -= ins.top+ins.bottom;
        	}
        	// crop region (if necessary) to valid dimensions (inner-bounds, padding applied) of the component:
        	if (x1<0) {
            	// Example: x1=-5 with w=20 becomes x1=0 with w=15.
            	w+=x1;
            	x1=0;
        	}
        	if (y1<0) {
        		h+=y1;
        	    y1=0;
        	}
	        // Example: inner width 50, x1=40 and w=20 give w=10.
	        if (x1+w>bw) {
        		w=bw-x1;
        	}
	        if (y1+h>bh) {
        	    h=bh-y1;
	        }

        	// it's an invalid region?
			if (w<=0 || h<=0) return null;
        	// from now on, the clip rectangle is relative to the parent component's position...
	        x1+=c.boundsX;
        	y1+=c.boundsY;
        	if (ins!=null) {
            	// ...unless there's some padding - then the graphics origin is shifted.
	            x1+=ins.left;
            	y1+=ins.top;
	        }
        	// Only the source may skip its insets; every ancestor's insets always crop.
        	clip=true;

			UiComponent parent;
			
			// if the parent is null and it isn't the desktop we have an invalid chain.
			if ((parent=c.parent)==null) {
        		// Only a chain that ends at the Desktop instance yields a job. A detached tree
        		// gives null.
        		if (c == Desktop.getInstance()) return new PaintJob(source, x1, y1, w, h, depth);
        		else return null;
	        }
			depth++;
			c=parent;
		}
		
		// the source component is disabled or suspended:
		return null;
    }


    /**
     * Get the next component of the current paint job.
     * @return get the next component to paint on as a part of the current region update.
     */
    public final UiComponent next() {
        index++;
        if (index>= chain.length) {
            hasNext=false;
            return null;
        }
        UiComponent c = chain[index];
        // adjust the origin for the subroutine
		offsetX -= c.boundsX;
		offsetY -= c.boundsY;
        return c;
    }

    /**
     * Indicates whether the current component should use
     * the current clip rectangle to paint or if it should
     * create an offsetted clip. 
     */
    public final boolean isWithinClip() {
        if (index<=firstVisible) {
            return true;
        }
        return false;
    }   

    /**
     * Retrieve the current component in the repaint hierarchy. Return
     * null if the job has ended.
     * @return the component.
     */
    public final UiComponent current() {
        if (index>=chain.length) return null;
        return chain[index];
    }    

    /**
     * Let the current component of the job paint the region.
     */
    public final void paintCurrent() {
        // After next() has run past the end of the chain, this does nothing.
        if (hasNext) {
            UiComponent c=current();
            c.runPaintJob(this);
        }
    }

    /**
     * Returns a human-readable name of this class.
     */
    public final String toString() {
        return "PaintJob";
    }
}
