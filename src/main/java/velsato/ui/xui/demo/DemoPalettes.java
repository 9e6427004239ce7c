/*
 * Holds the demo's fixed background choices: four solid colors and three gradient pixel arrays.
 * The gradients are computed once, when the class initializes. Count methods report array sizes,
 * and each getter returns null for an out-of-range index instead of throwing.
 */
package velsato.ui.xui.demo;

import velsato.graphics.Color;

public final class DemoPalettes
{
	public static final Color[] colors = new Color[] { new Color(0, 100, 150), new Color(90, 10, 10),
		new Color(10, 15, 90), new Color(10, 90, 15) };
	/**
	 * Each entry is an int array from GradientColors, later drawn by pixel-array renderers and
	 * previews.
	 */
	public static final int[][] gradients = new int[][] { GradientColors.gradientSteps(Color.WHITE, Color.BLUE, true),
		GradientColors.gradientSteps(Color.BLACK, Color.RED, true),
		GradientColors.gradientSteps(Color.ORANGE, Color.CYAN, true) };

	public static int colorCount()
	{
		return colors.length;
	}

	public static Color getColor(int index)
	{
		if(index >= 0 && index < colors.length)
			return colors[index];
		else
			return null;
	}

	public static int gradientCount()
	{
		return gradients.length;
	}

	public static int[] getGradient(int index)
	{
		if(index >= 0 && index < gradients.length)
			return gradients[index];
		else
			return null;
	}
}
