/*
 * Animated showcase component that, while pressed, shows one of several random-shape or line-trail
 * demos and otherwise shows a centered prompt. A low-priority background thread asks for a repaint
 * about every 50 ms, and paintContent does all the drawing from the current mode and the trail
 * arrays that resetDemo prepares. The public constructor also builds a second, nested instance
 * inside a frame and listens to both instances. An event from the outer instance passes its mode
 * to the nested copy, stops the outer animation and enables the frame; an event from the nested
 * one passes the mode back and undoes this. Keys step through the modes with wraparound or fire
 * the event that swaps between the two instances.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;
import velsato.graphics.XGraphics;
import velsato.lang.Math;
import velsato.lang.ThreadExt;

public final class GraphicsDemo extends UiComponent implements Runnable, ActionListener {
    private static final String[] HINTS = new String[]{
        "Touch me to switch demo!"
    };
    private static final String[] DEMO_TEXTS = new String[]{
        "Have fun with XGraphics!",
        "drawPolygon",
        "fillPolygon",
        "drawOval",
        "fillOval",
        "drawRoundRect",
        "fillRoundRect",
        "Kandinsky.drawGradientRectangle"
    };
    private int demoCount = 6;
    /**
     * Trail history indexed as [line][slot]: four lines, each remembering its last 20 positions,
     * so each line keeps 20 frames on screen before it is erased.
     */
    private int[][] lineX1 = new int[4][20];
    private int[][] lineY1 = new int[4][20];
    private int[][] lineX2 = new int[4][20];
    private int[][] lineY2 = new int[4][20];
    /**
     * Static, so the outer and nested instances share one 200-entry palette, which each
     * constructor refills.
     */
    private static int[] palette = new int[200];
    /**
     * Position in palette, kept in 0..199 by the modulo after each use.
     */
    private int paletteIndex = 0;
    /**
     * History slot of the trail arrays used in the current frame, wrapping at 20.
     */
    private int lineIndex = 0;
    /**
     * Per-line endpoint angles in 1/256 degree, advanced by the matching step array every frame of
     * mode 0.
     */
    private int[] angle1 = new int[4];
    private int[] angle2 = new int[4];
    private int[] angle3 = new int[4];
    private int[] angle4 = new int[4];
    /**
     * Per-frame angle increments, set by resetDemo to 256 plus a random part, where 256 is one
     * whole degree in these units.
     */
    private int[] step1 = new int[4];
    private int[] step2 = new int[4];
    private int[] step3 = new int[4];
    private int[] step4 = new int[4];
    private double hueOffset = 0.0D;
    /**
     * Volatile because the UI side replaces or clears it while run reads it on the animation
     * thread to decide whether to keep looping.
     */
    private volatile Thread thread;
    private volatile boolean running = false;
    private int demoMode = 0;
    /**
     * Set whenever the mode changes or animation starts, so the next pressed paint wipes the
     * accumulated drawing and redraws the black background once.
     */
    private boolean needsClear = true;
    private Frame frame;
    /**
     * Null in the nested instance, as is frame; only the public constructor sets them.
     */
    private GraphicsDemo nestedDemo;
    /**
     * True while the nested demo in the frame is the one animating; it keeps repeated opens or
     * closes from restarting threads.
     */
    private boolean active = false;

    public GraphicsDemo() {
        this(false);
    }

    /**
     * The nested flag stops recursion: only the outer instance builds a frame and one nested
     * instance, and the nested instance builds neither.
     */
    private GraphicsDemo(boolean nested) {
        SampleImages.getXuiLogo();
        // Refills the shared static palette on every construction, including the nested one.
        GradientColors.fillRainbow(palette, 0, 200);
        resetDemo();
        // The outer instance registers for state events from itself and from the nested copy, so
        // actionPerformed can tell by source which way to switch.
        if (!nested) {
            this.frame = new Frame(new ExpanderLayout());
            this.frame.refresh();
            this.nestedDemo = new GraphicsDemo(true);
            this.nestedDemo.addStateListener(this);
            addStateListener(this);
            this.frame.add(this.nestedDemo);
        }
    }

    public final void actionPerformed(ActionEvent event) {
        Object source = event.source;
        if (source == this) {
            setFrameOpen(true);
        } else if (source == this.nestedDemo) {
            setFrameOpen(false);
        }
    }

    /**
     * Opening stops this instance's thread before the nested one starts, so only one of them
     * animates; the mode is copied across in both directions so the demo continues where it was.
     */
    private synchronized void setFrameOpen(boolean start) {
        if (start) {
            if (!this.active) {
                stopAnimation();
                this.frame.refresh();
                this.nestedDemo.setDemoMode(this.demoMode);
                this.nestedDemo.requestFocus();
                this.nestedDemo.startAnimation();
                this.frame.setEnabled(true);
                this.active = true;
            }
        } else if (this.active) {
            this.nestedDemo.stopAnimation();
            setDemoMode(this.nestedDemo.demoMode);
            this.frame.setEnabled(false);
            startAnimation();
            this.active = false;
        }
    }

    public final void paintContent(XGraphics g) {
        int width = this.boundsWidth;
        int height = this.boundsHeight;
        // Unpressed state ignores the mode and just shows the prompt.
        if (!isPressed()) {
            g.clearRect(0, 0, this.boundsWidth, this.boundsHeight);
            // Subtraction binds before >>, so width 250 and text width 60 give x = 190 >> 1 = 95,
            // centering the text.
            g.drawString("Focus me!", width - g.getTextWidth("Focus me!") >> 1, height - g.getFontHeight() >> 1);
        } else {
            // The pressed branch normally draws over the previous frame without clearing; only
            // after a reset is the area wiped and filled black inside a 1-pixel edge.
            if (this.needsClear) {
                g.clearRect(0, 0, this.boundsWidth, this.boundsHeight);
                g.setColor(0xFF000000);
                if (isPressed()) {
                    g.fillRect(1, 1, width - 2, height - 2);
                }
                g.setColor(0xFFFFFFFF);
                this.needsClear = false;
            }
            // Drawing stays 3 pixels inside the edges, so the 1-pixel edge is left untouched.
            g.clipRect(3, 3, width - 6, height - 6);
            // ORing in 0xFF000000 forces the alpha byte to full whatever the random part is.
            int color = Math.rnd(0x1000000) | 0xFF000000;
            if (isPressed()) {
                if (this.demoMode == 1) {
                    int w = Math.rnd(width);
                    int h = Math.rnd(height);
                    // x is a random point minus half the width, so the shape is centered on that
                    // point: rnd 120 with w 100 gives x 70 and center 120; the following clip
                    // limits drawing to the shape's own box.
                    int x = Math.rnd(width) - (w / 2);
                    int y = Math.rnd(height) - (h / 2);
                    g.clipRect(x, y, w, h);
                    g.setColor(color);
                    g.drawOval(x, y, w, h);
                } else if (this.demoMode == 2) {
                    int w = Math.rnd(width);
                    int h = Math.rnd(height);
                    int x = Math.rnd(width) - (w / 2);
                    int y = Math.rnd(height) - (h / 2);
                    g.clipRect(x, y, w, h);
                    g.setColor(color);
                    g.fillOval(x, y, w, h);
                } else if (this.demoMode == 5) {
                    // Gradient from the random color to a second random value; the color's lowest
                    // bit decides the last flag.
                    GraphicsUtils.fillGradient(g, 0, 0, width, height, color, Math.rnd( - 16777216), (color & 1) == 0);
                } else if (this.demoMode == 6) {
                    // Padding is added back twice to the width and height so that the inset
                    // cleared below is never given a negative size.
                    int padding = Math.rnd(4) + 2;
                    int w = Math.rnd(width - padding * 2) + padding * 2;
                    int h = Math.rnd(height - padding * 2) + padding * 2;
                    int x = Math.rnd(width) - (w / 2);
                    int y = Math.rnd(height) - (h / 2);
                    int startAngle = Math.rnd(360);
                    int arcAngle = Math.rnd(256);
                    g.clipRect(x, y, w, h);
                    g.setBackground(color);
                    g.clearRect(x + padding, y + padding, w - padding * 2, h - padding * 2);
                } else if (this.demoMode == 7) {
                    // Each frame fills the inner rectangle with the next palette color, cycling
                    // through all 200 entries.
                    g.setBackground(palette[this.paletteIndex]);
                    g.clearRect(44, 44, width - 88, height - 108);
                    this.hueOffset += 5.0D;
                    this.paletteIndex = (this.paletteIndex + 1) % 200;
                    g.clipRect(30, 30, width - 60, height - 80);
                } else if (this.demoMode == 3) {
                    int w = Math.rnd(width);
                    int h = Math.rnd(height);
                    int x = Math.rnd(width) - (w / 2);
                    int y = Math.rnd(height) - (h / 2);
                    int startAngle = Math.rnd(30);
                    int arcSize = Math.rnd(30) + 3;
                    g.clipRect(x, y, w, h);
                    g.setColor(color);
                    g.drawRoundRect(x, y, w, h, arcSize, arcSize);
                } else if (this.demoMode == 4) {
                    int w = Math.rnd(width);
                    int h = Math.rnd(height);
                    int x = Math.rnd(width) - (w / 2);
                    int y = Math.rnd(height) - (h / 2);
                    int startAngle = Math.rnd(30);
                    int arcSize = Math.rnd(30) + 3;
                    g.clipRect(x, y, w, h);
                    g.setColor(color);
                    g.fillRoundRect(x, y, w, h, arcSize, arcSize);
                } else if (this.demoMode == 8) {
                    int x1 = Math.rnd(width);
                    int y1 = Math.rnd(height);
                    int x2 = Math.rnd(width);
                    int y2 = Math.rnd(height);
                    g.setColor(color);
                    // The two points become a PolygonShape, which draws with fillPolygon at offset
                    // 0,0.
                    PolygonShape shape = GraphicsUtils.createPointPair(x1, y1, x2, y2);
                    shape.draw(g, 0, 0);
                } else if (this.demoMode == 0) {
                    // Before moving, each line erases its position from 20 frames ago in this slot
                    // by drawing it in black; slots still holding the -1 start value lie outside
                    // the 3-pixel clip, so nothing visible is erased.
                    g.setColor(Color.BLACK);
                    for (int i = 0; i < 4; i++) {
                        g.drawLine(this.lineX1[i][this.lineIndex], this.lineY1[i][this.lineIndex], this.lineX2[i][this.lineIndex], this.lineY2[i][this.lineIndex]);
                    }
                    // One palette color is used for all four new lines of a frame, so the color
                    // walks through the rainbow frame by frame.
                    g.setColor(palette[this.paletteIndex]);
                    for (int i = 0; i < 4; i++) {
                        this.angle1[i] += this.step1[i];
                        this.angle2[i] += this.step2[i];
                        this.angle3[i] += this.step3[i];
                        this.angle4[i] += this.step4[i];
                        // Angles are kept in 1/256 degree, so >> 8 gives whole degrees. The sine
                        // is shifted up by 32767 and scaled to the width or height: a sine of 0
                        // with width 250 gives 32767 * 250 >> 16 = 124.
                        this.lineX1[i][this.lineIndex] = (Math.sin(this.angle1[i] >> 8) + 32767) * width >> 16;
                        this.lineY1[i][this.lineIndex] = (Math.sin(this.angle2[i] >> 8) + 32767) * height >> 16;
                        this.lineX2[i][this.lineIndex] = (Math.sin(this.angle3[i] >> 8) + 32767) * width >> 16;
                        this.lineY2[i][this.lineIndex] = (Math.sin(this.angle4[i] >> 8) + 32767) * height >> 16;
                        g.drawLine(this.lineX1[i][this.lineIndex], this.lineY1[i][this.lineIndex], this.lineX2[i][this.lineIndex], this.lineY2[i][this.lineIndex]);
                    }
                    this.paletteIndex = (this.paletteIndex + 1) % 200;
                    // The new positions overwrite the slot just erased, so each slot is reused
                    // every 20 frames.
                    this.lineIndex = (this.lineIndex + 1) % 20;
                }
            }
            g.setColor(0xFFFFFFFF);
        }
    }

    public final void run() {
        // A thread that a later start has replaced ends too.
        while (this.running && this.thread == Thread.currentThread()) {
            // Repaint requests are made under the same lock as setFrameOpen and setDemoMode, and
            // running is checked again inside it, so no request is made after a stop that happened
            // while waiting for the lock.
            synchronized (this) {
                if (this.running) {
                    repaint();
                }
            }
            if (this.running) {
                // resetDemo and stopAnimation interrupt this sleep, so a mode change is drawn at
                // once instead of after the full 50 ms.
                try {
                    ThreadExt.sleep(50);
                } catch (InterruptedException ignored) {
                }
            }
        }
        // The thread clears its own reference on exit, unless a later start has replaced it.
        if (this.thread == Thread.currentThread()) {
            this.thread = null;
        }
    }

    /**
     * Modes outside 0..7 are ignored and leave the current mode and state unchanged.
     */
    private synchronized void setDemoMode(int mode) {
        if (mode >= 0 && mode < 8) {
            this.demoMode = mode;
            resetDemo();
        }
    }

    private void resetDemo() {
        // Only mode 0 has state to rebuild: new random speeds and start angles, and all 20 history
        // slots set to -1 so that the first round of erasing draws nothing visible.
        if (this.demoMode == 0) {
            for (int i = 0; i < 4; i++) {
                this.step1[i] = Math.rnd(2560) + 256;
                this.step2[i] = Math.rnd(2560) + 256;
                this.step3[i] = Math.rnd(2560) + 256;
                this.step4[i] = Math.rnd(2560) + 256;
                this.angle1[i] = Math.rnd(360 * 256);
                this.angle2[i] = Math.rnd(360 * 256);
                this.angle3[i] = Math.rnd(360 * 256);
                this.angle4[i] = Math.rnd(360 * 256);
                for (int j = 0; j < 20; j++) {
                    this.lineX1[i][j] = -1;
                    this.lineY1[i][j] = -1;
                    this.lineX2[i][j] = -1;
                    this.lineY2[i][j] = -1;
                }
            }
        }
        // Any mode change forces the next pressed paint to wipe the previous demo's drawing.
        this.needsClear = true;
        // Null during construction, so the first reset from the constructor interrupts nothing.
        if (this.thread != null) {
            this.thread.interrupt();
        }
        if (this.demoMode == 0) {
            repaint();
        }
    }

    public final boolean handleInput(KeyEventInfo event) {
        // Key code 1 steps back and key code 3 steps forward through modes 0..7, wrapping at both
        // ends, for example 0 back to 7 and 7 forward to 0.
        if (event.keyCode == 1) {
            int next = this.demoMode - 1;
            if (next < 0) {
                next = 7;
            }
            setDemoMode(next);
            return true;
        }
        if (event.keyCode == 3) {
            int next = this.demoMode + 1;
            if (next >= 8) {
                next = 0;
            }
            setDemoMode(next);
            return true;
        }
        // Key code 5 fires state event 1, which the listener registered in the constructor uses to
        // swap between the outer and nested demo; any other key returns false.
        if (event.keyCode == 5) {
            fireStateEvent(1);
            return true;
        }
        return false;
    }

    public final void computePreferredSize() {
        setPreferredSize(250, 150);
    }

    public final boolean paintsWholeBounds() {
        return true;
    }

    public final boolean isFocusable() {
        return true;
    }

    /**
     * Clearing running as well as the reference makes the old thread exit even if it is between
     * the loop check and its sleep.
     */
    private void stopAnimation() {
        if (this.thread != null) {
            this.running = false;
            this.thread.interrupt();
            this.thread = null;
        }
    }

    /**
     * A repaint is always requested, but a thread is only started while pressed; otherwise the
     * repaint just shows the prompt.
     */
    private void startAnimation() {
        this.needsClear = true;
        repaint();
        if (isPressed()) {
            this.running = true;
            this.thread = new Thread(this);
            this.thread.setPriority(Thread.MIN_PRIORITY);
            this.thread.start();
        }
    }

    /**
     * Each press starts a fresh thread; any earlier thread still in run sees the reference change
     * and ends, and on release the reference is cleared and a repaint shows the prompt.
     */
    public final void onStateChanged() {
        this.running = isPressed();
        this.needsClear = true;
        if (this.running) {
            this.thread = new Thread(this);
            this.thread.setPriority(Thread.MIN_PRIORITY);
            this.thread.start();
        } else {
            if (this.thread != null) {
                this.thread.interrupt();
            }
            this.thread = null;
            repaint();
        }
    }
}
