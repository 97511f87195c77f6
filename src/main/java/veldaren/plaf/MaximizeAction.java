/*
 * Action labeled with the locale-specific Metal maximize title and the maximize icon; performing
 * it toggles the maximized state of its title pane.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

import trader.action.BaseAction;

@SuppressWarnings("serial")
class MaximizeAction extends BaseAction {
	
	public MaximizeAction(TitlePane titlePane) {
		// The locale comes from the title pane's root pane, so that root pane must already exist
		// when the action is constructed.
		super(UIManager.getString("MetalTitlePane.maximizeTitle",
				TitlePane.rootPaneOf(titlePane).getLocale()), 
				TitlePane.maximizeIconOf());
		this.titlePane = titlePane;
	}

	public void actionPerformed(ActionEvent e) {
		TitlePane.toggleMaximizeOf(titlePane);
	}
	
	final TitlePane titlePane;

}
