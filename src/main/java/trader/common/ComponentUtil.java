package trader.common;

import java.awt.Component;

import javax.swing.JComponent;

/** Small layout helpers. */
public final class ComponentUtil {
    private ComponentUtil() {}

    /** Lines the component up on the left of a popup's column. */
    public static void preparePopupComponent(JComponent c) {
        c.setAlignmentX(Component.LEFT_ALIGNMENT);
        c.setMaximumSize(c.getPreferredSize());
    }
}
