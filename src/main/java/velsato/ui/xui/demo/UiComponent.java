package velsato.ui.xui.demo;

import java.util.Vector;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

/**
 * The base of every component: bounds, tree links, the flag word, the look and feel plumbing,
 * the preferred size, painting through paint jobs, input, focus and events.
 * <p>
 * Flag bits: 1 enabled, 0x10 dirty, 32 preferred size cached, 65536 checked, 131072 armed,
 * 1048576 for each subclass's own use. The bits below are this class's own states.
 */
public class UiComponent {

    /** Active (sensitive) state, see isActive. */
    private static final int ACTIVE = 2;
    /** Pressed (focus) state, see isPressed. */
    private static final int PRESSED = 4;
    /** Suspended: not painted. */
    private static final int SUSPENDED = 8;
    /** Valid: laid out since the last invalidate. */
    private static final int VALID = 64;

    /** The parent in the component tree. */
    public Container parent;
    /** The window (frame) this component belongs to. */
    public Frame container;
    /** The current look and feel. */
    public LookAndFeel factory;
    /** The delegate created by the look and feel. */
    public ElementDelegate renderer;
    /** Per-component data of the delegate. */
    public Object rendererState;
    /** The component's own background and border, it wins over the theme's. */
    public Renderer background;
    /** Explicit insets, they win over the delegate's border. */
    public Insets insets;
    /** Explicit alignment, see getAlignment. */
    public Alignment alignment;
    /** Debug name. */
    public String name;

    public int boundsX;
    public int boundsY;
    public int boundsWidth;
    public int boundsHeight;

    /** Guards the flag word and the listener list; never held while painting. */
    private static final Object LOCK = new Object();

    private int flags = 1 | ACTIVE;
    private int prefWidth;
    private int prefHeight;
    private Vector stateListeners;
    private CommandListener commandListener;

    public UiComponent() {
    }

//
//  flags
//
    public final void setFlag(int flag, boolean on) {
        synchronized (LOCK) {
            if (on) flags |= flag;
            else flags &= ~flag;
        }
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public boolean isEnabled() {
        return hasFlag(1);
    }

    /**
     * Shows or hides the component. A change invalidates it, so the window is laid out and
     * painted again.
     */
    public void setEnabled(boolean enabled) {
        if (hasFlag(1) != enabled) {
            setFlag(1, enabled);
            invalidate();
        }
    }

    /** The active state: an inactive component is drawn greyed and takes no input. */
    public boolean isActive() {
        return hasFlag(ACTIVE);
    }

    public void setActive(boolean active) {
        if (hasFlag(ACTIVE) != active) {
            setFlag(ACTIVE, active);
            repaint();
        }
    }

    /** The focus state, set by the FocusManager. */
    public boolean isPressed() {
        return hasFlag(PRESSED);
    }

    public void setPressed(boolean pressed) {
        if (hasFlag(PRESSED) != pressed) {
            setFlag(PRESSED, pressed);
            onStateChanged();
        }
    }

    /** Called when the pressed (focus) state changes. */
    public void onStateChanged() {
    }

    public void setFocused(boolean focused) {
        if (renderer != null) {
            if (focused) renderer.onFocusGained(this);
            else renderer.onFocusLost(this);
        }
    }

    public void setDirty(boolean dirty) {
        setFlag(0x10, dirty);
    }

    public void repaintIfDirty() {
        if (hasFlag(0x10)) {
            repaint();
            setDirty(false);
        }
    }

    public void suspend() {
        setFlag(SUSPENDED, true);
    }

    /** Ends the suspension; the caller repaints. */
    public void resume() {
        setFlag(SUSPENDED, false);
    }

    public boolean isSuspended() {
        return hasFlag(SUSPENDED);
    }

    /**
     * The render state of the delegates: 1 focus, 2 checked, 4 armed, 8 inactive.
     */
    public int getRenderFlags() {
        int f = 0;
        if (hasFlag(PRESSED)) f |= 1;
        if (hasFlag(65536)) f |= 2;
        if (hasFlag(131072)) f |= 4;
        if (!hasFlag(ACTIVE)) f |= 8;
        return f;
    }

//
//  look and feel
//
    public void setFactory(LookAndFeel factory) {
        this.factory = factory;
        updateRenderer();
    }

    public LookAndFeel getFactory() {
        return factory;
    }

    /** The rendering theme of the look and feel. */
    public StyleSheet getTheme() {
        return factory == null ? null : factory.getTheme();
    }

    /**
     * Takes a new delegate from the factory and lets it install itself.
     */
    public void updateRenderer() {
        renderer = factory == null ? null : factory.createRenderer(this);
        rendererState = null;
        if (renderer != null) {
            renderer.install(this);
        }
        markInvalid(true);
    }

    /** The component's own background and border. */
    public void setBackground(Renderer background) {
        this.background = background;
        invalidate();
    }

    public Insets getInsets() {
        if (insets != null) return insets;
        if (renderer != null) return renderer.getBorder(this);
        return null;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
        invalidate();
    }

    public Alignment getAlignment() {
        if (alignment != null) return alignment;
        if (renderer != null) return renderer.getAlignment(this);
        return null;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
        invalidate();
    }

    /** Sets font and colours of the delegate on g. */
    public void applyStyle(XGraphics g) {
        if (renderer != null) {
            Object font = renderer.getFont();
            if (font != null) g.setFont(font);
            Color fg = renderer.getForeground(this);
            if (fg != null) g.setColor(fg);
            Color bg = renderer.getBackground();
            if (bg != null) g.setBackground(bg.getRGB());
        }
    }

//
//  preferred size and validity
//
    public void setPreferredSize(int width, int height) {
        prefWidth = width;
        prefHeight = height;
        setFlag(32, true);
    }

    /** Measures the component through its delegate, in its own font. */
    public void computePreferredSize() {
        XGraphics g = getGraphics();
        if (renderer != null && g != null) {
            Object font = g.getFont();
            applyStyle(g);
            int w = renderer.getPreferredWidth(this, g);
            int h = renderer.getPreferredHeight(this, g);
            g.setFont(font);
            setPreferredSize(w, h);
        } else {
            setPreferredSize(0, 0);
        }
    }

    public int getPreferredWidth() {
        if (!hasFlag(32)) computePreferredSize();
        return prefWidth;
    }

    public int getPreferredHeight() {
        if (!hasFlag(32)) computePreferredSize();
        return prefHeight;
    }

    public boolean isValid() {
        return hasFlag(VALID);
    }

    /**
     * Drops the cached size and layout of this component and its ancestors, and repaints
     * the window.
     */
    public void invalidate() {
        UiComponent top = markInvalid(true);
        top.repaint();
    }

    /**
     * Clears the size cache and the valid bit, on the ancestors too if asked.
     * Returns the topmost component below the root.
     */
    private UiComponent markInvalid(boolean up) {
        UiComponent c = this;
        UiComponent top = this;
        while (c != null) {
            c.setFlag(32 | VALID, false);
            if (!up) break;
            if (c.parent != null) top = c;
            c = c.parent;
        }
        return top;
    }

    /** Validates: lets the delegate prepare its state. */
    public boolean validate(XGraphics g) {
        if (isValid()) return true;
        if (!isEnabled()) return false;
        if (renderer != null) renderer.validate(this, g);
        setFlag(VALID, true);
        return true;
    }

//
//  geometry
//
    public void setBounds(int x, int y, int width, int height) {
        boundsX = x;
        boundsY = y;
        setSize(width, height);
    }

    /** A size change drops the layout of this component only; layouts call it while validating. */
    public void setSize(int width, int height) {
        if (width != boundsWidth || height != boundsHeight) {
            boundsWidth = width;
            boundsHeight = height;
            markInvalid(false);
        }
    }

    /** Moves the component and repaints the area it left and the new one. */
    public void setLocation(int x, int y) {
        if (x != boundsX || y != boundsY) {
            int ox = boundsX;
            int oy = boundsY;
            boundsX = x;
            boundsY = y;
            if (parent != null && !isSuspended() && isEnabled()) {
                parent.repaintRegion(ox, oy, boundsWidth, boundsHeight, true);
                repaint();
            }
        }
    }

    public int getInnerWidth() {
        Insets ins = getInsets();
        return ins == null ? boundsWidth : boundsWidth - ins.left - ins.right;
    }

    public int getInnerHeight() {
        Insets ins = getInsets();
        return ins == null ? boundsHeight : boundsHeight - ins.top - ins.bottom;
    }

    /**
     * The screen position of the inner (inset) origin, or null when not on the desktop.
     */
    public Point getAbsolutePosition() {
        int x = 0;
        int y = 0;
        UiComponent c = this;
        while (c != null) {
            x += c.boundsX;
            y += c.boundsY;
            Insets ins = c.getInsets();
            if (ins != null) {
                x += ins.left;
                y += ins.top;
            }
            if (c.parent == null && c != Desktop.getInstance()) return null;
            c = c.parent;
        }
        return new Point(x, y);
    }

    /** The number of parent steps up to the frame. */
    public int getDepth() {
        int depth = 0;
        UiComponent c = this;
        while (c != null && c != container) {
            depth++;
            c = c.parent;
        }
        return depth;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Frame container) {
        this.container = container;
    }

    /** The screen graphics when attached to the desktop, else null. */
    public XGraphics getGraphics() {
        UiComponent c = this;
        while (c.parent != null) c = c.parent;
        return c == this ? null : c.getGraphics();
    }

//
//  painting
//
    /** Paints through the delegate; g is translated to the component. */
    public void paintContent(XGraphics g) {
        if (renderer != null) {
            renderer.paint(this, g);
        }
    }

    /** Paints the whole component; g is in the parent's inner coordinates. */
    public void paint(XGraphics g) {
        if (!isEnabled() || isSuspended()) return;
        g.clipRect(boundsX, boundsY, boundsWidth, boundsHeight);
        g.translate(boundsX, boundsY);
        if (g.isClipRectEmpty()) return;
        applyStyle(g);
        paintContent(g);
    }

    public void paintRegion(PaintJob job, XGraphics g) {
        if (job.current() == this && isEnabled() && !isSuspended()) {
            applyStyle(g);
            paintContent(g);
        }
    }

    /** Runs a paint job that starts at this component (the root). */
    public void runPaintJob(PaintJob job) {
        XGraphics g = getGraphics();
        if (g == null) return;
        // every job starts from the same state: validating and painting restore it
        int fg = g.getColor();
        int bg = g.getBackground();
        int mode = g.getDrawMode();
        Object font = g.getFont();
        // validate first: the delegates prepare their state in validate
        validate(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(job.offsetX, job.offsetY, job.areaWidth, job.areaHeight);
        g.setColor(fg);
        g.setBackground(bg);
        g.setFont(font);
        paintRegion(job, g);
        g.setColor(fg);
        g.setBackground(bg);
        g.setDrawMode(mode);
        g.setFont(font);
    }

    public void repaintRegion(int x, int y, int width, int height, boolean clip) {
        PaintJob job = PaintJob.create(this, x, y, width, height, clip);
        if (job != null) {
            job.paintCurrent();
        }
    }

    /** Repaints a region in outer coordinates. */
    public void repaintRegion(int x, int y, int width, int height) {
        repaintRegion(x, y, width, height, false);
    }

    public void repaint() {
        repaintRegion(0, 0, boundsWidth, boundsHeight, false);
    }

    /** Whether the component paints its whole bounds itself. */
    public boolean paintsWholeBounds() {
        return renderer != null && renderer.isOpaque(this);
    }

//
//  input and focus
//
    public boolean handleInput(KeyEventInfo event) {
        return renderer != null && renderer.handleKey(this, event);
    }

    public boolean handlePointer(Point2D point) {
        return renderer != null && renderer.handleMouse(this, point);
    }

    public boolean isFocusable() {
        return false;
    }

    public FocusManager getFocusManager() {
        return container == null ? null : container.getFocusManager();
    }

    public void requestFocus() {
        FocusManager fm = getFocusManager();
        if (fm != null) {
            fm.setFocus(this);
        }
    }

    /** Moves the focus: 1 next, 2 previous. */
    public void moveFocus(int direction) {
        FocusManager fm = getFocusManager();
        if (fm != null) {
            fm.moveFocus(direction);
        }
    }

//
//  events
//
    public void addStateListener(ActionListener listener) {
        synchronized (LOCK) {
            if (stateListeners == null) stateListeners = new Vector();
            stateListeners.add(listener);
        }
    }

    /** Calls the state listeners synchronously. */
    public void fireStateEvent(int id) {
        Vector v = stateListeners;
        if (v == null) return;
        Object[] ls = v.toArray();
        ActionEvent event = new ActionEvent(this, id, name == null ? "" : name);
        for (int i = 0; i < ls.length; i++) {
            ((ActionListener) ls[i]).actionPerformed(event);
        }
    }

    public void setCommandListener(CommandListener listener) {
        commandListener = listener;
    }

    public void fireActionEvent(int id) {
        if (commandListener != null) {
            commandListener.onEvent(new WidgetEvent(this, id));
        }
    }
}
