/*
 * Holds four edge widths; the constructor takes them as top, left, bottom, right, and EMPTY is a
 * shared all-zero instance.
 */
package velsato.ui.xui.demo;

public final class Insets {
	public static final Insets EMPTY = new Insets(0, 0, 0, 0);
	
    public int left, right;
    public int top, bottom;
    
    public Insets(final int top, final int left, final int bottom, final int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
    
    public final String toString() {
    	return "Insets";
    }
    
}
