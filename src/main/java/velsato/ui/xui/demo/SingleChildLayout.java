/*
 * Lays out only a container's first child, leaving any other children untouched; add and remove do
 * nothing. The preferred size is the child's preferred size, or 0 by 0 when the container is
 * empty.
 */
package velsato.ui.xui.demo;

public final class SingleChildLayout implements Layout {
    public SingleChildLayout() {
    }

    public final void addLayoutComponent(UiComponent item, Object constraint) {
    }

    public final void removeLayoutComponent(UiComponent item) {
    }

    public final Dimension preferredLayoutSize(Container cont) {
        if (cont.getChildCount() == 0)
            return new Dimension(0, 0);
        UiComponent comp = cont.getChild(0);
        return new Dimension(comp.getPreferredWidth(), comp
                .getPreferredHeight());
    }

    public final void layoutContainer(Container cont) {
        if (cont.getChildCount() == 0)
            return;
        UiComponent comp = cont.getChild(0);
        Alignment align = cont.getAlignment();
        if (align == null) align = Alignment.CENTER;
        int availWidth = cont.getInnerWidth();
        int availHeight = cont.getInnerHeight();
        // The preferred size is clamped to the inner area, so a child that prefers 120 wide inside
        // 100 gets 100.
        int compWidth = velsato.lang.Math.min(comp.getPreferredWidth(), availWidth);
        int compHeight = velsato.lang.Math.min(comp.getPreferredHeight(), availHeight);
        // The position is relative to the inner area starting at 0,0, and is placed by the
        // container's alignment.
        comp.setBounds(align.alignX(0, availWidth, compWidth), align.alignY(0,
                availHeight, compHeight), compWidth, compHeight);
    }

    public final boolean canAnimate() {
        return false;
    }
}
