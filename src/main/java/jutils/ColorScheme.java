/*
 * Fixed green and red colours for rising and falling prices; never instantiated.
 */
package jutils;

import java.awt.Color;

/** Colours of price moves. */
public final class ColorScheme {
    public static final Color UP_COLOR = new Color(0x00C000);
    public static final Color DOWN_COLOR = new Color(0xE00000);

    private ColorScheme() {
    }
}
