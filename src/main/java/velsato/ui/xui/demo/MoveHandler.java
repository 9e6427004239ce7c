package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class MoveHandler extends ElementDelegate {
	public MoveHandler(final StyleSheet theme) {
	}

	/**
	 * @param widget to paint
	 * @param g graphics to paint to
	 */
	public final void paint(final UiComponent widget, final XGraphics g) {
	}

	/**
	 * Scrolls the viewport by dragging the pointer.
	 * 
	 * @param widget to sense pointer events
	 * @param pe pointer event
	 * @return false if the content fits into the viewport, true otherwise.
	 */
	public final boolean handleMouse(final UiComponent widget, final Point2D pe) {
		Viewport vp = (Viewport) widget;
		// The event is not consumed when content fits in both directions.
		if (vp.getContentHeight() <= vp.boundsHeight && vp.getContentWidth() <= vp.boundsWidth) {
			return false;
		}
		if (pe.type == 100) {
			// Type 100 records the press point, 102 scrolls and 101 clears the stored point.
			widget.rendererState = new Point(pe.startX, pe.startY);
		} else if (pe.type == 102) {
			Point p = (Point) widget.rendererState;
			// Scrolls by the previous point minus the current one, e.g. a pointer moving from x 50
			// to 40 scrolls by 10. The stored point is then updated, so each step moves only by
			// the latest delta.
			vp.scrollBy(p.x - pe.startX, p.y - pe.startY);
			(p).x = pe.startX;
			(p).y = pe.startY;
		} else if (pe.type == 101) {
			widget.rendererState = null;
		}
		return true;
	}

	/**
	 * @param widget to query for opacity
	 * @return true if widget is opaque.
	 */
	public final boolean isOpaque(final UiComponent widget) {
		Renderer renderer = getSizer(widget);
		// A widget without a background is never opaque.
		if (renderer == null) {
			return false;
		}
		return renderer.isOpaque(0);
	}

	private static Renderer getSizer(final UiComponent widget) {
		return widget.background;
	}
}
