/*
 * Per-element layout record for SplitRenderer: first button size, track length, divider size,
 * divider offset, whether buttons show, and whether the value sits at either end. The private
 * fields are reached through static getters and setters that take the instance, and each setter
 * returns the value it stored.
 */
package velsato.ui.xui.demo;

public final class SplitState {
	/**
	 * Offset of the divider from the track start in pixels, written by updateDivider.
	 */
	private int secondSize;
	private int dividerSize;
	private int firstSize;
	/**
	 * Track length between the buttons along the axis, divider included.
	 */
	private int totalSize;
	/**
	 * True when both buttons fit and are painted.
	 */
	private boolean expanded;
	private boolean atMinimum = false; // value is at or below the minimum
	private boolean atMaximum = false; // value is at or above the maximum
	
	private SplitState(SplitRenderer r) {
	}
	
	public static int getFirstSize(final SplitState s) {
		return s.firstSize;
	}
	
	public static int getSecondSize(final SplitState s) {
		return s.secondSize;
	}
	
	public static int getDividerSize(final SplitState s) {
		return s.dividerSize;
	}
	
	public static boolean isExpanded(final SplitState s) {
		return s.expanded;
	}
	
	public static boolean isAtMinimum(final SplitState s) {
		return s.atMinimum;
	}
	
	public static boolean isAtMaximum(final SplitState s) {
		return s.atMaximum;
	}
	
	public static int getTotalSize(final SplitState s) {
		return s.totalSize;
	}
	
	public static boolean setExpanded(final SplitState s, final boolean expanded) {
		s.expanded = expanded;
		return expanded;
	}
	
	public static int setFirstSize(final SplitState s, final int firstSize) {
		s.firstSize = firstSize;
		return firstSize;
	}
	
	public static int setTotalSize(final SplitState s, final int totalSize) {
		s.totalSize = totalSize;
		return totalSize;
	}
	
	public static int setDividerSize(final SplitState s, final int dividerSize) {
		s.dividerSize = dividerSize;
		return dividerSize;
	}
	
	public static int setSecondSize(final SplitState s, final int secondSize) {
		s.secondSize = secondSize;
		return secondSize;
	}
	
	public static boolean setAtMinimum(final SplitState s, final boolean atMinimum) {
		s.atMinimum = atMinimum;
		return atMinimum;
	}
	
	public static boolean setAtMaximum(final SplitState s, final boolean atMaximum) {
		s.atMaximum = atMaximum;
		return atMaximum;
	}
	
	public SplitState(SplitRenderer r, SplitStateAccess access) {
		this(r);
	}
	
}
