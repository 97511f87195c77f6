/*
 * Tints a colour by averaging each channel with a fixed tint.
 */
package jutils;

import java.awt.Color;

/** Background tints of data that is not live. */
public class DataColors {
    public static Color forDelayed(Color c) { return blend(c, new Color(255, 200, 120)); }

    public static Color forFrozen(Color c) { return blend(c, new Color(150, 180, 255)); }

    private static Color blend(Color c, Color tint) {
        // Each channel is the integer mean: green 255 blended with 200 gives 455 / 2 = 227.
        return new Color((c.getRed() + tint.getRed()) / 2, (c.getGreen() + tint.getGreen()) / 2, (c.getBlue() + tint.getBlue()) / 2);
    }
}
