/*
 * Action that closes the title pane's window. Its name is the look-and-feel's close title string,
 * and it shows the pane's close icon.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

import trader.action.BaseAction;

class CloseAction extends BaseAction {
    final TitlePane titlePane;

    CloseAction(TitlePane titlePane) {
        super(UIManager.getString("MetalTitlePane.closeTitle"), TitlePane.closeIconOf());
        this.titlePane = titlePane;
    }

    public void actionPerformed(ActionEvent e) { TitlePane.closeWindowOf(titlePane); }
}
