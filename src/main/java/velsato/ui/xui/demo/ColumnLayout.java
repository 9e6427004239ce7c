package velsato.ui.xui.demo;

import velsato.lang.Math;

/**
 * Lays out the visible child components in a grid with a fixed number of columns, filling
 * the rows left to right, top to bottom.
 * 
 */
public final class ColumnLayout implements Layout {
	/**
	 * number of columns this layout manages.
	 */
	private final int columns;

	/**
	 * horizontal gap between cells in pixels.
	 */
	private final int hGap;

	/**
	 * vertical gap between cells in pixels.
	 */
	private final int vGap;

	/**
	 * true, if children fill their whole cell; false, if they keep their preferred size and
	 * are aligned within the cell by the container's style.
	 */
	private final boolean fillCells;

	/**
	 * 1, if all columns should get the width of the widest column.
	 */
	private final int equalWidths;

	/**
	 * 1, if all rows should get the height of the highest row.
	 */
	private final int equalHeights;

	/**
	 * Flag indicating whether or not the column widths are scaled to fill up the entire
	 * container width.
	 */
	private final boolean stretch;

	/**
	 * Constructs a single-column layout with gaps of 3 pixels.
	 */
	public ColumnLayout() {
		// One column, 3 pixel gaps, no equal widths or heights, no stretch, and children fill
		// their cells.
		this(1, 3, 3, 0, 0, false, true);
	}

	/**
	 * Constructs a layout with the given number of columns and gaps of 3 pixels.
	 * 
	 * @param nbCol number of columns
	 */
	public ColumnLayout(final int nbCol) {
		this(nbCol, 3, 3, 0, 0, false, true);
	}

	/**
	 * Constructs new layout with given parameters.
	 * 
	 * @param nbCol number of columns
	 * @param hGap horizontal gap between component cells
	 * @param vGap vertical gap between component cells
	 * @param equalWidths 1, if all columns get the width of the widest column
	 * @param equalHeights 1, if all rows get the height of the highest row
	 * @param stretch true, if the column widths are scaled to fill the container width
	 * @param fillCells true, if the children fill their cells
	 * @throws IllegalArgumentException if nbCol is less than 1
	 */
	public ColumnLayout(final int nbCol, final int hGap, final int vGap, 
			final int equalWidths, final int equalHeights, final boolean stretch, 
			final boolean fillCells) {
		if (nbCol < 1) {
			throw new IllegalArgumentException("less than 1 column is not allowed");
		}
		this.columns = nbCol;
		this.hGap = hGap;
		this.vGap = vGap;
		this.fillCells = fillCells;
		this.equalWidths = equalWidths;
		this.equalHeights = equalHeights;
		this.stretch = stretch;
	}

	public final void addLayoutComponent(final UiComponent w, final Object constraint) {
	}

	public final void removeLayoutComponent(final UiComponent w) {
	}

	public final Dimension preferredLayoutSize(final Container target) {
		// Returns early; the sizing helpers assume at least one visible child.
		if (countVisible(target) == 0) {
			return new Dimension(0, 0);
		}

		int[] colsWidths = columnWidths(target);
		int[] rowsHeights = rowHeights(target);

		int targetWidth = 0;
		int targetHeight = 0;

		for (int col = 0; col < colsWidths.length; col++) {
			// Empty columns add no gap, e.g. widths 30, 0 and 20 with hGap 3 give 30 + 3 + 20 + 3
			// - 3 = 53.
			if (colsWidths[col] != 0) {
				targetWidth += colsWidths[col] + this.hGap;
			}
		}
		if (targetWidth != 0) {
			targetWidth -= this.hGap;
		}

		// calculate total the height
		for (int row = 0; row < rowsHeights.length; row++) {
			if (rowsHeights[row] != 0) {
				targetHeight += rowsHeights[row] + this.vGap;
			}
		}
		if (targetHeight != 0) {
			targetHeight -= this.vGap;
		}
		return new Dimension(targetWidth, targetHeight);
	}

	/**
	 * Lays out the child components in the specified target container.
	 * 
	 * @param target the container that needs to be layouted
	 */
	public final void layoutContainer(final Container target) {
		if (countVisible(target) == 0) {
			return;
		}

		int[] rowsHeights = rowHeights(target);
		int[] colsWidths = columnWidths(target);

		int targetWidth = target.getInnerWidth();
		// Example: inner width 100, widths 30 and 20, hGap 3. Then ts = 97 and d = 1.94. Column 0
		// gets 58 (58.7, carrying 0.7) and column 1 gets 39 (39.5), so 58 + 3 + 39 = 100.
		if (this.stretch) {
			// scale the column widths so that they fill the container width, carrying the
			// rounding remainder over to the next column
			int ts = targetWidth;
			int sw = 0;
			double p = 0.5;
			for (int k = 0; k < this.columns; k++) {
				sw += colsWidths[k];
				if (colsWidths[k] != 0) {
					ts -= this.hGap;
				}
			}
			// Adds one gap back, because n non-empty columns have only n - 1 gaps between them.
			if (ts != targetWidth) {
				ts += this.hGap;
			}
			double d = ((double) ts) / sw;
			for (int k = 0; k < this.columns; k++) {
				double nw = colsWidths[k] * d + p;
				colsWidths[k] = (int) nw;
				p = nw - (int) nw;
			}
		}

		int nbcomp = target.getChildCount();
		int x = 0;
		int y = 0;

		Alignment style = target.getAlignment();
		if (style == null) {
			style = Alignment.TOP_LEFT;
		}
		int count = 0;
		for (int i = 0; i < nbcomp; i++) {
			UiComponent c;
			if ((c = target.getChild(i)).isEnabled()) {
				// count advances only for enabled children, so hidden children take no cell.
				int col = count % this.columns;
				int row = count / this.columns;

				int w = colsWidths[col];
				int h = rowsHeights[row];
				int cw = c.getPreferredWidth();
				int ch = c.getPreferredHeight();
				if (this.fillCells || style == null) {
					c.setBounds(x, // x
							y, // y
							colsWidths[col], // width
							rowsHeights[row]); // height
				} else {
					int ax, ay, ox, oy, mw, mh;
					// The child keeps its preferred size, aligned in its cell. The offset is
					// clamped to at least 0 and the size clipped to the cell, e.g. a 70 wide child
					// in a 50 wide cell gets width 50.
					ax = style.alignX(0, w, cw);
					ay = style.alignY(0, h, ch);
					ox = Math.max(ax, 0);
					oy = Math.max(ay, 0);
					mw = Math.min(cw, w - ox);
					mh = Math.min(ch, h - oy);
					c.setBounds(x + ox, y + oy, mw, mh);
				}

				// After the last column, wrap to the start of the next row.
				if ((col == columns - 1)) {
					x = 0;
					y += rowsHeights[row] + this.vGap;
				} else {
					x += colsWidths[col] + this.hGap;
				}
				count++;
			}
		}
	}

	/*
	 * Calculates and returns the highest height for each row of the component layout
	 */
	private int[] rowHeights(final Container target) {
		int[] rowsHeights = new int[rowCount(target)];
		for (int row = 0; row < rowsHeights.length; row++) {
			rowsHeights[row] = 0;
		}
		int nbComp = target.getChildCount();
		UiComponent comp;
		int rowH = 0;
		int nbVisibleComp = 0;
		for (int i = 0; i < nbComp; i++) {
			if ((comp = target.getChild(i)).isEnabled()) {
				int row = nbVisibleComp / this.columns;
				rowsHeights[row] = Math.max(rowsHeights[row], comp.getPreferredHeight());
				// rowH tracks the tallest row, for use when equalHeights is 1.
				rowH = Math.max(rowH, rowsHeights[row]);
				nbVisibleComp++;
			}
		}

		// Only the value 1 equalizes; any other value keeps per-row heights.
		if (this.equalHeights == 1) {
			for (int row = 0; row < rowsHeights.length; row++) {
				rowsHeights[row] = rowH;
			}
		}
		return rowsHeights;
	}

	/*
	 * Calculates and returns the highest width for eacht column of the container
	 */
	private int[] columnWidths(final Container target) {
		// One entry per column even when there are fewer visible children; unused columns stay 0.
		int[] colsWidths = new int[this.columns];
		for (int col = 0; col < columns; col++) {
			colsWidths[col] = 0;
		}
		int nbComp = target.getChildCount();
		UiComponent comp;
		int colW = 0;
		int nbVisibleComp = 0;
		for (int i = 0; i < nbComp; i++) {
			if ((comp = target.getChild(i)).isEnabled()) {
				int col = nbVisibleComp % this.columns;
				colsWidths[col] = Math.max(colsWidths[col], comp.getPreferredWidth());
				colW = Math.max(colW, colsWidths[col]);
				nbVisibleComp++;
			}
		}

		if (this.equalWidths == 1) {
			for (int col = 0; col < columns; col++) {
				colsWidths[col] = colW;
			}
		}
		return colsWidths;
	}

	/*
	 * Calculates the number of rows
	 */
	private int rowCount(final Container target) {
		// rounds up, so a partially filled last row is counted
		return (countVisible(target) - 1) / this.columns + 1;
	}

	private static int countVisible(final Container target) {
		int nbComp = target.getChildCount();
		int nbVisibleComp = 0;
		for (int i = 0; i < nbComp; i++) {
			if (target.getChild(i).isEnabled()) {
				nbVisibleComp++;
			}
		}
		return nbVisibleComp;
	}

	public final boolean canAnimate() {
		return false;
	}

	public final String toString() {
		return "ColumnLayout";
	}
}
