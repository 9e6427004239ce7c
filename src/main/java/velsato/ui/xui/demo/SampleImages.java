package velsato.ui.xui.demo;

import java.io.IOException;

import velsato.graphics.Image;
import velsato.graphics.ResourceImage;
import velsato.io.Resource;

/**
 * Holds all drawable icons and sample pictures.
 */
public final class SampleImages {

	/**
	 * Array of names of sample images.
	 */
	public static final String[] sampleFiles = {
			"mascot_320x240.jcif",
			"neuschwanstein_320x240.jcif", 
			"greatwall_320x240.jcif",
			"louvre_320x240.jcif" };

	/**
	 * Titles of the sample images.
	 */
	public static final String[] sampleNames = { "Mascot",
			"Neuschwanstein", "Great Wall", "Louvre" };

	/**
	 * File names of all images, including the panoramic image.
	 */
	public static final String[] allFiles = {
			"mascot_320x240.jcif",
			"neuschwanstein_320x240.jcif",
			"greatwall_320x240.jcif", 
			"louvre_320x240.jcif",
			"chimborazo_531x240.jcif" };

	/**
	 * The Chimborazo panoramic image.
	 */
	public static Image chimborazoImage = null;

	/**
	 * Logo of this UI system.
	 */
	public static Image xuiLogo = null;

	/**
	 * Loads and returns the startup logo.
	 */
	public static Image getStartupLogo() {
		// Not cached: each call loads the logo again.
		return loadImage("startup_logo.jcif");
	}

	/**
	 * Loads and returns the XUI logo.
	 */
	public static Image getXuiLogo() {
		if (xuiLogo == null) {
			xuiLogo = loadImage("xui_logo.jcif");
		}

		return xuiLogo;
	}

	/**
	 * Loads and returns the Panoramic image.
	 */
	public static Image getChimborazoImage() {
		if (chimborazoImage == null) {
			chimborazoImage = loadImage("chimborazo_531x240.jcif");
		}

		return chimborazoImage;
	}

	/**
	 * Array of all currently loaded sample images.
	 */
	public static Image[] sampleImages;

	/**
	 * Returns the sample image corresponding to the given index. Returns null
	 * if index is out of bounds.
	 */
	public static Image getSampleImage(int index) {
		// Slots fill on demand; a failed load leaves null and is retried on the next call.
		if (sampleImages == null) {
			sampleImages = new Image[sampleFiles.length];
		}

		// An out-of-range index returns null without loading anything.
		if (index >= 0 && index < sampleFiles.length) {
			if (sampleImages[index] == null) {
				sampleImages[index] = loadImage(sampleFiles[index]);
			}

			return sampleImages[index];
		}

		return null;
	}

	/**
	 * Gets the number of available sample images.
	 */
	public static int getSampleCount() {
		// sampleNames must keep the same length and order as sampleFiles.
		return sampleFiles.length;
	}

	/**
	 * Gets the title of the given sample image.
	 */
	public static String getSampleName(int index) {
		if (index >= 0 && index < sampleNames.length) {
			return sampleNames[index];
		}

		// An out-of-range index gives an empty title rather than an exception.
		return "";
	}

	/**
	 * Loads the image resource with the given name.
	 */
	private static Image loadImage(String filename) {
		// I/O failures are swallowed, so callers get null instead of an exception.
		try {
			Resource resource = new Resource(filename);
			return new ResourceImage(resource);
		} catch (IOException e) {
		}

		return null;
	}
}
