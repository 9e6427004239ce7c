package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;

/**
 * The root of the component tree: the screen, its windows in z-order (the topmost last),
 * the input threads, the current look and feel and the screensaver.
 */
public final class Desktop extends Container {

    /** The screen size. */
    private static final int SCREEN_WIDTH = 320;
    private static final int SCREEN_HEIGHT = 240;

    /** Milliseconds without a key or touch after which the screensaver starts. */
    public static final int SCREENSAVER_TIMEOUT = 60000;

    private static Desktop instance;

    /** The screen size, the same as the bounds. */
    public int screenWidth;
    public int screenHeight;

    /** The window that receives keys and pointer events. */
    public Frame currentWindow;

    /** Whether the screensaver covers the screen. */
    public boolean screensaverActive;

    /** The screen and its input threads. */
    private TaskGroup screen;

    /** The screensaver component; null is the black screen. */
    private UiComponent screensaver;

    /** The screensaver shown at the moment. */
    private UiComponent activeSaver;

    /** The time of the last key or touch. */
    private volatile long lastActivity;

    /** A touch that woke the screen is dropped up to its release. */
    private boolean dropGesture;

    /** Serializes painting on the screen; taken before any container monitor. */
    private final Object paintLock = new Object();

    private Desktop() {
        instance = this;
        name = "Desktop";
        screenWidth = SCREEN_WIDTH;
        screenHeight = SCREEN_HEIGHT;
        setSize(SCREEN_WIDTH, SCREEN_HEIGHT);
        screen = TaskGroup.create();
        setFactory(new BasicLookAndFeel());
        screen.addTask(new JoystickManager(screen));
        screen.addTask(new KeyboardManager(screen));
        screen.startAll();
        resetScreensaverTimer();
        Thread timer = new Thread() {
            public void run() {
                idle();
            }
        };
        timer.setDaemon(true);
        timer.start();
    }

    public static synchronized Desktop getInstance() {
        if (instance == null) {
            new Desktop();
        }
        return instance;
    }

    /** The screen graphics. */
    public XGraphics getGraphics() {
        return screen.getGraphics();
    }

    /** Paints one job at a time, since animation threads repaint too. */
    public void runPaintJob(PaintJob job) {
        synchronized (paintLock) {
            super.runPaintJob(job);
        }
    }

//
//  windows
//
    /** Shows a window on top of the others (below a running screensaver). */
    public void setCurrentWindow(Frame f) {
        synchronized (paintLock) {
            if (f.parent == this && indexOf(f) >= 0) {
                removeChild(f);
            }
            if (screensaverActive) f.suspend();
            else f.resume();
            insert(f, null, activeSaver == null ? -1 : indexOf(activeSaver));
            currentWindow = f;
        }
    }

    /** Removes a window; the topmost remaining one becomes current. */
    public void removeWindow(Frame f) {
        synchronized (paintLock) {
            removeChild(f);
            Frame top = null;
            for (int i = getChildCount() - 1; i >= 0 && top == null; i--) {
                UiComponent c = getChild(i);
                if (c instanceof Frame) top = (Frame) c;
            }
            currentWindow = top;
        }
    }

    /** Sets the look and feel of all windows and repaints them. */
    public void setLookAndFeel(LookAndFeel lookAndFeel) {
        synchronized (paintLock) {
            setFactory(lookAndFeel);
            repaint();
        }
    }

//
//  input
//
    /** Pointer events from the touch thread; while the screensaver runs they only wake the screen. */
    public void handlePointerEvent(Point2D p) {
        if (screensaverActive) {
            dropGesture = p.type != 101;
            deactivate();
            return;
        }
        if (dropGesture) {
            dropGesture = p.type != 101;
            return;
        }
        resetScreensaverTimer();
        dispatchPointerEvent(p);
    }

    /** Delivers a pointer event in screen coordinates to the current window. */
    public void dispatchPointerEvent(Point2D p) {
        p.translate(p.x - p.startX, p.y - p.startY);
        Frame f = currentWindow;
        if (f != null) {
            f.dispatchPointer(p);
        }
    }

    /**
     * Lets the input threads go on while the calling handler blocks (a modal dialog).
     */
    public void releaseInput() {
        screen.wakeAll();
    }

//
//  screensaver
//
    /** Sets the screensaver component; null is the black screen. */
    public void setScreensaver(UiComponent saver) {
        // the animators start on the way from disabled to enabled
        if (saver != null) saver.setEnabled(false);
        synchronized (paintLock) {
            boolean active = screensaverActive;
            if (active) deactivate();
            screensaver = saver;
            if (active) activate();
        }
    }

    /** Starts the screensaver above the windows, which are suspended. */
    public void activate() {
        synchronized (paintLock) {
            if (screensaverActive) return;
            screensaverActive = true;
            for (int i = 0; i < getChildCount(); i++) {
                getChild(i).suspend();
            }
            UiComponent saver = screensaver;
            activeSaver = saver;
            if (saver != null) {
                add(saver);
                saver.setBounds(0, 0, boundsWidth, boundsHeight);
                saver.setEnabled(true);
            } else {
                XGraphics g = getGraphics();
                g.translate(-g.getTranslateX(), -g.getTranslateY());
                g.setClip(0, 0, boundsWidth, boundsHeight);
                g.setColor(Color.BLACK);
                g.fillRect(0, 0, boundsWidth, boundsHeight);
            }
        }
    }

    /** Ends the screensaver and paints the windows as they were. */
    public void deactivate() {
        synchronized (paintLock) {
            if (!screensaverActive) return;
            UiComponent saver = activeSaver;
            activeSaver = null;
            if (saver != null) {
                saver.setEnabled(false);
                removeChild(saver);
            }
            for (int i = 0; i < getChildCount(); i++) {
                getChild(i).resume();
            }
            screensaverActive = false;
            resetScreensaverTimer();
            repaint();
        }
    }

    public void resetScreensaverTimer() {
        lastActivity = System.currentTimeMillis();
    }

    /** The idle timer: starts the screensaver after SCREENSAVER_TIMEOUT without input. */
    private void idle() {
        while (true) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            if (!screensaverActive && System.currentTimeMillis() - lastActivity >= SCREENSAVER_TIMEOUT) {
                activate();
            }
        }
    }
}
