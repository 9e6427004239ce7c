package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

/**
 * Provides text drawing area as a component. The text is wrapped to the
 * width of the component.
 *
 */
public final class TextComponent extends UiComponent implements Scrollable {
	/**
	 * The text split into parts by <code>TextUtil.split()</code>.
	 */
	private String[] parts;

	/**
	 * The widths of the parts as an array.
	 */
	private int[] partWidths;

	/**
	 * The amount of lines wrapped to the current width, or -1 if the
	 * text has not been laid out yet.
	 */
	private int wrappedLineCount = -1;


	/**
	 * Constructs a new text component with the specified text.
	 *
	 * @param text the text
	 */
	public TextComponent(String text) {
		super();

		setText(text);
	}


	/**
	 * Sets text for the component.
	 *
	 * @param text the text the component will have
	 */
	private synchronized void setText(String text) {
		// The widths are dropped and the count reset to -1. paintContent then draws nothing until
		// validate has measured the new parts.
		parts = TextUtil.split(text);
		partWidths = null;

		wrappedLineCount = -1;
		invalidate();
	}


	/**
	 * Draws the text on the drawing area.
	 *
	 * @param g the graphics context to use
	 * @see UiComponent#paintContent(XGraphics)
	 */
	public void paintContent(XGraphics g) {
		// Nothing to draw until the text has been laid out
		if (wrappedLineCount == -1) {
			return;
		}

		Alignment alignment = this.getAlignment();

		if (alignment == null) {
			alignment = Alignment.TOP_LEFT;
		}

		int totalW = this.boundsWidth;
		int totalH = this.boundsHeight;

		// Paint borders, if any
		Renderer rend = this.background;
		if (rend != null) {
			// The border uses the full bounds, before the insets are subtracted.
			rend.paint(this, g, 0, 0, totalW, totalH, 0);
		}

		int lineHeight = g.getFontHeight();

		Insets insets = this.getInsets();

		if (insets != null) {
			int insX = insets.left;
			int insY = insets.top;
			// Example: bounds of 100 x 40 with insets of 4 on every side leave a 92 x 32 text
			// area.
			totalW -= insX + insets.right;
			totalH -= insY + insets.bottom;

			// Clip drawing bounds
			g.clipRect(insX, insY, totalW, totalH);
			g.translate(insX, insY);
		}

		// Starting y-coordinate
		int y = alignment.alignY(0, totalH, wrappedLineCount * lineHeight);

		// Paint only visible area available
		int clipY = g.getClipY();
		int clipH = g.getClipHeight();

		int currentWidth = 0;

		// Text that starts below the clip area is skipped entirely.
		if (y >= clipY + clipH) {
			return;
		}

		// A line is still drawn when its y lies up to one line height above the clip top, because
		// part of it can reach into the clip.
		boolean draw = (y >= clipY - lineHeight);

		// Index of the first part on the current line
		int lineStart = 0;

		// Draw the parts
		for (int i = 0; i < parts.length; i++) {
			// Wrap when the next part does not fit on the current line
			if (currentWidth + partWidths[i] > totalW && currentWidth != 0) {
				// Draw the line
				if (draw) {
					// Align the line horizontally
					int startX = alignment.alignX(0, totalW, currentWidth);

					for (int j = lineStart; j < i; j++) {
						g.drawString(parts[j], startX, y);
						startX += partWidths[j];
					}
				}

				// The part that did not fit starts the new line. Requiring currentWidth != 0 lets
				// a part wider than totalW sit alone on its line.
				lineStart = i;
				currentWidth = 0;

				// Stop once below the clip area
				if ((y += lineHeight) >= clipY + clipH) {
					// Returning here also skips the trailing block for the last line.
					return;
				}

				// Continue only if visible
				draw = (y >= clipY - lineHeight);
			}

			// Parts are placed back to back with no added gap, so any spacing must already be
			// inside the parts.
			currentWidth += partWidths[i];
		}

		// And the rest
		if (draw) {
			int startX = alignment.alignX(0, totalW, currentWidth);

			for (int j = lineStart; j < parts.length; j++) {
				g.drawString(parts[j], startX, y);
				startX += partWidths[j];
			}
		}
	}


	/**
	 * Measures all the parts of the available text and fills the
	 * width array.
	 *
	 * @param g the graphics context to use
	 */
	private void measureParts(XGraphics g) {
		// None to do if no parts, or nothing to measure with before the component is attached
		if (parts == null || g == null) {
			return;
		}

		int partCount = parts.length;

		// Rebuilt on every call. When parts or g is null, partWidths keeps its previous value.
		partWidths = new int[parts.length];

		// Measure each part
		for (int i = 0; i < partCount; i++) {
			partWidths[i] = g.getTextWidth(parts[i]);
		}
	}

	/**
	 * Calculates the amount of lines when wrapped to a certain width.
	 *
	 * @param width the width to count the wrapping to
	 * @return the amount of lines when wrapped (minimum 1, if any text present)
	 */
	private int countWrappedLines(int width) {
		// Empty text counts as 0 lines, so the reported text height is 0.
		if (parts == null || parts.length == 0) {
			return 0;
		}

		// Current width of the line
		int currentW = 0;

		// 1 is the minimum amount of lines otherwise
		int lineCount = 1;

		for (int i = 0, l = parts.length; i < l; i++) {
			int lW = partWidths[i];
			currentW += lW;

			// Break the line, unless the part starts it: as in paintContent, a part wider than
			// width sits alone on its line
			if (currentW > width && currentW != lW) {
				// Example: width 100 with parts of 60, 30 and 50. The running widths are 60, 90,
				// then 140 > 100, giving 2 lines; the second line starts at 50.
				lineCount++;

				// The part that did not fit starts the new line
				currentW = lW;
			}
		}

		return lineCount;
	}


	/**
	 * Re-lays the lines if necessary, when starting to paint. The operation
	 * is not performed if the component is up to date.
	 *
	 * @see UiComponent#validate(XGraphics)
	 */
	public boolean validate(XGraphics g) {
		// Do not re-calculate if no changes
		if (isValid()) {
			return true;
		}

		// No paint if not enabled
		if (!isEnabled()) {
			// A disabled component is not measured, and wrappedLineCount keeps its old value.
			return false;
		}

		measureParts(g);

		wrappedLineCount = countWrappedLines(
			getInnerWidth()
		);

		return true;
	}


	/**
	 * Measures the text and sets the preferred size to 120 x 80.
	 *
	 * @see UiComponent#computePreferredSize()
	 */
	public void computePreferredSize() {
		measureParts(
			this.getGraphics()
		);

		// The preferred size is fixed at 120 x 80 regardless of the text. Measuring only fills
		// partWidths for getScrollableWidth and getScrollableHeight.
		this.setPreferredSize(120, 80);
	}


	/**
	 * Returns the own insets, or the insets from the current renderer.
	 *
	 * @see UiComponent#getInsets()
	 */
	public Insets getInsets() {
		// Get own insets
		Insets insets = this.insets;

		// The component's own insets take priority over the renderer's.
		if (insets == null) {
			Renderer rend = this.background;

			if (rend != null) {
				insets = rend.getInsets();
			}
		}

		return insets;
	}


	/**
	 * Asks the current renderer, if any.
	 *
	 * @see UiComponent#paintsWholeBounds()
	 */
	public boolean paintsWholeBounds() {
		Renderer rend = this.background;

		if (rend != null) {
			// Without a renderer the component is never interactive.
			return rend.isOpaque(0);
		}

		return false;
	}


	/**
	 * @see velsato.ui.xui.demo.Scrollable#getScrollStepWidth()
	 */
	public int getScrollStepWidth() {
		// Fixed at 16 regardless of the text, as is the content height below.
		return 16;
	}

	/**
	 * @see velsato.ui.xui.demo.Scrollable#getScrollStepHeight()
	 */
	public int getScrollStepHeight() {
		return 16;
	}


	/**
	 * Returns the width of the widest part of the text, but at least the
	 * given width.
	 *
	 * @return the width taken by the content, >= width
	 * @see velsato.ui.xui.demo.Scrollable#getScrollableWidth(int)
	 */
	public int getScrollableWidth(int width) {
		// If flag 32 is not set, the parts are measured first so partWidths is filled.
		if (!this.hasFlag(32)) {
			computePreferredSize();
		}

		// Only return the biggest size; nothing is measured yet without graphics
		for (int i = 0; partWidths != null && i < partWidths.length; i++) {
			// Example: width 80 with parts of 50 and 120 returns 120.
			if (partWidths[i] > width) {
				width = partWidths[i];
			}
		}

		return width;
	}

	/**
	 * Returns the height of the text when wrapped to the given width.
	 *
	 * @return the height taken by the content, >= 0
	 * @see velsato.ui.xui.demo.Scrollable#getScrollableHeight(int)
	 */
	public int getScrollableHeight(int width) {
		if (!this.hasFlag(32)) {
			computePreferredSize();
		}

		XGraphics g = getGraphics();

		if (g == null) {
			return 0;
		}

		// Example: 3 wrapped lines at a font height of 10 give 30.
		return countWrappedLines(width) * g.getFontHeight();
	}


	/**
	 * @see UiComponent#toString()
	 */
	public String toString() {
		return name != null ? "TextComponent ( " + name + " )" : "TextComponent ( unnamed )";
	}
}
