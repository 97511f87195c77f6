/*
 * Console output and small number and text checks.
 */
package jutils;

/** Logging and number helpers; Double.MAX_VALUE and NaN count as invalid. */
public class Util {
    public static void log(String s) {
        System.out.println(s);
    }

    public static void err(String s) {
        System.err.println(s);
    }

    public static boolean isInvalid(double d) {
        // Both infinities are invalid too, but -Double.MAX_VALUE counts as valid.
        return Double.isNaN(d) || Double.isInfinite(d) || d == Double.MAX_VALUE;
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean approxEqual(double a, double b, double eps) {
        // The test is strict, so a difference exactly equal to eps counts as unequal.
        return Math.abs(a - b) < eps;
    }
}
