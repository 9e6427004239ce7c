package velsato.ui.xui.demo;

/**
 * Layout that places components in rows from left to right, wrapping
 * around at row ends.
 */
public final class FlowLayout implements Layout {
  /**
   * Pixel gaps between neighbours in a row and between rows; the public constructor uses 3 for
   * both.
   */
  private final int hgap;
  private final int vgap;
  /**
   * When set, each child gets its row's height instead of its own preferred height.
   */
  private final boolean alignRows;
  private final boolean equalHeights;

  public FlowLayout() {
    this(3, 3, false, false);
  }
  
  private FlowLayout(int hgap, int vgap, boolean alignRows, boolean equalHeights) { 
    this.hgap = hgap;
    this.vgap = vgap;
    this.alignRows = alignRows;
    this.equalHeights = equalHeights;
  }

  /**
   * This layout keeps no per-child data.
   */
  public final void addLayoutComponent(UiComponent child, Object data) {}
  public final void removeLayoutComponent(UiComponent child) {}

  /**
   * Preferred size as one single row of the enabled children: the sum of preferred widths plus one
   * gap between neighbours, with the height of the tallest child. For example, widths 20 and 30
   * with gap 3 give 53.
   */
  public final Dimension preferredLayoutSize(Container container) {
    int width = 0;
    int height = 0;
    
    int n = 0;
    for (int i = 0, count = container.getChildCount(); i < count; i++) {
      UiComponent component = container.getChild(i);
      if (!component.isEnabled()) continue;
      n++;

      width += component.getPreferredWidth();      
      height = velsato.lang.Math.max(height, component.getPreferredHeight());
    }
    if (n > 0) width += hgap * (n - 1);    

    return new Dimension(width, height);
  }
 
  public final void layoutContainer(Container container) {
    int rowSizes[];
    // With no enabled children there are no rows, and nothing is moved.
    if ((rowSizes = computeRows(container)) == null) {
      return;
    }
        
    Alignment alignment = container.getAlignment();    
    int width = container.getInnerWidth();
    int height = container.getInnerHeight();
    int y;
    int x;

    if (alignment == null) {
      alignment = Alignment.TOP_LEFT;
    }

    int n;
    // rowSizes holds a width/height pair per row, so half its length is the row count. total is
    // all row heights plus one vertical gap between rows; it is used to align the whole block
    // vertically.
    int total = vgap*((n = rowSizes.length >> 1) - 1);    
    for (int i = 0; i < n; i++) {
      total += rowSizes[(i << 1) + 1];
    }
    y = alignment.alignY(0, height, total);
    x = alignment.alignX(0, width, rowSizes[0]);
        
    int row = 0;
    int rowX = x;
    for (int i = 0, count = container.getChildCount(); i < count; i++) {
      UiComponent component = container.getChild(i);

      // Disabled children are neither counted in rows nor given bounds.
      if (!component.isEnabled()) continue;
      
      int w = component.getPreferredWidth();
      int h = component.getPreferredHeight();

      // Moves to the next row's pair and realigns x for that row's width. As in computeRows, a row
      // wraps only after its first child, when the width used so far plus w passes the width.
      if (x != rowX && x - rowX + w > width) {
        y += rowSizes[row + 1] + vgap;
        x = rowX = alignment.alignX(0, width, rowSizes[row += 2]);
      }
      if (alignRows) {
        component.setBounds(x, y, w, rowSizes[row + 1]);
      } else {
        component.setBounds(x, y, w, h);
      }
      x += w + hgap;
    }    
  }
  
  /**
   * Computes the sizes of all rows. 
   * 
   * @param container the container to layout
   * @return an array containing the row widths and heights
   */
  private int[] computeRows(Container container) {
    // countRows and computeRows apply the same wrap rule, so the array holds exactly one pair per
    // row.
    int count;
    if ((count = countRows(container)) == 0) {
      return null;
    }

    int rowSize[] = new int[count << 1];    
    int row = 0;
    int width = container.getInnerWidth();

    for (int i = 0, n = container.getChildCount(); i < n; i++) {
      UiComponent component = container.getChild(i);
      if (!component.isEnabled()) continue;
      
      int w = component.getPreferredWidth();
      int h = component.getPreferredHeight();

      // A row width carries a trailing gap while it grows. That gap is removed when the row
      // closes, both at a wrap and after the loop.
      if (rowSize[row + 0] == 0) { 
        rowSize[row + 1] = h;
        rowSize[row + 0] = w + hgap;
      } else if (rowSize[row + 0] + w > width) {
        rowSize[row + 0] -= hgap;
        row += 2;
        rowSize[row + 1] = h;
        rowSize[row + 0] = w + hgap;
      } else {
        rowSize[row + 0] += w + hgap;
        rowSize[row + 1] = velsato.lang.Math.max(rowSize[row + 1], h);
      }
    }
    rowSize[row + 0] -= hgap;

    if (equalHeights) {
      int height = 0;
      
      for (int i = 0; i < rowSize.length; i++) {
        height = velsato.lang.Math.max(height, rowSize[(i << 1) + 1]);
      }
      for (int i = 0; i < rowSize.length; i++) {
        rowSize[(i << 1) + 1] = height;
      }
    }
    
    return rowSize;
  }

  /**
   * Computes the number of rows.
   * 
   * @param container the container to layout
   */
  private int countRows(Container container) {
    int count = 0;
    int rowWidth = 0;
    int width = container.getInnerWidth();
    
    for (int i = 0, n = container.getChildCount(); i < n; i++) {
      UiComponent component = container.getChild(i);
    
      if (!component.isEnabled()) continue;
      int w = component.getPreferredWidth();
      
      if (rowWidth == 0) {
        count++;
        rowWidth = w + hgap;
      } else if (rowWidth + w > width) {
        count++;
        rowWidth = w + hgap;
      } else {
        rowWidth += w + hgap;
      }
    }
    
    return count;
  }
  
  /**
   * True only for a negative gap, which the public constructor never produces.
   */
  public final boolean hasNegativeGap() {
    return hgap < 0 || vgap < 0;
  }
  
  public final boolean canAnimate() {
    return false;
  }

  public final String toString() { return "FlowLayout"; }
}
