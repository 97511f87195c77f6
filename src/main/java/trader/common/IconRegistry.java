/*
 * Shared themed icons; CHECK_MARK is taken from the title icon set.
 */
package trader.common;

import veldaren.plaf.TitleIcons;

public class IconRegistry {
    public static final ThemedIcon CHECK_MARK = TitleIcons.icon('v');
}
