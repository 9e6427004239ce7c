/*
 * Stores a polygon's point arrays, without copying them, and fills that polygon at a given offset
 * by translating the graphics and translating back.
 */
package velsato.ui.xui.demo;

import velsato.graphics.XGraphics;

public final class PolygonShape {
    private int[] xPoints;
    private int[] yPoints;


    public PolygonShape(int[] xPoints, int[] yPoints) {
        this.xPoints = xPoints;
        this.yPoints = yPoints;
    }

    /**
     * Despite its name it fills the polygon, using xPoints.length as the point count, so yPoints
     * needs at least as many entries.
     */
    public final void draw(XGraphics g, int dx, int dy) {
        g.translate(dx, dy);
        g.fillPolygon(xPoints, yPoints, xPoints.length);
        // Undoing the translation leaves the graphics origin as the caller had it.
        g.translate( - dx, -dy);
    }
}
