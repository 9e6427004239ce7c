// Stand-in for the device platform (velsato.graphics), written on the JDK.
package velsato.graphics;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import velsato.io.Screen;

/**
 * Drawing on the screen. Colours are 0xAARRGGBB and blend source-over; translate is relative
 * and the clip is kept on the device, reported in translated coordinates (as java.awt.Graphics).
 * Each instance has its own state.
 */
public class XGraphics extends velsato.io.Graphics {
	private final Graphics2D g2;
	private final Font defaultFont;
	private int color = 0xFF000000;
	private int background = 0xFF000000;
	private int drawMode;
	private Object font;
	private int tx;
	private int ty;
	// clip in device coordinates
	private int cx;
	private int cy;
	private int cw;
	private int ch;

	private XGraphics(BufferedImage image) {
		g2 = image.createGraphics();
		defaultFont = g2.getFont();
		cw = image.getWidth();
		ch = image.getHeight();
		setColor(color);
		updateClip();
	}

	/**
	 * Returns a new graphics drawing on the 320x240 screen (which a window shows when there is a display).
	 */
	public static XGraphics createScreenGraphics() {
		return new XGraphics(Screen.getImage());
	}

	public void setColor(int argb) {
		color = argb;
		g2.setColor(new java.awt.Color(argb, true));
	}

	public void setColor(Color c) {
		setColor(c.getRGB());
	}

	public int getColor() {
		return color;
	}

	public void setBackground(int argb) {
		background = argb;
	}

	public int getBackground() {
		return background;
	}

	/** Every mode paints the same way in the stand-in. */
	public int getDrawMode() {
		return drawMode;
	}

	public void setDrawMode(int mode) {
		drawMode = mode;
	}

	public Object getFont() {
		return font;
	}

	/**
	 * Takes a value of getFont() or a theme font object; anything that is not a java.awt.Font
	 * (null, a font Resource) gives the default font.
	 */
	public void setFont(Object font) {
		this.font = font;
		g2.setFont(font instanceof Font ? (Font) font : defaultFont);
	}

	public void translate(int dx, int dy) {
		tx += dx;
		ty += dy;
		g2.translate(dx, dy);
	}

	public int getTranslateX() {
		return tx;
	}

	public int getTranslateY() {
		return ty;
	}

	/**
	 * Narrows the clip to its intersection with the rectangle.
	 * @return true when the clip is not empty
	 */
	public boolean clipRect(int x, int y, int w, int h) {
		int x1 = java.lang.Math.max(cx, x + tx);
		int y1 = java.lang.Math.max(cy, y + ty);
		int x2 = java.lang.Math.min(cx + cw, x + tx + w);
		int y2 = java.lang.Math.min(cy + ch, y + ty + h);
		cx = x1;
		cy = y1;
		cw = java.lang.Math.max(0, x2 - x1);
		ch = java.lang.Math.max(0, y2 - y1);
		updateClip();
		return !isClipRectEmpty();
	}

	/** Replaces the clip. */
	public void setClip(int x, int y, int w, int h) {
		cx = x + tx;
		cy = y + ty;
		cw = java.lang.Math.max(0, w);
		ch = java.lang.Math.max(0, h);
		updateClip();
	}

	private void updateClip() {
		g2.setClip(cx - tx, cy - ty, cw, ch);
	}

	public int getClipX() {
		return cx - tx;
	}

	public int getClipY() {
		return cy - ty;
	}

	public int getClipWidth() {
		return cw;
	}

	public int getClipHeight() {
		return ch;
	}

	public boolean isClipRectEmpty() {
		return cw <= 0 || ch <= 0;
	}

	/** Returns true when the rectangle meets the clip. */
	public boolean isOverlapping(int x, int y, int w, int h) {
		x += tx;
		y += ty;
		return w > 0 && h > 0 && x < cx + cw && cx < x + w && y < cy + ch && cy < y + h;
	}

	/** Fills the rectangle with the background colour. */
	public void clearRect(int x, int y, int w, int h) {
		g2.setColor(new java.awt.Color(background, true));
		g2.fillRect(x, y, w, h);
		g2.setColor(new java.awt.Color(color, true));
	}

	public void fillRect(int x, int y, int w, int h) {
		g2.fillRect(x, y, w, h);
	}

	/** Outlines the w x h pixels from (x, y). */
	public void drawRect(int x, int y, int w, int h) {
		if (w > 0 && h > 0) {
			g2.drawRect(x, y, w - 1, h - 1);
		}
	}

	/** Draws a line including both end points. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		g2.drawLine(x1, y1, x2, y2);
	}

	public void setPixel(int x, int y) {
		g2.fillRect(x, y, 1, 1);
	}

	public void fillPolygon(int[] xs, int[] ys, int n) {
		g2.fillPolygon(xs, ys, n);
	}

	public void drawOval(int x, int y, int w, int h) {
		g2.drawOval(x, y, w, h);
	}

	public void fillOval(int x, int y, int w, int h) {
		g2.fillOval(x, y, w, h);
	}

	public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		g2.drawRoundRect(x, y, w, h, arcW, arcH);
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		g2.fillRoundRect(x, y, w, h, arcW, arcH);
	}

	/** Draws the image with its top-left corner at (x, y). */
	public void drawImage(Image img, int x, int y) {
		if (img instanceof ResourceImage) {
			g2.drawImage(((ResourceImage) img).image, x, y, null);
		} else {
			img.draw(this, x, y);
		}
	}

	/** Draws the text in the current colour; y is the top of the text. */
	public void drawString(String s, int x, int y) {
		g2.drawString(s, x, y + g2.getFontMetrics().getAscent());
	}

	/** Returns the line height of the current font in pixels. */
	public int getFontHeight() {
		FontMetrics fm = g2.getFontMetrics();
		return fm.getAscent() + fm.getDescent();
	}

	public int getTextWidth(String s) {
		return g2.getFontMetrics().stringWidth(s);
	}
}
