package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class StyleRenderer extends ElementDelegate {
    private StyleSheet theme;
    private Layout rowLayout;
    private Layout columnLayout;

    public StyleRenderer(StyleSheet t) {
        theme = t;
    }

    public final void paint(UiComponent c, XGraphics g) {
        getSkin(c).paint(c, g, 0, 0, c.boundsWidth, c.boundsHeight, 0);
    }

    public final void install(UiComponent c) {
        // Throws ClassCastException for any component that is not a MenuBarComponent.
        MenuBarComponent w=(MenuBarComponent)c;
        // mouse down applies different layouts depending on 
        // the item type.
        int type = w.type;
        // Types 1 and 4 take the layout from getRowLayout; all other types take it from
        // getColumnLayout.
        if (type != 1 && type != 4) {
            w.setLayout(getColumnLayout());
            return;
        }
        w.setLayout(getRowLayout());
    }

    // retrieve the item border to apply
    public final Insets getBorder(UiComponent w) {
        Renderer rend=getSkin(w);
        return rend.getInsets();
    }

    // retrieve the item alignment to apply
    public final Alignment getAlignment(UiComponent c) {
        MenuBarComponent w=(MenuBarComponent)c;
        return theme.getMenuBarAlignment(w.type);
    }

    // whether the item paints opaque
    public final boolean isOpaque(UiComponent c) {
        return getSkin(c).isOpaque(0);
    }

    private Renderer getSkin(UiComponent c) {
        // A background set on the component overrides the theme's hover style.
        Renderer rend=c.background;
        if (null==rend) {
            MenuBarComponent w=(MenuBarComponent)c;
            rend=theme.getHoverStyle(w.isOpaque());
        }
        return rend;
    }

    private Layout getColumnLayout() {
        // The layout is created lazily, once, and shared by every item this renderer handles.
        if (columnLayout==null) {
            columnLayout=new ColumnLayout(1);
        }
        return columnLayout;
    }

    private Layout getRowLayout() {
        if (rowLayout==null) {
            rowLayout=new FlowLayout();
        }
        return rowLayout;
    }
}
