package velsato.ui.xui.demo;

import velsato.io.Graphics;

/**
 * This class renders numeric items with an optional suffix. The width of an
 * item is estimated from the number of digits of the given range.
 */
public final class NumberSizer extends ScaleModel {
    // caching caption helper
    private String cached = null;
    private int lastValue;
    private String suffix;

    public NumberSizer() {
        this("");
    }

    public NumberSizer(String suffix) {
        this.suffix=suffix;
    }

    public final synchronized String getText(int value) {
       // The last string is cached, so repeated calls with the same value return the same
       // instance.
       if (cached == null || lastValue != value) {
           cached = Integer.toString(value).concat(suffix);
           lastValue = value;
       }
       return cached;
    }

    public final int measureItem(Graphics g, int min, int max) {
        // Both ends of the range are measured, because a negative minimum can be wider than the
        // maximum.
        return velsato.lang.Math.max(measure(g, min), measure(g, max));
    }

    private int measure(Graphics g, int value) {
        boolean neg = value<0;
        if (neg) value=-value;
        int len = 1;
        int base = 10;
        // Counts the digits: 999 gives 3 and 1000 gives 4.
        for (int i=base;i<=value;i*=base) len++;
        String str = "";
        if (neg) str = str.concat("-");
        // Every digit is measured as '4' to estimate the width.
        for (int i=0;i<len;i++) str = str.concat("4"); 
        if (suffix.length()>0) str = str.concat(suffix); 
        return g.getTextWidth(str);
    }
}
