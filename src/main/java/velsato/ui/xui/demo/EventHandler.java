package velsato.ui.xui.demo;

/**
 * Strategy handed to a Container: it handles component events and computes the container's size
 * and layout.
 */
public interface EventHandler {

	public abstract void handleEvent(UiComponent component, Object event);

	public abstract void register(UiComponent component);

	public abstract Dimension getSize(Container container);

	public abstract void layout(Container container);

	public abstract boolean isReady();

}
