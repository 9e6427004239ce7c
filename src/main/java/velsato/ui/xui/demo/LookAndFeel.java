/*
 * Abstract theme provider: subclasses supply a StyleSheet, a renderer per component, and name,
 * vendor and version strings, which toString joins.
 */
package velsato.ui.xui.demo;

public abstract class LookAndFeel {
	public abstract StyleSheet getTheme();
	
	public abstract ElementDelegate createRenderer(final UiComponent ce);
	
	public abstract String getName();

	public abstract String getVendor();

	public abstract String getVersion();
	
	public String toString() {
		return "LookAndFeel ( ".concat(getName()).concat(", ").concat(getVendor()).concat(", ").concat(getVersion()).concat(" )");
	}

}
