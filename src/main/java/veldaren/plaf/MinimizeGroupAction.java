/*
 * Action labeled with the translated minimize-group text and the minimize icon; performing it
 * hands its title pane to TitlePane.addToGroupOf.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import ji18n.Language;

import trader.action.BaseAction;

@SuppressWarnings("serial")
class MinimizeGroupAction extends BaseAction {
	
	public MinimizeGroupAction(TitlePane titlePane) {
		super(Language.get("Minimize_group"), TitlePane.minimizeIconOf());
		this.titlePane = titlePane;
	}

	public void actionPerformed(ActionEvent e) {
		TitlePane.addToGroupOf(titlePane);
	}
	
	final TitlePane titlePane;

}
