/*
 * Labeled with the translated "Menu" text and the menu icon. When run, the popup's x is the menu
 * button's current x and its y is TitlePane.ICON_SIZE.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import ji18n.Language;

import trader.action.BaseAction;

/** Opens the system menu below the menu button. */
class ShowMenuAction extends BaseAction {
    final TitlePane titlePane;

    ShowMenuAction(TitlePane titlePane) {
        super(Language.get("Menu"), TitlePane.menuIconOf());
        this.titlePane = titlePane;
    }

    public void actionPerformed(ActionEvent e) {
        TitlePane.showPopupOf(titlePane, TitlePane.menuButtonOf(titlePane).getX(), TitlePane.ICON_SIZE);
    }
}
