/*
 * Loads icons on demand and keeps them in static fields. There are five flag images, each wrapped
 * in an ImageIconView. There are also two ImageSet icons, one for checkboxes and one for radio
 * buttons. Each getter builds its item on the first call and returns that same instance on every
 * later call, so every caller shares one object per icon.
 */
package velsato.ui.xui.demo;

import velsato.graphics.ResourceImage;

/**
 * Cache holding the flag and control icons.
 */
public final class FlagIcons {

	public static LayoutItem getGermanyFlag() {
		if (germanyFlag == null) {
			germanyFlag = loadFlag("flag_germany.jcif");
		}

		return germanyFlag;
	}

	public static LayoutItem getFranceFlag() {
		if (franceFlag == null) {
			franceFlag = loadFlag("flag_france.jcif");
		}

		return franceFlag;
	}

	public static LayoutItem getItalyFlag() {
		if (italyFlag == null) {
			italyFlag = loadFlag("flag_italy.jcif");
		}

		return italyFlag;
	}

	public static LayoutItem getUkFlag() {
		if (ukFlag == null) {
			ukFlag = loadFlag("flag_uk.jcif");
		}

		return ukFlag;
	}

	public static LayoutItem getSpainFlag() {
		if (spainFlag == null) {
			spainFlag = loadFlag("flag_spain.jcif");
		}

		return spainFlag;
	}

	/**
	 * All five flag getters go through this helper, which wraps the named ResourceImage in an
	 * ImageIconView.
	 */
	private static LayoutItem loadFlag(String name) {
		return new ImageIconView(new ResourceImage(name));
	}

	/**
	 * Returns an item you can use for checkboxes.
	 */
	public static LayoutItem getCheckboxIcon() {
		// The early return means the four checkbox images are loaded only on the first call.
		if (checkboxIcon != null) {
			return checkboxIcon;
		}
		ResourceImage onEnabled = new ResourceImage("t1_checkbox_on.jcif");
		ResourceImage offEnabled = new ResourceImage("t1_checkbox_off.jcif");
		ResourceImage onDisabled = new ResourceImage("t1_checkbox_on_disabled.jcif");
		ResourceImage offDisabled = new ResourceImage("t1_checkbox_off_disabled.jcif");

		// The enabled "off" image is given to the constructor, and the other three images are
		// added with setImage.
		ImageSet iconSet = new ImageSet(offEnabled);
		iconSet.setImage(onEnabled, 2, 8);
		iconSet.setImage(onDisabled, 10, 0);
		iconSet.setImage(offDisabled, 8, 2);

		checkboxIcon = iconSet;
		return checkboxIcon;
	}

	/**
	 * Returns an item you can use for radio buttons.
	 */
	public static LayoutItem getRadioIcon() {
		if (radioIcon != null) {
			return radioIcon;
		}
		ResourceImage onEnabled = new ResourceImage("t1_radiobutton_on.jcif");
		ResourceImage offEnabled = new ResourceImage("t1_radiobutton_off.jcif");
		ResourceImage onDisabled = new ResourceImage("t1_radiobutton_on_disabled.jcif");
		ResourceImage offDisabled = new ResourceImage("t1_radiobutton_off_disabled.jcif");

		// This uses the same construction and the same setImage arguments as getCheckboxIcon, so
		// both icons map their four images in the same way.
		ImageSet iconSet = new ImageSet(offEnabled);
		iconSet.setImage(onEnabled, 2, 8);
		iconSet.setImage(onDisabled, 10, 0);
		iconSet.setImage(offDisabled, 8, 2);

		radioIcon = iconSet;
		return radioIcon;
	}

	/**
	 * A null field means the icon has not been loaded yet. Each getter checks for null before it
	 * loads anything.
	 */
	private static LayoutItem checkboxIcon;
	private static LayoutItem radioIcon;
	private static LayoutItem germanyFlag;
	private static LayoutItem ukFlag;
	private static LayoutItem italyFlag;
	private static LayoutItem spainFlag;
	private static LayoutItem franceFlag;
}
