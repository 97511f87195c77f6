/*
 * Builds one color scheme once; baseScheme and scheme both return that same instance.
 */
package veldaren.plaf;

import java.awt.Color;

import twslaunch.veldaren.plaf.ColorScheme;

class ThemeColors {
    private static final ColorScheme BASE = new ColorScheme(new Color(0x1F3A5F), Color.gray, new Color(0x202020));

    static ColorScheme baseScheme() { return BASE; }

    static ColorScheme scheme() { return BASE; }
}
