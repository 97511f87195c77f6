/*
 * Gives empty MenuListener methods, so subclasses override only the menu events they need.
 */
package veldaren;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public abstract class MenuListenerAdapter implements MenuListener {
    public void menuSelected(MenuEvent e) {}

    public void menuDeselected(MenuEvent e) {}

    public void menuCanceled(MenuEvent e) {}
}
