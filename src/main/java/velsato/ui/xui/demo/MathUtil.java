package velsato.ui.xui.demo;

/**
 * Helper class providing static mathematical functions.
 */
public final class MathUtil {
    /**
     * Calculates the absolute value of a number.
     * @param n The signed int to get the absolute value of.
     * @return The integer absolute value of 'n'.
     */
    public static int abs(int n) {
        // Zero and positive values pass through unchanged.
        return (n>=0) ? n : -n;
    }
}
