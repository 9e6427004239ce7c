// Stand-in for the device platform (velsato.graphics), written on the JDK.
package velsato.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import velsato.io.Resource;

/**
 * An image read from a classpath resource (the stand-in reads what javax.imageio reads, e.g. PNG).
 */
public class ResourceImage extends Image {
	final BufferedImage image;

	/**
	 * Reads the named image.
	 * @throws IllegalArgumentException when it is missing or unreadable
	 */
	public ResourceImage(String name) {
		try {
			this.image = read(new Resource(name));
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read image " + name, e);
		}
	}

	public ResourceImage(Resource resource) throws IOException {
		this.image = read(resource);
	}

	private static BufferedImage read(Resource resource) throws IOException {
		try (InputStream in = resource.openStream()) {
			BufferedImage img = ImageIO.read(in);
			if (img == null) {
				throw new IOException("unknown image format");
			}
			return img;
		}
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public void draw(XGraphics g, int x, int y) {
		g.drawImage(this, x, y);
	}
}
