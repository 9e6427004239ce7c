package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;
import velsato.lang.Math;

/**
 * Paints and sizes a ButtonControl (spinner): the selected item's label, or the title without a
 * selection, with an up arrow (item 8) above a down arrow (item 10) at the right edge.
 */
public final class SpinnerRenderer extends ElementDelegate {

    private StyleSheet theme;

    public SpinnerRenderer(StyleSheet theme) {
        this.theme = theme;
    }

    public final void paint(UiComponent c, XGraphics g) {
        ButtonControl spinner = (ButtonControl) c;
        int flags = c.getRenderFlags();
        int width = c.boundsWidth;
        int height = c.boundsHeight;
        getPainter(c).paint(c, g, 0, 0, width, height, flags);
        Insets insets = c.getInsets();
        int innerWidth = width - (insets.left + insets.right);
        int innerHeight = height - (insets.top + insets.bottom);
        g.clipRect(insets.left, insets.top, innerWidth, innerHeight);
        g.translate(insets.left, insets.top);
        Point shift = theme.getContentOffset(flags);
        g.translate(shift.x, shift.y);
        // The arrows sit one pixel apart around the vertical centre.
        LayoutItem up = theme.getItemInfo(8);
        LayoutItem down = theme.getItemInfo(10);
        int arrowX = innerWidth - up.getPreferredWidth();
        up.paintItem(g, arrowX, (innerHeight >> 1) - up.getPreferredHeight() - 1, flags);
        down.paintItem(g, arrowX, (innerHeight >> 1) + 1, flags);
        innerWidth = arrowX - theme.getIndent(1);
        g.clipRect(0, 0, innerWidth, innerHeight);
        if (!g.isClipRectEmpty()) {
            // The measured label is cached in rendererState until validate or stateChanged drops it.
            if (c.rendererState == null) {
                c.rendererState = theme.measureItem(g, getLabel(spinner), innerWidth);
            }
            theme.drawItem(g, (LabelSpec) c.rendererState, 0, 0, innerWidth, innerHeight, c.getAlignment(), flags);
        }
    }

    /**
     * Key 1 selects the previous item and key 3 the next; key 5 opens and closes at once.
     */
    public final boolean handleKey(UiComponent c, KeyEventInfo event) {
        ButtonControl spinner = (ButtonControl) c;
        switch (event.keyCode) {
        case 1:
            spinner.selectPrevious();
            return true;
        case 3:
            spinner.selectNext();
            return true;
        case 5:
            spinner.open();
            spinner.close();
            return true;
        }
        return false;
    }

    /**
     * A press on the arrow strip steps up or down by its half; elsewhere 100 opens and 101 closes.
     */
    public final boolean handleMouse(UiComponent c, Point2D event) {
        ButtonControl spinner = (ButtonControl) c;
        if (event.type == 100) {
            Insets insets = c.getInsets();
            if (event.startX >= c.boundsWidth - insets.right - theme.getItemInfo(8).getPreferredWidth()) {
                if (event.startY < c.boundsHeight >> 1) {
                    spinner.selectPrevious();
                } else {
                    spinner.selectNext();
                }
            } else {
                spinner.open();
            }
        } else if (event.type == 101) {
            spinner.close();
        }
        return true;
    }

    /**
     * The widest and tallest of all item labels and the title, plus insets and the arrows.
     */
    public final int getPreferredWidth(UiComponent c, XGraphics g) {
        ButtonControl spinner = (ButtonControl) c;
        int preferred = 0;
        MenuItem[] items = spinner.getItems();
        for (int i = 0; i < items.length; i++) {
            preferred = Math.max(preferred, theme.getWidth(g, items[i].getModel()));
        }
        if (spinner.title != null) {
            preferred = Math.max(preferred, theme.getWidth(g, spinner.title.getModel()));
        }
        Insets insets = c.getInsets();
        preferred += insets.left + insets.right + theme.getItemInfo(8).getPreferredWidth() + theme.getIndent(1);
        Renderer painter = getPainter(c);
        return Math.min(Math.max(preferred, painter.getMinWidth()), painter.getMaxWidth());
    }

    public final int getPreferredHeight(UiComponent c, XGraphics g) {
        ButtonControl spinner = (ButtonControl) c;
        LayoutItem up = theme.getItemInfo(8);
        int preferred = up.getPreferredHeight() + theme.getItemInfo(10).getPreferredHeight() + 2;
        MenuItem[] items = spinner.getItems();
        for (int i = 0; i < items.length; i++) {
            preferred = Math.max(preferred, theme.getHeight(g, items[i].getModel()));
        }
        if (spinner.title != null) {
            preferred = Math.max(preferred, theme.getHeight(g, spinner.title.getModel()));
        }
        Insets insets = c.getInsets();
        preferred += insets.top + insets.bottom;
        Renderer painter = getPainter(c);
        return Math.min(Math.max(preferred, painter.getMinHeight()), painter.getMaxHeight());
    }

    public final boolean validate(UiComponent c, XGraphics g) {
        c.rendererState = null;
        return true;
    }

    /**
     * Called by ItemGroup.select when the selection changes.
     */
    public final void stateChanged(UiComponent c) {
        c.rendererState = null;
        c.repaint();
    }

    public final Insets getBorder(UiComponent c) {
        return getPainter(c).getInsets();
    }

    public final Alignment getAlignment(UiComponent c) {
        return theme.getSpinnerAlignment();
    }

    public final Color getForeground(UiComponent c) {
        return theme.getHighlightColor(getFlags((ButtonControl) c));
    }

    public final void onFocusGained(UiComponent c) {
        c.repaint();
    }

    public final void onFocusLost(UiComponent c) {
        c.repaint();
    }

    public final boolean isOpaque(UiComponent c) {
        return getPainter(c).isOpaque(c.getRenderFlags());
    }

    private Renderer getPainter(UiComponent c) {
        // The component's own background takes precedence over the theme's style.
        Renderer painter = c.background;
        if (painter == null) {
            painter = theme.getDisabledStyle();
        }
        return painter;
    }

    /**
     * As for the combo box, the text gets flag 8 (inactive look) while no item, or an inactive one,
     * is selected.
     */
    private static int getFlags(ButtonControl spinner) {
        int flags = spinner.getRenderFlags();
        if (spinner.selected == null || !spinner.selected.isActive()) {
            flags |= 8;
        }
        return flags;
    }

    private static LabelSpec getLabel(ButtonControl spinner) {
        if (spinner.selected != null) {
            return spinner.selected.getModel();
        }
        return spinner.title == null ? null : spinner.title.getModel();
    }
}
