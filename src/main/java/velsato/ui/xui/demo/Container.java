package velsato.ui.xui.demo;

import java.util.Vector;

import velsato.graphics.XGraphics;

/**
 * A container component is a visual component that can store other UI components. 
 * It provides the necessary methods to insert, remove and retrieve components of
 * its subtree. 
 * <p>
 * Container components share a common behavior with all other UI components and 
 * therefore inherit only from the base UiComponent class. The 'Container' class is
 * not sealed, so it's partially possible to create custom containers with special
 * capabilities. Note though, that this only concerns the non-final part of the class. 
 */
public class Container extends UiComponent {

    /** The backing storage for children */
    public Vector children=new Vector();
    
    /** Defines the layout model of this container */
    public Layout layout;

    /**
     * Construct a new container with no layout. The 
     * default layout of a container is 'null'.
     * @see #setLayout
     */
    public Container() {
    }
    
    /**
     * Construct a new container with a new layout.
     * @see #setLayout
     */
    public Container(Layout layout) {
        setLayout(layout);
    }

    
//
//  UiComponent implementation:
//
    /**
     * Suspend a container and all of its children. 
     */
    public final void suspend() {
        // Own state changes first, then each child; the child count is read once before the loop.
        super.suspend();
        int count = getChildCount();
        for (int i=0;i<count;i++) {
            getChild(i).suspend();
        }   
    }
    /**
     * Resume a container and all of it's children.
     */
    public final void resume() {
        super.resume();
        int count = getChildCount();
        for (int i=0;i<count;i++) {
            getChild(i).resume();
        }   
    }
    
    /**
     * Sets the container of a container and all of it's children.
     */
    public final void setContainer(Frame container) {
        // Every descendant gets the same Frame, not its direct parent.
        super.setContainer(container);
        int count = getChildCount();
        for (int i=0;i<count;i++) {
            getChild(i).setContainer(container);
        }   
    }

	/**
	 * Indicates whether this component is ready to be painted. Containers that use a layout
	 * ask the layout whether it can animate.
	 */
	public boolean isReady() {
		// Without a layout a container is always ready to paint.
		if (layout != null) {
			return layout.canAnimate();
		}
		return true;
	}

    /**
     * Paints the specified region of the subtree on the given graphics buffer. 
     * The painting job doesn't belong to this container. It belongs to a source
     * component down in the tree. The container paints itself and the requested
     * region, but leaves out the child hierarchy in the upwards direction.
     * <p>
     * The method is final, so it can't be overwritten by subclasses. To achieve
     * custom container drawing derived classes are advised to implement the 
     * customization in paintDecor.
     */
    public final void paintRegion(PaintJob job, XGraphics g) {
        // if 'this' is the current component of the job and we're enabled and 
        // not suspended, either pass the job on to the next component of the
        // chain or paint our own content.
        UiComponent next;
        // The job is handled only when it currently stands on this container. A disabled or
        // suspended container ends the job here, so nothing below it is painted.
        if (job.current()==this && isEnabled() && !isSuspended()) {            
            // next() advances the job and moves its offsets into the child's coordinates, so it
            // must run only once per step.
            if ((next=job.next())!=null) {
                applyStyle(g);

				boolean ready=isReady();
				// Once the job is past its first visible component, this container draws its decor
				// and the siblings around the source. Before that point it draws locally only when
				// it is ready.
				boolean doLocalPainting= ! job.isWithinClip() || ready;
				if (doLocalPainting) {
					// save the graphics state
	                int xt = g.getTranslateX();
	                int yt = g.getTranslateY();
	                int cx = g.getClipX();
	                int cy = g.getClipY();
	                int cw = g.getClipWidth();
	                int ch = g.getClipHeight();
					int fg = g.getColor();
					int bg = g.getBackground();
					int mode = g.getDrawMode();
					Object font = g.getFont();

	                // apply decoration and content
	                if (! job.isWithinClip()) {
	                    paintDecor(g);
	                    // translate takes a delta, so translating by the difference to the saved
	                    // values puts the origin back at the saved point.
	                    g.translate(xt-g.getTranslateX(), yt-g.getTranslateY());
	                    g.setClip(cx, cy, cw, ch);
	                    g.setColor(fg);
	                    g.setBackground(bg);
	                    g.setDrawMode(mode);
						g.setFont(font);

						if (ready) {
							// Children before next are drawn first and children after it come
							// later in paintChildrenAfter, which keeps the stacking order around
							// the source.
							paintChildrenBefore(next, g);
						}
	                }
	                // The origin moves to the child's top-left corner, shifted by the insets,
	                // because children sit inside the padded area.
	                g.translate(next.boundsX, next.boundsY);
                    Insets ins= getInsets(); 
                    if (ins!=null) {
                        g.translate(ins.left, ins.top);
                    }
	                next.paintRegion(job, g);
					
					//restore the graphics
					if (ready) {
		                // Restoring matters only when siblings after next are drawn. When the
		                // container is not ready, the state is left as the child left it.
		                g.translate(xt-g.getTranslateX(), yt-g.getTranslateY());
		                g.setClip(cx, cy, cw, ch);
						g.setColor(fg);
						g.setBackground(bg);
						g.setDrawMode(mode);
						g.setFont(font);
						paintChildrenAfter(next, g);
					}
				}
				else {
	                // Without local painting the job only descends, with the same translation as
	                // above and no saved state.
	                g.translate(next.boundsX, next.boundsY);
                    Insets ins= getInsets(); 
                    if (ins!=null) {
                        g.translate(ins.left, ins.top);
                    }
	                next.paintRegion(job, g);
				} 
            }
            else {
                // we're the last component of the job, so we 
                // apply the style attributes and paint our content.
                applyStyle(g);
                // This container is the source of the job, so it repaints its decor and every
                // child.
                paintContent(g);
            } 
        }
    }
        
    /**
     * Paints the background and the border of a container. This method provides a means of
     * visual customization for a broad range of containers and could be used for visual 
     * effects. It must always be called <em>before</em> the composition of children is 
     * drawn.
     * <p>Please note that the given graphics context will be translated to the top 
     * left corner of the bounds rectangle. A subclass must respect this.
     * @param g The graphics context.
     */
    public void paintDecor(XGraphics g) {
        // Without a renderer no decor is drawn.
        if (renderer!=null) {
            renderer.paint(this, g);
        }
    }

	/** Paints the children of the container up to the excluded one */
	private void paintChildrenBefore(UiComponent exclude, XGraphics g) {
        // clip to the inner bounds of the container so children don't 
        // paint over the insets region.        
        Insets ins= getInsets();
        if (null!=ins) {
            // Example: 100x40 bounds with left and right insets of 2 and top and bottom insets of
            // 3 give a 96x34 inner area at 2,3.
            int w = boundsWidth-ins.left-ins.right;
            int h = boundsHeight - ins.top - ins.bottom;
            g.clipRect(ins.left, ins.top, w, h);
            g.translate(ins.left, ins.top);
        }

        // With an empty clip no child can be visible, so the loop is skipped.
        if (! g.isClipRectEmpty()) {        
            int xt = g.getTranslateX();
            int yt = g.getTranslateY();
            int cx = g.getClipX();
            int cy = g.getClipY();
            int cw = g.getClipWidth();
            int ch = g.getClipHeight();
			int fg = g.getColor();
			int bg = g.getBackground();
			int mode = g.getDrawMode();
			Object font = g.getFont();

			// The loop stops at the excluded child or at the first null past the end. With exclude
			// null, every child is painted. State is restored after each child because paint may
			// change it.
			int i=0;
            boolean loop=true;
            while (loop ) {
                UiComponent c = getChild(i++); 
				if (exclude!=c && c!=null) {
                	c.paint(g);
			        g.translate(xt-g.getTranslateX(), yt-g.getTranslateY());
	    	        g.setClip(cx, cy, cw, ch);
					g.setColor(fg);
					g.setBackground(bg);
					g.setDrawMode(mode);
					g.setFont(font);
	        	}
				else loop=false;
        	}
		}
	}

	/** Paints all children of the container that follow the given one */
	private void paintChildrenAfter(UiComponent src, XGraphics g) {
		// A component that is not a child paints nothing here. Later children are drawn in index
		// order, so they end up on top.
		int start=indexOf(src);
		if (start!=-1) {
	        // clip to the inner bounds of the container so children don't 
	        // paint over the insets region.        
	        Insets ins= getInsets();
    	    if (null!=ins) {
        	    int w = boundsWidth-ins.left-ins.right;
	            int h = boundsHeight - ins.top - ins.bottom;
    	        g.clipRect(ins.left, ins.top, w, h);
        	    g.translate(ins.left, ins.top);
	        }

    	    if (! g.isClipRectEmpty()) {        
        	    int xt = g.getTranslateX();
	            int yt = g.getTranslateY();
    	        int cx = g.getClipX();
        	    int cy = g.getClipY();
            	int cw = g.getClipWidth();
            	int ch = g.getClipHeight();
				int fg = g.getColor();
				int bg = g.getBackground();
				int mode = g.getDrawMode();
				Object font = g.getFont();
	
				boolean loop=true;
            	while (loop) {
					// The pre-increment skips the source child itself.
					UiComponent c=getChild(++start); 
					if (c==null) loop=false;
					else {
                		c.paint(g);
				        g.translate(xt-g.getTranslateX(), yt-g.getTranslateY());
		    	        g.setClip(cx, cy, cw, ch);
						g.setColor(fg);
						g.setBackground(bg);
						g.setDrawMode(mode);
						g.setFont(font);
		        	}
				}
			}
		}
	}
		

	private void paintAllChildren(XGraphics g) {
		// A null exclusion never matches a child, so the loop runs to the end.
		paintChildrenBefore(null, g);
    }

    /**
     * Paint the decor and all children of this container. The graphics state
     * is restored after the decor has been painted.
     *
     * @param g The graphics context of this container.
     */
    public final void paintContent(XGraphics g) {
        int xt = g.getTranslateX();
        int yt = g.getTranslateY();
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
		int fg = g.getColor();
		int bg = g.getBackground();
		int mode = g.getDrawMode();
		Object font = g.getFont();

        // need to paint everything -mucho expensive
        paintDecor(g);
        // The decor may change the graphics state, so it is restored before the children are
        // drawn.
        g.translate(xt-g.getTranslateX(), yt-g.getTranslateY());
        g.setClip(cx, cy, cw, ch);
		g.setColor(fg);
		g.setBackground(bg);
		g.setDrawMode(mode);
		g.setFont(font);

		paintAllChildren(g);
	}
        
    /**
     * Add a component to the container. The component is just appended to
     * the current stack of elements.
     * @see UiComponent
     * @see Container
     * @param c The component to be added.
     * @return The component added (c).
     */
    public final synchronized UiComponent add(UiComponent c) {
        // -1 means append.
        return insert(c, null, -1);
    }
 
    /**
     * Add a component to the container. Then assign a constraint to the layout target.
     * The constraint is a hint about placement of the component. The 
     * interpretation of the hint depends on the Layout used. In special cases the layout 
     * may ignore the hint. 
     * @param c The component to be added.
     * @param constraint The constraint for Layout dependent placement. 
     * @see UiComponent
     * @see Container
     * @see Layout
     * @return The component added (c).
     */
    public final synchronized UiComponent addWithConstraint(UiComponent c, Object constraint) {
        return insert(c, constraint, -1);
    }
    
    /**
     * Insert a component to the container at the given position. 
     * If the position is greater than the currently allocated length
     * of the container or the given position is invalid, the component
     * will be appended rather than inserted.
     * @param c The component to be inserted.
     * @param at the position to insert the component
     * @see UiComponent
     * @see Container
     * @return returns The component added (c).
     */
    public final UiComponent insert(UiComponent c, Object constraint, int at) {
        if (c!=null) {
            // 1. remove the component from its former parent
            if (null!=c.parent) {
                // A component has at most one parent. Moving it detaches it from the old one
                // first, which also releases focus and drops its old layout entry there.
                c.parent.removeChild(c);
            }
            // 2. add it and set its parent
            int len = getChildCount();
            // Negative or too-large positions append. Example: with 3 children, at=7 becomes 3.
            if (at<0 || at>=len) at = len;
           
            children.add(at, c);
            c.parent=this;
            // assign the container unless the component is a frame
            if (! (c instanceof Frame))
                c.setContainer(container);

            if (factory!=null) {
                c.setFactory(factory);
            }

            // 3. set the constraint at the layout engine (if any).
            if (null!=layout) {
                // The child's size is reset to 0x0, so sizing is left to the layout.
                layout.addLayoutComponent(c, constraint);
                c.boundsWidth=0;
                c.boundsHeight=0;
            }
            
			// 4. invalidate this component
			c.invalidate();
        }
        // Returns c even when it is null; nothing is added then.
        return c;
    }
      
    /**
     * Remove the specified component from this container.
     * @param c The component to remove
     * @return true if the component was removed, otherwise false.
     */
    public final synchronized boolean removeChild(UiComponent c) {
        boolean ok;
        // Only a child actually held here triggers cleanup. Removing any other component returns
        // false and changes nothing.
        if (ok = children.remove(c)) {
            // 1. check for the owner of the selection and release it.
            FocusManager fc = getFocusManager();
            if (null!=fc) {
                // If the controller reports the child, focus moves to this container's frame.
                if (fc.contains(c)) {
                    fc.setFocus(container); 
                }
            }
            c.parent=null;
            if (!(c instanceof Frame))
                c.setContainer(null);
            // Only an enabled child causes an invalidate or a repaint.
            boolean enabled = c.isEnabled();
            
            // 2. remove the constraint from the layout target
            if (layout!=null) {
                layout.removeLayoutComponent(c);
				if (enabled) 
					invalidate();
            }
            // repaint only if an enabled component is removed.
            else if (enabled) {
                // Without a layout, only the area the child occupied is repainted, in this
                // container's coordinates.
                repaintRegion(c.boundsX, c.boundsY, c.boundsWidth, c.boundsHeight, true);
            }
        }
        return ok;
    }

    /**
     * Removes all components contained in the container at once. 
     */
    public final synchronized void removeAll() {
        int len=getChildCount();
        // stop any interactions
        FocusManager fc = getFocusManager();
        // Focus moves to the frame when the controller contains this container but something other
        // than this container holds the focus.
        if (null!=fc && fc.contains(this)) {
            UiComponent owner = fc.getFocus();
            if (owner!=this) {
                fc.setFocus(container);
            }   
        }
        // Removing from the end keeps the remaining indices valid and avoids shifting elements.
        for (int i=len-1;i>=0;i--) {
            UiComponent c = (UiComponent)children.get(i);
            c.parent=null;
            c.setContainer(null);
            children.remove(i);
            if (layout!=null)
                layout.removeLayoutComponent(c);
        }
        if (layout!=null) {
            invalidate();
        }           
        else {
            repaint();
        }           
    }
    
    /**
     * Retrieve the number of components inside this container.
     * @return The valid number of elements in this container.
     */
    public final synchronized int getChildCount() {
        return children.size();
    }
        

    /**
     * Get the component on the specific index. If no component
     * exists at that index the method will return null.
     * @param i The index of the element to get.
     * @return Returns a reference to the component at that index.
     */
    public final synchronized UiComponent getChild(int i) {
        // Out-of-range indices give null instead of throwing. The painting loops rely on this to
        // stop.
        if (children.size()>i && i>=0) 
            return (UiComponent)children.get(i);
        else return null;
    }

   
    /**
     * Obtain the index of the specified child. If the child doesn't  belong to the container,
     * then -1 will be returned.
     * @param c the child to determine the index for 
     * @return the index
     */
    public final int indexOf(UiComponent c) {
    	return children.indexOf(c);
    }

    /**
     * Retrieve the child component of this container which contains the specified point.
     * @param x the x-coordinate of the point in the content (inset) coordinates of this container.
     * @param y the y-coordinate of the point in the content (inset) coordinates of this container.
     * @return the <strong>top</strong> element of the composition being covered by the given point; null if no 
     * child is touched and for invalid points.
     */
    public final synchronized UiComponent getChildAt(int x, int y) {
        // The caller has already taken the insets off, so a point inside the left or top inset
        // is negative and misses.
        
        // it is a valid hit
        if (x>=0 && y>=0 && x<boundsWidth && y<boundsHeight) {
            // consider only children inside the padded region:
            int i,len=getChildCount();
            // Searching from the last child returns the topmost hit, because later children are
            // painted over earlier ones.
            for (i=len-1;i>=0;i--) {
                UiComponent c = getChild(i);
				int cx = x - c.boundsX;
				int cy = y - c.boundsY;
                if (cx>=0 && cy>=0 && cx<c.boundsWidth && cy<c.boundsHeight && c.isEnabled()) {
                    return c;
                }
            } 
        }
        return null;        
    }
        	
    /**
     * Get an array containing all of the components currently 
     * managed by this container. If none, null is returned.
     */
    public final UiComponent[] getChildren() {
        int len = getChildCount();
        // An empty container returns null, not an empty array.
        if (len==0) return null;
        else {
            UiComponent[] cs = new UiComponent[len];
            for (int i=0;i<len;i++) {
                cs[i]=getChild(i);
            }
            return cs;
        }
    }
    

    /**
     * Set or clear the dirty flag of this container and all of its children.
     * 
     * @param dirty the new dirty state.
     */
    public final void setDirty(boolean dirty) {
         // Bit 0x10 holds the dirty state.
         setFlag(0x10,dirty);     
         int len=getChildCount();
         for (int i=0;i<len;i++) 
             getChild(i).setDirty(dirty);
    }
    
    /**
     * Repaint this container if it is dirty and clear the flag afterwards.
     * Otherwise the request is passed on to the children.
     */
    public final void repaintIfDirty() {
         // A dirty container repaints its whole subtree and clears the flag on every child, so the
         // children are not visited separately.
         if (hasFlag(0x10)) {
             repaint();
             setDirty(false);
         }
         else {
             int len=getChildCount();
             for (int i=0;i<len;i++) {
                 UiComponent c = getChild(i);
                 c.repaintIfDirty();
             }
         }
    }
 
    /**
     * Set a new look and feel provider on this component and all of its children.
     * @param factory The new look and feel provider.
     */
    public synchronized void setFactory(LookAndFeel factory) {
        super.setFactory(factory);
        for (int i=0;i<getChildCount();i++) {
            getChild(i).setFactory(factory);
        }
    }

	/**
	 * Set the layout manager on this container. All children are removed from the
	 * former layout and added to the new one.
	 */
    public final synchronized void setLayout(Layout layout) {
        // 1. remove all children from the former layout target
        Layout old = this.layout;
        
        // 2. replace the layout but re-add all children to the new layout target.
        int len=getChildCount();
        // Children keep their order but lose their constraints, because they are re-added with
        // null.
        for (int i=0;i<len;i++) {
            UiComponent c = getChild(i);
            if (old!=null) old.removeLayoutComponent(c);
            if (layout!=null) layout.addLayoutComponent(c, null);
        }
        // The field is replaced only after the loop, which needs both the old and the new layout.
        this.layout=layout;
        // 3. validate the container
        if (isValid())
            invalidate();
    }
    
	/**
     * Force a recalculation of the layout (if any) and let all children paint themselves.
     */
    public boolean validate(XGraphics g) {
        // A valid container skips both layout and painting.
        if (isValid()) {
			// if current state is ok, return.
			return true;
		}
		// A disabled container returns false without laying out.
		if (! isEnabled()) {
			// disabled components are (by definition!) not visible - assume graceful exit
			return false;
		}

       
        if (layout!=null) {
            // lay out this component including it's children
            layout.layoutContainer(this);
        }

		// paint all children
		Object font = g.getFont();
        for (int i=0;i<getChildCount();i++) {
            UiComponent c = getChild(i);
            
			// Each child applies its own style on the shared graphics. Only the font is reset
			// between children.
			c.applyStyle(g);
            c.validate(g);

			// reset to known state (containers might change this without recovering)
			g.setFont(font);
        }
            
        return super.validate(g);
    }

    //Container#getContainer -- object is already of type 'Container'.
    public Container getContainer() {
        // For this call a container is its own container, whereas setContainer passes the frame
        // down.
        return this;
    }

    /**
     * Compute and set the preferred size. With a layout the size is taken from the
     * layout's preferred size plus the insets, otherwise the current bounds are used.
     */
    public synchronized void computePreferredSize() {
		if (layout!=null) {
	        Dimension d=layout.preferredLayoutSize(this);
		    Insets ins = getInsets();
    		if (null==ins) {
        		setPreferredSize(d.width, d.height);
	    	}
			else {
				// Example: a layout size of 80x20 with insets of 2 on every side gives 84x24.
				setPreferredSize(d.width+ins.left+ins.right, d.height+ins.top+ins.bottom);
			}
		}
		else setPreferredSize(boundsWidth, boundsHeight);
	}

    /**
     * Request a human readable name for this component.
	 * @return "Container ( containername )"
     */
    public String toString() {
        if (name!=null)
            return "Container ( ".concat(name).concat(" )");
        else return "Container ( unnamed )";
    }
}
