/*
 * Copies a source component's visibility to a target now and again on each later show or hide
 * event of the source.
 */
package trader.common;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Keeps one component's visibility the same as another's. */
public class VisibilityBinder {
    public static void bind(Component source, Component target) {
        // Without this first copy, the target would keep its own state until the source next
        // changed.
        target.setVisible(source.isVisible());
        source.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                target.setVisible(true);
            }

            @Override
            public void componentHidden(ComponentEvent e) {
                target.setVisible(false);
            }
        });
    }
}
