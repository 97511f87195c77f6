package jutils;

/** Lenient number parsing: text that is no whole number gives 0. */
public final class NumberParser {
    private NumberParser() {}

    public static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
