package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

/**
 * Helper class, used from {@link StyleSheet StyleSheet}, responsible for drawing menu items and
 * decorated frames.
 * 
 */

public final class DefaultTool extends ElementDelegate {
	private StyleSheet theme;

	private Layout topLayout = null;

	private Layout bottomLayout = null;

	public DefaultTool(final StyleSheet theme) {
		this.theme = theme;
	}

	public final void paint(final UiComponent widget, final XGraphics g) {
		// When the widget has no background, resolveRenderer falls back to a theme style.
		Renderer renderer = resolveRenderer(widget);
		renderer.paint(widget, g, 0, 0, widget.boundsWidth, widget.boundsHeight, 0);
	}

	public final boolean isOpaque(final UiComponent widget) {
		Renderer renderer = resolveRenderer(widget);
		return renderer.isOpaque(0);
	}

	public final Insets getBorder(final UiComponent widget) {
		return resolveRenderer(widget).getInsets();
	}

	/**
	 * handles key events for menu items and decorated frames.
	 */
	public final boolean handleKey(final UiComponent widget, final KeyEventInfo ke) {
		int keyCode = ke.keyCode;
		ChoiceDialog mf;
		if (widget instanceof PopupMenu) {
			PopupMenu popup = (PopupMenu) widget;
			// Key 1 dispatches 2 and key 3 dispatches 1. Key 2 hides all popups and key 4
			// dismisses this one; other keys are not consumed.
			switch (keyCode) {
				case 1:
					widget.moveFocus(2);
					return true;
				case 2:
					popup.hideAll();
					return true;
				case 3:
					widget.moveFocus(1);
					return true;
				case 4:
					popup.dismiss();
					return true;
			}
		} else {
			switch (keyCode) {
				case 2:
					widget.moveFocus(2);
					return true;
				case 4:
					widget.moveFocus(1);
					return true;
				case 5:
					// Key 5 closes only a ChoiceDialog with noButtons set; otherwise it is not
					// consumed.
					if (widget instanceof ChoiceDialog && ((mf = (ChoiceDialog) widget).noButtons)) {
						mf.close();
						return true;
					}
					break;
			}
		}

		return false;
	}

	/**
	 * Handles mouse events for menu items and decorated frames.
	 */
	public final boolean handleMouse(final UiComponent widget, final Point2D pe) {
		Desktop fm;
		if (pe.type == 100) {
			if (widget instanceof PopupMenu) {
				int startX = pe.startX; // relative x
				int startY = pe.startY; // relative y
				// A press outside the popup hides all popups and forwards the event to the
				// manager. dismissed is true only while the event is forwarded.
				if (startX < 0 || startY < 0 || startX >= widget.boundsWidth
						|| startY >= widget.boundsHeight) {
					// pointer event is outside popup
					fm = ((PopupMenu) widget).manager;
					PopupMenu pm = ((PopupMenu) widget);
					pm.hideAll();
					pm.dismissed = true;
					fm.dispatchPointerEvent(pe);
					pm.dismissed = false;
				}
			} else if (widget instanceof DecoratedFrame && (pe.startX > 0 && pe.startX < widget.boundsWidth && pe.startY > 0 && pe.startY < widget.boundsHeight)) {
				// A drag starts only on a press strictly inside the frame (edges excluded), and
				// the grab offset is stored.
				widget.rendererState = new Point(pe.startX, pe.startY);
			}
		} else if (pe.type == 102) {
			if (widget instanceof DecoratedFrame) {
				Point mp = (Point) widget.rendererState;
				if (mp != null) {
					// Keeps the grab offset, e.g. a frame at x 100 grabbed at 20 with the pointer
					// now at 30 moves to 110.
					widget.setLocation(widget.boundsX - mp.x + pe.startX, widget.boundsY - mp.y + pe.startY);
				}
			}
		} else if (pe.type == 101) {
			if (widget instanceof DecoratedFrame)
				widget.rendererState = null;
		}
		// Every mouse event is reported as consumed.
		return true;
	}

	public final Object getFont() {
		return theme.getFont();
	}

	public final Color getForeground(final UiComponent widget) {
		return theme.getFrameForeground();
	}

	public final Color getBackground() {
		return theme.getFrameBackground();
	}

	/**
	 * Initializes menu items and decorated frames.
	 */
	public final void install(final UiComponent widget) {

		// Every widget passed here must be a Frame; the final cast throws ClassCastException
		// otherwise. The top and bottom layouts are single instances shared by all widgets set up
		// by this tool.
		if (widget instanceof PopupMenu) {
			PopupMenu popup = (PopupMenu) widget;
			popup.setLayout(getBottomLayout());
			Container c = new Container(getTopLayout());
			popup.setContentPane(c);

		} else if (widget instanceof ChoiceDialog) {
			ChoiceDialog mf = (ChoiceDialog) widget;
			mf.setLayout(getBottomLayout());

			// Each dialog gets its own BorderLayout, which holds references to its own icon,
			// message and bottom children.
			Container mc = new Container(createBorderLayout());
			mc.setInsets(theme.getMargins());
			mf.setContentPane(mc);
		} else if (widget instanceof DecoratedFrame) {
			((DecoratedFrame) widget).setLayout(getBottomLayout());
		}

		((Frame) widget).setFocusManager(new FocusManager());
	}

	private Layout getTopLayout() {
		if (this.topLayout == null) {
			// Single column, no gaps, stretched to the container width, with children filling
			// their cells.
			this.topLayout = new ColumnLayout(1, 0, 0, 0, 0, true, true);
		}
		return this.topLayout;
	}

	static private Layout createBorderLayout() {
		return new BorderLayout(5, 10);
	}

	private Layout getBottomLayout() {
		if (this.bottomLayout == null) {
			this.bottomLayout = new TopCenterLayout();
		}
		return this.bottomLayout;
	}

	private Renderer resolveRenderer(final UiComponent widget) {
		// The widget's own background wins. Otherwise a frame uses the enabled style for its decoration
		// and any other widget uses the menu style.
		Renderer r = widget.background;
		if (r == null) {
			if (widget instanceof DecoratedFrame) {
				r = theme.getEnabledStyle(((DecoratedFrame) widget).isDecorated());
			} else {
				r = theme.getMenuStyle();
			}
		}
		return r;
	}
}
