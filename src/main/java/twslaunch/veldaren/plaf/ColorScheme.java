/*
 * Holds three colours in final fields and returns them through getters. BladeDefaults uses the
 * active colour of ThemeColors.baseScheme() as the blade foreground.
 */
package twslaunch.veldaren.plaf;

import java.awt.Color;

/** The base colours of the look and feel. */
public class ColorScheme {
    private final Color active, inactive, controlInfo;

    public ColorScheme(Color active, Color inactive, Color controlInfo) {
        this.active = active;
        this.inactive = inactive;
        this.controlInfo = controlInfo;
    }

    public Color getActiveColor() { return active; }

    public Color getInactiveColor() { return inactive; }

    public Color getControlInfoColor() { return controlInfo; }
}
