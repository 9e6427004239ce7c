/*
 * An empty final class; SplitState's public constructor takes one as a parameter.
 */
package velsato.ui.xui.demo;

public final class SplitStateAccess {

}
