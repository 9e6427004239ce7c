package velsato.ui.xui.demo;

/**
 * Acts as its own layout for a single view. Scrolling moves the view to the negative of the
 * offsets.
 */
public final class Viewport extends Container implements Layout
{
    public int offsetX = 0;
    public int offsetY = 0;
    public UiComponent view;

    public Viewport(UiComponent view)
    {
        setLayout(this);
        setView(view);
    }

    /**
     * Setting the same view returns early and keeps the scroll position. A new view resets the
     * offsets to 0 and unparents the old one.
     */
    private void setView(UiComponent view)
    {
        if (this.view == view)
        {
            return;
        }

        this.offsetX = 0;
        this.offsetY = 0;
        // remove old view from child list
        if (this.view != null)
        {
            this.children.remove(this.view);
            this.view.parent = null;
        }
        // add new view to child list
        if (view != null)
        {
            this.children.add(view);
            view.parent = this;
        }
        // store the new view
        this.view = view;
        invalidate();
    }

	/**
	 * Notifies the component that the specified value needs to be added to the scroll position.
	 * @param dx The horizontal amount to scroll by.
	 * @param dy The vertical amount to scroll by.
	 */
    public final void scrollBy(int dx, int dy)
    {
        scrollTo(this.offsetX + dx, this.offsetY + dy);
    }

	/**
	 * Notifies the component that for the specified coordinates, 
	 * it must position the view such that this coordinates area
	 * is in the top-left border of the visible area of this component
	 * @param x The horizontal scroll position.
	 * @param y The vertical scroll position.
	 */
    public final void scrollTo(int x, int y)
    {
        // Clamps to 0 through content size minus bounds. For example, content 300 with bounds 100
        // limits x to 0 to 200, so 250 becomes 200.
        if (x < 0)
        {
            x = 0;
        }
        else if (x > getContentWidth() - boundsWidth)
        {
            x = getContentWidth() - boundsWidth;
        }

        if (y < 0)
        {
            y = 0;
        }
        else if (y > getContentHeight() - boundsHeight)
        {
            y = getContentHeight() - boundsHeight;
        }

        // An unchanged position after clamping fires no event and repaints nothing.
        if (x != this.offsetX || y != this.offsetY)
        {
            this.offsetX = x;
            this.offsetY = y;
            // The location change is bracketed by suspend and resume, and the view repaints only
            // after resume.
            suspend();

            if (this.view != null)
            {
                this.view.setLocation(-x, -y);
            }

            resume();

            if (this.view != null)
            {
                this.view.repaint();
            }

            fireStateEvent(20);
        }
    }

    /**
     * Returns 0 when there is no view.
     */
    public final int getContentWidth()
    {
        int w = 0;

        if (this.view != null)
        {
            w = this.view.boundsWidth;
        }

        return w;
    }

    public final int getContentHeight()
    {
        int h = 0;

        if (this.view != null)
        {
            h = this.view.boundsHeight;
        }

        return h;
    }

    public boolean isReady()
    {
        return false;
    }

    public boolean canAnimate()
    {
        return false;
    }

    /**
     * Layout add and remove are no-ops, because setView alone manages the child list.
     */
    public void addLayoutComponent(UiComponent component, Object constraints)
    {
    }

    public void removeLayoutComponent(UiComponent component)
    {
    }

    /**
     * Returns the view's preferred size, or 0x0 without a view.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
        int w = 0;
        int h = 0;

        if (this.view != null)
        {
            w = this.view.getPreferredWidth();
            h = this.view.getPreferredHeight();
        }

        return new Dimension(w, h);
    }

    /**
     * The view is placed at the origin, at least as large as the parent's inner area. Event 21
     * fires and the offsets return to 0.
     */
    public void layoutContainer(Container parent)
    {
        if (this.view != null)
        {
            int w = parent.getInnerWidth();
            int h = parent.getInnerHeight();

            // A Scrollable view supplies its size through its own methods instead of preferred
            // size.
            if (this.view instanceof Scrollable)
            {
                Scrollable scrollable = (Scrollable)this.view;
                int pw = scrollable.getScrollableWidth(this.boundsWidth);
                int ph = scrollable.getScrollableHeight(this.boundsWidth);
                pw = velsato.lang.Math.max(pw, w);
                ph = velsato.lang.Math.max(ph, h);
                // For example, a 50x400 view in a 120x100 inner area becomes 120x400.
                this.view.setBounds(0, 0, pw, ph);
                fireStateEvent(21);
                this.offsetX = 0;
                this.offsetY = 0;

                return;
            }

            int pw = this.view.getPreferredWidth();
            int ph = this.view.getPreferredHeight();

            pw = velsato.lang.Math.max(pw, w);
            ph = velsato.lang.Math.max(ph, h);
            this.view.setBounds(0, 0, pw, ph);
            fireStateEvent(21);
            // Offsets are reset to match the location that setBounds just set. No scroll event 20
            // is fired here.
            this.offsetX = 0;
            this.offsetY = 0;
        }
    }

    public final String toString()
    {
        if (this.name != null)
        {
            return "Viewport ( " + this.name + " )";
        }

        return "Viewport ( unnamed )";
    }
}
