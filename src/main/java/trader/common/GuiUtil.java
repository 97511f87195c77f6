package trader.common;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.border.Border;

public class GuiUtil {
    public static final Insets DEFAULT_INSETS = new Insets(2, 2, 2, 2);

    public static Border createTitledBorder(String title) {
        return BorderFactory.createTitledBorder(title);
    }

    /** An empty box of the given width and the component's height, holding its row while it is hidden. */
    public static JComponent createSpacer(JComponent c, int width) {
        return (JComponent) Box.createRigidArea(new Dimension(width, c.getPreferredSize().height));
    }
}
