/*
 * Logs the slash-separated path of each menu item under the main window's menu bar, walking the
 * menu tree depth first.
 */
package pelbetec.privatehk;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

class PrintMenuNamesAction extends SimulationAction {

    PrintMenuNamesAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        dump(((JFrame) getApp().getMainWindow()).getJMenuBar(), "");
    }

    private void dump(MenuElement element, String path) {
        for (MenuElement child : element.getSubElements()) {
            // Elements that are not menu items, such as popup menus, add no segment, so a File
            // menu's Open item logs as /File/Open.
            String name = child instanceof JMenuItem item ? path + "/" + item.getText() : path;
            if (!name.equals(path)) {
                log(name);
            }
            dump(child, name);
        }
    }
}
