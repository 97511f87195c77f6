/*
 * Writes a fixed set of colour and icon entries into a UIDefaults table. The colours are wrapped
 * in ColorUIResource so that look-and-feel code can tell them apart from colours a component set
 * itself. The push-in and push-out icons use the same icon for their normal and rollover states.
 */
package veldaren.plaf;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

/** The UIManager entries the program's own components read. */
public class BladeDefaults implements UIDefaultsCustomizer {
    public void customize(UIDefaults table) {
        // putDefaults takes alternating key and value pairs, and the integer colours are 0xRRGGBB
        // values.
        table.putDefaults(new Object[] {
                "RootPane.bladeBackground", new ColorUIResource(0xDCE3EC),
                "RootPane.titleForeground", new ColorUIResource(Color.black),
                "RootPane.subBladeDividerColor", new ColorUIResource(0x9AA6B4),
                "RootPane.bladeForeground", new ColorUIResource(ThemeColors.baseScheme().getActiveColor()),
                "RootPane.bladeForeground2", new ColorUIResource(Color.gray),
                "RootPane.bladePushInIcon", TitleIcons.icon('i'),
                "RootPane.bladePushInRolloverIcon", TitleIcons.icon('i'),
                "RootPane.bladePushOutIcon", TitleIcons.icon('o'),
                "RootPane.bladePushOutRolloverIcon", TitleIcons.icon('o'),
                "ChartMenu.background", new ColorUIResource(0xF4F6F9) });
    }
}
