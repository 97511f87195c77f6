package trader.common;

import javax.swing.Icon;

/** An icon of the current theme. */
public class ThemedIcon {
    private final Icon icon;

    public ThemedIcon(Icon icon) { this.icon = icon; }

    public Icon getIcon() { return icon; }
}
