package velsato.ui.xui.demo;

/**
 * Strategy handed to a Container: it keeps the children's constraints and computes the container's
 * size and layout.
 */
public interface Layout {

	public abstract void addLayoutComponent(UiComponent component, Object constraint);

	public abstract void removeLayoutComponent(UiComponent component);

	public abstract Dimension preferredLayoutSize(Container container);

	public abstract void layoutContainer(Container container);

	public abstract boolean canAnimate();

}
