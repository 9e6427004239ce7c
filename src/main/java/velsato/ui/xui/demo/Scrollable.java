package velsato.ui.xui.demo;

/**
 * Interface implemented by items/components to provide scrollbar with
 * layout hints.
 */
public interface Scrollable {
    
    /**
     * Return width of a content part that should not be split
     * during scrolling. It is used as horizontal scroll step.
     */
    int getScrollStepWidth();

    /**
     * Return height of a content part that should not be split
     * during scrolling. It is used as vertical scroll step.
     */
    int getScrollStepHeight();
    
    /**
     * Get height of the value with an index in the content list.
     */
    int getScrollableWidth( final int index );
    
    /**
     * Get width of the value with an index in the content list.
     */
    int getScrollableHeight( final int index );

} // Scrollable
