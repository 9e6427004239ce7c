/*
 * Tracks the focused component in a tree under a root Frame. A history vector holds the path from
 * the root down to the current traversal position, with entry i at depth i. nextFocus and
 * previousFocus step through the tree in forward and reverse depth-first order, appending and
 * removing history entries so the path stays in step. moveFocus repeats those steps, skipping
 * components that are not enabled, focusable and active. setFocus jumps straight to a component
 * and rebuilds the path from parent links. setRoot must run first, because the other methods read
 * root, current and history without checking for null.
 */
package velsato.ui.xui.demo;

import java.util.Vector;

/**
 * Focus management
 * 
 *
 */
public final class FocusManager {
    private Frame root;
    private UiComponent current;
    private Vector history;

    public final void setRoot(Frame root) {
        this.root = root;
        this.current = root;
        // The root takes entry 0 of the path. The vector starts with room for 20 entries and grows
        // by 10.
        this.history = new Vector(20, 10);
        this.history.add(root);
    }

    /**
     * Resizes the path to depth + 1 entries and fills it from the bottom up by following parent
     * links. At depth 2, entry 2 is current, entry 1 its parent and entry 0 its grandparent.
     */
    private void rebuildHistory() {
        int depth = this.current.getDepth();
        UiComponent child = this.current;
        this.history.setSize(depth + 1);
        for (int i = depth; i >= 0; i--) {
            this.history.set(i, child);
            child = child.parent;
        }
    }

    /**
     * This is a depth-first step. A container with children moves to its first child. Otherwise
     * the loop climbs until some ancestor has a later sibling. If it reaches the root, the root is
     * returned and is left as the only remaining entry.
     */
    private UiComponent nextFocus() {
        // moves to the first child, or to the next sibling
        // of this component or one of its parents
        UiComponent move = (UiComponent)this.history.get(this.history.size() - 1);
        if (move instanceof Container) {
            Container container = (Container)move;
            if(container.getChildCount() != 0){
                 UiComponent newFocus = container.getChild(0);
                 this.history.add(newFocus);
                 return newFocus;
            }
        }
        Container parent;
        boolean done = false;
        while (!done) {
            if (move == this.root) {
                done = true;
                continue;
            }
            parent = move.parent;
            // The last entry is dropped before the sibling is appended, so history still ends at
            // the returned component.
            this.history.remove(move);
            int pos = parent.indexOf(move);
            if (pos < parent.getChildCount() - 1) {
                UiComponent newItem = parent.getChild(pos + 1);
                this.history.add(newItem);
                return newItem;
            } else {
                 move = parent;   
            }
        }
        return this.root;
    }

    /**
     * This is the reverse step. It goes to the previous sibling and then down to that sibling's
     * last descendant. A first child returns its parent, because a parent comes before its
     * children. Starting at the root, the descent below runs from the root itself whenever the
     * root is a Container.
     */
    private UiComponent previousFocus() {
        UiComponent move = (UiComponent)this.history.get(this.history.size() - 1);
        boolean done = false;
        Container parent;
        while (!done) {
            if (move == this.root) {
                done = true;
            } else {
                parent = move.parent;
                this.history.remove(move);
                int pos = parent.indexOf(move);
                if (pos > 0) {
                    move = parent.getChild(pos - 1);
                    this.history.add(move);
                    done = true;
                } else {
                    return parent;
                }
            }
        }
        // Each last child is appended on the way down, so history ends at the component returned.
        while (move instanceof Container) {
            Container container = (Container)move;
            int cnt = container.getChildCount();
            if (cnt <= 0)
                return move;
            UiComponent newFocus = container.getChild(cnt - 1);
            this.history.add(newFocus);
            move = newFocus;
        }
        return move;
    }

    public final synchronized UiComponent getFocus() {
        if(this.current == null) return this.root;
        return this.current;
    }

    /**
     * The root is always accepted. Any other item must be a direct child of the root and be
     * enabled, active and focusable. The old focus loses pressed and focused before the new one
     * gains them.
     */
    public final synchronized boolean setFocus(UiComponent item) {
        // Refocusing the current component changes no pressed or focused state.
        if (item == this.current) return true;
        if (item == this.root) {
            this.current.setPressed(false);
            this.current.setFocused(false);
            this.current = item;
            this.current.setPressed(true);
            this.current.setFocused(true);
            rebuildHistory();
            return true;
        }
        // A non-root item is accepted only when its container field is the root itself; deeper
        // components are refused here.
        if (item.container == this.root && item.isEnabled() && item.isActive() && item.isFocusable()) {
            this.current.setPressed(false);
            this.current.setFocused(false);
            this.current = item;
            this.current.setPressed(true);
            this.current.setFocused(true);
            rebuildHistory();
            return true;
        }
        return false;
    }

    public final synchronized boolean moveFocus(int direction) {
        UiComponent comp;

        // 1: next component, 2: previous component
        if (direction == 1) {
            // Skips candidates that are not enabled, focusable and active. Coming back around to
            // current ends the search with focus unchanged. nextFocus already keeps history in
            // step, so no rebuild is needed.
            do {
                comp = nextFocus();
                if (comp == this.current)
                    return true;
            } while (!comp.isEnabled() || !comp.isFocusable() || ! comp.isActive());
            this.current.setPressed(false);
            this.current.setFocused(false);
            this.current = comp;
            this.current.setPressed(true);
            this.current.setFocused(true);
            return true;

        } else if (direction == 2) {
            // This mirrors the forward case but uses the reverse order.
            do {
                comp = previousFocus();
                if (comp == this.current)
                    return true;
            } while (!comp.isEnabled() || !comp.isFocusable() || !comp.isActive());
            this.current.setPressed(false);
            this.current.setFocused(false);
            this.current = comp;
            this.current.setPressed(true);
            this.current.setFocused(true);
            return true;
        } else
            return false;
    }

    public final synchronized boolean isCurrent(UiComponent comp) {
        return (comp == this.current);
    }

    /**
     * This is true for every component on the path from the root to the traversal position, not
     * only the focused one.
     */
    public final boolean contains(UiComponent comp) {
        return this.history.contains(comp);
    }
}
