/*
 * Drawing helpers for XGraphics: one-pixel lines, gradient fills from a palette or between two
 * colors, image tiling, and a two-point PolygonShape. The fill and tile methods touch only the
 * part of the target rectangle inside the current clip. They step line by line or tile by tile,
 * and put back the color or clip they changed before returning.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.Image;
import velsato.graphics.XGraphics;
import velsato.lang.Math;

public final class GraphicsUtils {
	
	/**
	 * Decrementing width turns it into the end offset, so the line covers exactly width pixels
	 * from x; zero or a negative width draws nothing.
	 */
	private static void drawHLine(final XGraphics g, final int x, final int y, int width) {
		if(--width >= 0)
			g.drawLine(x, y, x + width, y);
	}
	
	/**
	 * Same rule as drawHLine along y: height pixels from y, nothing for zero or less.
	 */
	private static void drawVLine(final XGraphics g, final int x, final int y, int height) {
		if(--height >= 0)
			g.drawLine(x, y, x, y + height);
	}
	
	/**
	 * Each row, or each column when not vertical, uses palette[offset + cf * distance from the
	 * rectangle start], truncated, where cf = extent / length. So the palette needs entries from
	 * offset to offset + extent - 1. Example: extent 64 and height 128 give cf 0.5, so row y + 10
	 * uses palette[offset + 5].
	 */
	public static void fillGradientPalette(final XGraphics g, final int x, final int y, final int width, final int height, final int[] palette, final int offset, final int extent, final boolean vertical) {
		final int prevColor = g.getColor();
		
		if(vertical) {
			double cf = (double)extent / height;
			
			int l = Math.max(g.getClipY(), y);
			int u = Math.min(g.getClipY() + g.getClipHeight(), y + height);
			// Only lines inside the clip are drawn, so c starts already advanced past the lines
			// the clip cuts off at the start.
			double c = cf * (l - y) + offset;
			
			for(int i = l; i < u; ++i) {
				g.setColor(palette[(int)c]);
				drawHLine(g, x, i, width);
				c += cf;
			}
			
		} else {
			double cf = (double)extent / width;

			int l = Math.max(g.getClipX(), x);
			int u = Math.min(g.getClipX() + g.getClipWidth(), x + width);
			double c = cf * (l - x) + offset;
			
			for(int i = l; i < u; ++i) {
				g.setColor(palette[(int)c]);
				drawVLine(g, i, y, height);
				c += cf;
			}
			
		}
		
		g.setColor(prevColor);
	}
	
	public static void fillGradient(final XGraphics g, final int x, final int y, final int width, final int height, final int rgbBegin, final int rgbEnd, final boolean vertical) {
		final int prevColor = g.getColor();
		
		// Nothing is drawn when the rectangle misses the clip; the color has not been changed yet,
		// so no restore is needed.
		if(!g.isOverlapping(x, y, width, height))
			return;
	
		double a = Color.getAlphaFromRGB(rgbBegin);
		double r = Color.getRedFromRGB(rgbBegin);
		double gr = Color.getGreenFromRGB(rgbBegin);
		double b = Color.getBlueFromRGB(rgbBegin);
		
		double da = Color.getAlphaFromRGB(rgbEnd) - a;
		double dr = Color.getRedFromRGB(rgbEnd) - r;
		double dg = Color.getGreenFromRGB(rgbEnd) - gr;
		double db = Color.getBlueFromRGB(rgbEnd) - b;
		
		if(vertical) {
			// Steps are divided by height - 1 so the last row lands exactly on rgbEnd, and 0.5 is
			// added so the int casts round to nearest. Example: red 0 to 255 over 4 rows steps by
			// 85, giving 0, 85, 170, 255. A single row keeps the whole difference but only the
			// begin color is drawn.
			if(height > 1) {
				da /= (height - 1);
				dr /= (height - 1);
				dg /= (height - 1);
				db /= (height - 1);
				a += 0.5;
				r += 0.5;
				gr += 0.5;
				b += 0.5;
			}
			
			int l = Math.max(g.getClipY(), y);
			int u = Math.min(g.getClipY() + g.getClipHeight(), y + height);
			
			int idx;
			// Rows above the clip are skipped by advancing each channel idx steps at once.
			if((idx = l - y) > 0) {
				a += idx * da;
				r += idx * dr;
				gr += idx * dg;
				b += idx * db;
			}
			
			for(int i = l; i < u; ++i) {
				g.setColor(Color.getRGB((int)r, (int)gr, (int)b, (int)a));
				drawHLine(g, x, i, width);
				a += da;
				r += dr;
				gr += dg;
				b += db;
			}
			
		} else {
			if(width > 1) {
				da /= (width - 1);
				dr /= (width - 1);
				dg /= (width - 1);
				db /= (width - 1);
				a += 0.5;
				r += 0.5;
				gr += 0.5;
				b += 0.5;
			}
			
			int l = Math.max(g.getClipX(), x);
			int u = Math.min(g.getClipX() + g.getClipWidth(), x + width);
			
			int idx;
			if((idx = l - x) > 0) {
				a += idx * da;
				r += idx * dr;
				gr += idx * dg;
				b += idx * db;
			}
			
			for(int i = l; i < u; ++i) {
				g.setColor(Color.getRGB((int)r, (int)gr, (int)b, (int)a));
				drawVLine(g, i, y, height);
				a += da;
				r += dr;
				gr += dg;
				b += db;
			}
			
		}
		
		g.setColor(prevColor);
	}
	
	public static PolygonShape createPointPair(final int x1, final int y1, final int x2, final int y2) {
		return new PolygonShape(new int[] {x1,  x2}, new int[] {y1,  y2});   
	}
	
	/**
	 * The pattern is anchored so that image pixel (offsetX, offsetY) falls at (x, y). Whole tiles
	 * are drawn over the visible part of the rectangle, and the clip trims the partial ones at its
	 * edges.
	 */
	public static void tileImage(final XGraphics g, final Image img, final int x, final int y, final int width, final int height, final int offsetX, final int offsetY) {
		if(img == null || g.isClipRectEmpty())
			return;
		
		int imgW = img.getWidth();
		int imgH = img.getHeight();
		if(imgW == 0 || imgH == 0)
			return;
		
		// The caller's clip is saved because clipRect narrows it in place; both exits restore it.
		int oldClipX = g.getClipX();
		int oldClipY = g.getClipY();
		int oldClipWidth = g.getClipWidth();
		int oldClipHeight = g.getClipHeight();
		int clipX, clipY, startOffs;
		int fillX, fillY, endX, endY;
		int fx, fy;
		
		if(!g.clipRect(x, y, width, height)) {
			g.setClip(oldClipX, oldClipY, oldClipWidth, oldClipHeight);
			return;
		}
		
		clipX = g.getClipX();
		clipY = g.getClipY();

		fx = offsetX + (clipX - x);
		fy = offsetY + (clipY - y);
		
		// The first tile starts startOffs pixels before the clip edge so the pattern lines up with
		// the rectangle. Example: imgW 32, offsetX 0, clip 40 px into the rectangle gives fx 40,
		// startOffs 8, first tile at clipX - 8. A negative fx wraps into 0 to imgW - 1.
		startOffs = (fx % imgW + imgW) % imgW;
		fillX = clipX - startOffs;
		endX = clipX + g.getClipWidth();
		
		startOffs = (fy % imgH + imgH) % imgH;
		fillY = clipY - startOffs;
		endY = clipY + g.getClipHeight();
		
		for(int iY = fillY; iY < endY; iY += imgH) {
			for(int iX = fillX; iX < endX; iX += imgW) {
				g.drawImage(img, iX, iY);
			}
		}
		
		g.setClip(oldClipX, oldClipY, oldClipWidth, oldClipHeight);
	}

}
