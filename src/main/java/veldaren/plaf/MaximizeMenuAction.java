/*
 * System-menu action that maximizes the title pane's window. The same look-and-feel maximize title
 * string is passed as both arguments of its base action.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

import trader.action.ToolTipAction;

class MaximizeMenuAction extends ToolTipAction {
    final TitlePane titlePane;

    MaximizeMenuAction(TitlePane titlePane, PrivateConstructorTag tag) {
        super(UIManager.getString("MetalTitlePane.maximizeTitle"), UIManager.getString("MetalTitlePane.maximizeTitle"));
        this.titlePane = titlePane;
    }

    public void actionPerformed(ActionEvent e) { TitlePane.maximizeWindowOf(titlePane); }
}
