package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

/**
 * Simple screen painter.
 */
public final class Painter {
  // ------------------------------------------------------------------------
  // Drawing Frames and Arrows
  // ------------------------------------------------------------------------
  
  private static void drawHorizontalLine(XGraphics g, int x, int y, int w) {
    g.drawLine(x, y, x + w, y);
  }
  
  private static void drawVerticalLine(XGraphics g, int x, int y, int h) {
    g.drawLine(x, y, x, y + h);
  }
  
  /**
   * Draws a simple rectangular frame.
   * 
   * @param graphics screen graphics context
   * @param colors color scheme
   * @param x x coordinate
   * @param y y coordinate
   * @param width frame width
   * @param height frame height
   * @param thickness frame thickness
   * @param inset indicates whether to create a sunken (inset) or a raised frame
   * @param border indicates whether to draw the frame border
   * @param fill indicates whether to fill the frame interior
   */
  public static void drawFrame(XGraphics graphics, ColorScheme colors, 
                               int x, int y, int width, int height, int 
                               thickness, boolean inset, boolean border, 
                               boolean fill) {    
    // All drawing is relative to x, y. The translation is undone at the end, so every path must
    // reach the final translate.
    graphics.translate(x, y);
    graphics.setColor(colors.background);
    // The interior excludes thickness pixels on each side; for example, width 20 with thickness 3
    // fills 14 pixels across.
    if (fill) {
      graphics.fillRect(thickness, thickness, 
                        width - (thickness << 1), 
                        height - (thickness << 1));
    }

    // only draw rectangle if thickness is > 0
    if (border && thickness > 0) {
      // draw the corner diagonals
      if (thickness > 1) {
        // These diagonals still use the background color set above.
        graphics.drawLine(width - 2, 1, width - thickness, thickness - 1);
        graphics.drawLine(1, height - 2, thickness - 1, height - thickness);
      }
      
      graphics.setColor(colors.shadow);
      graphics.drawRect(0, 0, width, height);
      
      // set default or inset colors
      Color color1;
      Color color2;

      // An inset frame swaps the colors, putting shadow on the top and left and highlight on the
      // bottom and right.
      if (inset) {
        color1 = colors.highlight;
        color2 = colors.shadow;
      } else {
        color1 = colors.shadow;
        color2 = colors.highlight;
      }

      int hor = 1;
      int ver = 1;
      int hLength = width - 4;
      int vLength = height - 4;

      // draw the frames
      graphics.setColor(color2);      
      // Draws thickness - 1 nested lines per side, each one pixel further in and two pixels
      // shorter. With thickness 1 only the outer rectangle is drawn.
      for (int t = 1; t < thickness; t++) {
        drawHorizontalLine(graphics, hor, ver, hLength);
        drawVerticalLine(graphics, hor, ver, vLength);
        hor++; hLength -= 2;
        ver++; vLength -= 2;
      }

      // draw the frames
      graphics.setColor(color1);
      for (int t = 1; t < thickness; t++) {
        drawHorizontalLine(graphics, 1 + t, height - t - 1, 
                           width - t * 2 - 2);
        drawVerticalLine(graphics, width - t - 1, 1 + t, 
                         height - t * 2 - 2);
      }
    }

    graphics.translate(-x, -y);
  }
  
  /**
   * Draws a beveled frame or rectangle.
   * 
   * @param g screen graphics context
   * @param colors color scheme
   * @param x x coordinate
   * @param y y coordinate
   * @param width frame width
   * @param height frame height
   */
  public static void drawBevel(XGraphics g, ColorScheme colors,
                               int x, int y, int width, int height) {
    // Two-pixel bevel: shadow on the outer top-left and inner bottom-right, highlight on the inner
    // top-left and outer bottom-right.
    g.translate(x, y);

    // draw dark shade
    g.setColor(colors.shadow);
    drawHorizontalLine(g, 0, 0, width - 2);
    drawVerticalLine(g, 0, 0, height - 2);
    drawHorizontalLine(g, 2, height - 2, width - 4);
    drawVerticalLine(g, width - 2, 2, height - 4);
    
    // draw highlight shade
    g.setColor(colors.highlight);
    drawHorizontalLine(g, 1, 1, width - 4);
    drawVerticalLine(g, 1, 1, height - 4);
    drawHorizontalLine(g, 1, height - 1, width - 2);
    drawVerticalLine(g, width - 1, 1, height - 2);

    g.translate(-x, -y);
  }
  
  /**
   * Draws a triangular arrow within the frame rectangle.
   *
   * @param g device context
   * @param direction direction
   * @param x x coordinate
   * @param y y coordinate
   * @param width frame width
   * @param height frame height
   */
  public static void drawArrow(XGraphics g, int direction, 
                               int x, int y, int width, int height) {
    // Directions 8 and 10 are built from horizontal lines and all others from vertical lines. The
    // current color is used; none is set here.
    if (direction != 8 && 
        direction != 10) {
      int sz;
      int sc;
      // sz is forced odd and sc is about half of it; height 10 gives sz 9 and sc 5. If sc exceeds
      // the width, it is clamped and sz is recomputed, so width 3 gives sc 3 and sz 5.
      if ((sc = (sz = ((height + 1) / 2) * 2 - 1) / 2 + 1) > width) {
        sz = (sc = width) * 2 - 1;
      }
      int sx = x + ((width - sc) >> 1);
      int sy = y + (height >> 1);
      for (int w = 0; w < sc; w++) {
        // Direction 9 grows the columns from a single point, putting the tip on the left. The
        // others shrink them, putting the tip on the right.
        if (direction != 9) {
          drawVerticalLine(g, sx + w, (sy - (sz >> 1) + w), 
                           (sc - w) * 2 - 2);
        } else {
          drawVerticalLine(g, sx + w, sy - w, w * 2);
        }
      }
    } else {      
      int sz;
      int sc;
      if ((sc = (sz = ((width + 1) / 2) * 2 - 1) / 2 + 1) > height) {
        sz = (sc = height) * 2 - 1;
      }
      int sx = x + (width >> 1);
      int sy = y + ((height - sc) >> 1);
      for (int w = 0; w < sc; w++) {
        // Direction 8 grows the rows, putting the tip on top; direction 10 shrinks them, putting
        // the tip at the bottom.
        if (direction == 8) {
          drawHorizontalLine(g, sx - w, sy + w, w * 2);
        } else {
          drawHorizontalLine(g, sx - (sz >> 1) + w, 
          sy + w, (sc - w) * 2 - 2);
        }
      }
    }
  }

  /**
   * Draws a simple tab.
   * 
   * @param g device context
   * @param colors color scheme
   * @param x x coordinate
   * @param y y coordinate
   * @param width frame width
   * @param height frame height
   * @param flags orientation and painting flags
   * @param raised indicates whether to draw the tab with a raised border
   */
  public static void drawTab(XGraphics g, ColorScheme colors, 
                             int x, int y, int width, int height, 
                             int flags, boolean raised) {
    // Only flag values 12 and 13 draw anything; any other value draws nothing.
    switch (flags) {
    case 12:
      {
        int hy = width;
        int dy = (hy << 1) - 2;
        int xx = x;
        int yy = y;
        
        // The height is capped at twice the width less 2 and centered vertically; width 8 caps it
        // at 14.
        if (height > dy) {
          yy += (height - dy) >> 1;
          height = dy;
        }
        
        // h is the length of the slanted edges, about half the height.
        int h = (height - 1) >> 1;
        
        g.setColor(colors.shadow);
        g.drawLine(xx, yy + h, xx + h - 1, yy + 1);
        g.drawLine(xx, yy + height - 1 - h, xx + h - 1, yy + height - 2);
        drawHorizontalLine(g, xx + h, yy, hy - h - 2);
        drawVerticalLine(g, xx + hy - 1, yy + 1, height - 3);
        drawHorizontalLine(g, xx + h, yy + height - 1, hy - h - 2);
        // A non-raised tab gets an extra inner shadow line and a highlight edge, and its fill
        // starts one pixel further in.
        if (!raised) {
          drawHorizontalLine(g, xx + h + 1, yy + height - 2, hy - h - 3);
          drawVerticalLine(g, xx + hy - 2, yy + 2, height - 5);
        }

        if (raised) {
          g.setColor(colors.background);
          g.fillRect(xx + h, yy + 1, hy - h - 1, height - 2);

          int xstart = xx + h - 1;
          int ystart = yy + 2;
          int lengths = height - 5;

          // Fills the slanted part with columns that get two pixels shorter toward the tip; height
          // 11 gives lengths 6, 4, 2, 0.
          for (int t = lengths; t >= 0; t -= 2) {
            drawVerticalLine(g, xstart--, ystart++, t);
          }
        } else {
          g.setColor(colors.highlight);
          g.drawLine(xx + 1, yy + h, xx + h - 1, yy + 2);
          drawHorizontalLine(g, xx + h, yy + 1, hy - h - 3);
          
          g.setColor(colors.background);
          g.fillRect(xx + h, yy + 2, hy - h - 2, height - 4);
          g.setPixel(xx + hy - 2, yy + 1);
          g.setPixel(xx + h, yy + height - 2); 

          int xstart = xx + h - 1;
          int ystart = yy + 3;
          int lengths = height - 6;

          for (int t = lengths; t >= 0; t -= 2) {
            drawVerticalLine(g, xstart--, ystart++, t);
          }
        }
      }
      break;
    case 13:
      {
        int hx = height;
        int dx = (hx << 1) - 2;
        int xx = x;
        int yy = y;
        
        // Same layout turned: the width is capped at twice the height less 2 and centered
        // horizontally.
        if (width > dx) {
          xx += (width - dx) >> 1;
          width = dx;
        }
        
        // w is the slant length, and h is the height of the straight sides above the slant.
        int w = (width - 1) >> 1;
        int h = hx - w;
        
        g.setColor(colors.shadow);
        g.drawLine(xx + 1, yy + hx - w, xx + w, yy + hx - 1);
        g.drawLine(xx + width - 2, yy + hx - w, xx + width - w - 1, yy + hx - 1);
        if (!raised) {
          g.drawLine(xx + width - 3, yy + hx - w, xx + width - w - 1, yy + hx - 2);
        }
        drawHorizontalLine(g, xx + 1, yy, width - 3); 
        drawVerticalLine(g, xx, yy + 1, h - 2);
        drawVerticalLine(g, xx + width - 1, yy + 1, h - 2);
        if (!raised) {
          drawVerticalLine(g, xx + width - 2, yy + 2, h - 3);
        }

        if (!raised) {
          g.setColor(colors.highlight);
          drawHorizontalLine(g, xx + 1, yy + 1, width - 4); 
          drawVerticalLine(g, xx + 1, yy + 2, h - 4);
          
          g.setColor(colors.background);
          g.setPixel(xx + width - 2, yy + 1);
          g.fillRect(xx + 2, yy + 2, width - 4, h - 2); 
          g.setPixel(xx + 1, yy + h - 1);

          int xstart = xx + 2;
          int ystart = yy + h;
          int lengths = width - 6;

          for (int t = lengths; t >= 0; t -= 2) {
            drawHorizontalLine(g, xstart++, ystart++, t);
          }
        } else {
          g.setColor(colors.background);
          g.fillRect(xx + 1, yy + 1, width - 2, h - 1);
          
          int xstart = xx + 2;
          int ystart = yy + h;
          int lengths = width - 5;

          for (int t = lengths; t >= 0; t -= 2) {
            drawHorizontalLine(g, xstart++, ystart++, t);
          }
        }
      }
      break;
    }
  }
}
