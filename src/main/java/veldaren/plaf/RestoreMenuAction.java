/*
 * System-menu action that restores the title pane's window. The same look-and-feel restore title
 * string is passed as both arguments of its base action.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

import trader.action.ToolTipAction;

class RestoreMenuAction extends ToolTipAction {
    final TitlePane titlePane;

    RestoreMenuAction(TitlePane titlePane, PrivateConstructorTag tag) {
        super(UIManager.getString("MetalTitlePane.restoreTitle"), UIManager.getString("MetalTitlePane.restoreTitle"));
        this.titlePane = titlePane;
    }

    public void actionPerformed(ActionEvent e) { TitlePane.restoreWindowOf(titlePane); }
}
