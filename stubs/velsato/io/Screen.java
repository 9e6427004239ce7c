// Stand-in for the device platform (velsato.io), written on the JDK.
package velsato.io;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The 320x240 screen: an off-screen image which, when there is a display, one window
 * shows at twice its size (about 30 times a second). The window's mouse is the touch
 * screen, its arrow keys and Enter are the joystick.
 */
public final class Screen {
	public static final int WIDTH = 320;
	public static final int HEIGHT = 240;
	private static final int SCALE = 2;

	private static BufferedImage image;

	static final LinkedBlockingQueue<Character> keys = new LinkedBlockingQueue<Character>();
	static volatile int touchX;
	static volatile int touchY;
	private static boolean down;
	private static boolean touched;

	private Screen() {
	}

	/**
	 * Returns the screen image (opaque, black at first), opening the window on the first call
	 * when there is a display.
	 */
	public static synchronized BufferedImage getImage() {
		if (image == null) {
			image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
			if (!GraphicsEnvironment.isHeadless()) {
				SwingUtilities.invokeLater(Screen::openWindow);
			}
		}
		return image;
	}

	/**
	 * Queues a joystick key ('L', 'R', 'U', 'D' or 'S') for Keyboard.read().
	 */
	public static void pressKey(char c) {
		keys.add(Character.valueOf(c));
	}

	static synchronized void touch(boolean pressed, int x, int y) {
		touchX = Math.max(0, Math.min(WIDTH - 1, x / SCALE));
		touchY = Math.max(0, Math.min(HEIGHT - 1, y / SCALE));
		down = pressed;
		touched |= pressed;
	}

	static synchronized boolean pollPressed() {
		boolean pressed = down || touched;
		touched = false;
		return pressed;
	}

	private static void openWindow() {
		JComponent view = new JComponent() {
			protected void paintComponent(java.awt.Graphics g) {
				g.drawImage(image, 0, 0, Screen.WIDTH * SCALE, Screen.HEIGHT * SCALE, null);
			}
		};
		view.setPreferredSize(new Dimension(WIDTH * SCALE, HEIGHT * SCALE));
		view.setFocusable(true);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				touch(true, e.getX(), e.getY());
			}
			public void mouseDragged(MouseEvent e) {
				touch(true, e.getX(), e.getY());
			}
			public void mouseReleased(MouseEvent e) {
				touch(false, e.getX(), e.getY());
			}
		};
		view.addMouseListener(mouse);
		view.addMouseMotionListener(mouse);
		view.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_LEFT: pressKey('L'); break;
					case KeyEvent.VK_RIGHT: pressKey('R'); break;
					case KeyEvent.VK_UP: pressKey('U'); break;
					case KeyEvent.VK_DOWN: pressKey('D'); break;
					case KeyEvent.VK_ENTER: pressKey('S'); break;
				}
			}
		});
		JFrame frame = new JFrame("Xui Demo");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		frame.add(view);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		view.requestFocusInWindow();
		new Timer(33, e -> view.repaint()).start();
	}
}
