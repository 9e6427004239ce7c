// Stand-in for the device platform (velsato.io), written on the JDK.
package velsato.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A named resource, looked up at the root of the classpath.
 */
public class Resource {
	private final URL url;

	/**
	 * Opens the named resource.
	 * @throws IOException when there is no resource of that name
	 */
	public Resource(String name) throws IOException {
		String path = name.startsWith("/") ? name.substring(1) : name;
		url = Resource.class.getClassLoader().getResource(path);
		if (url == null) {
			throw new IOException("resource not found: " + name);
		}
	}

	/**
	 * Opens a stream on the resource's bytes (for the stand-in's image reader).
	 */
	public InputStream openStream() throws IOException {
		return url.openStream();
	}
}
