package velsato.ui.xui.demo;

/**
 * Menu bar component for menu selection.
 */ 
public final class MenuBarComponent extends Panel {
    /**
     * Constructs a menu bar of the default type
     */
    public MenuBarComponent() {
        // The default bar is type 1 and opaque.
        this(1, true);
    }

    /**
     * Constructs a menu bar of the given type.
     * @param type the menu bar type
     */
    public MenuBarComponent(int type) {
        this(type, true);
    }

    public int type;

    private MenuBarComponent(int type, boolean opaque) {
        if (type < 1 && type > 2)
            throw new IllegalArgumentException("Unsupported MenuBar type");
        // Both public constructors pass true, so flag 1048576 is always set.
        this.setFlag(1048576, opaque);
        this.type = type;
    }

    public final ToggleMenuItem addMenu(ToggleMenuItem menu) {
        // the type of the menu depends on the bar type
        int posindex = 2;
        switch (this.type) {
        case 1:
            posindex = 3;
            break;
        case 2:
            posindex = 4;
            break;
        case 4:
            posindex = 5;
            break;
        case 8:
            posindex = 6;
            break;
        }
        
        // The type is set before the menu joins the panel; the same menu is returned so calls can
        // be chained.
        menu.setType(posindex);
        super.add(menu);
        return menu;
    }
    
    public final String toString() {
        if (this.name != null)
            return "MenuBar ( " + this.name + " )";
        else
            return "MenuBar ( " + "unnamed" + " )";
    }
}
