package trader.action;

import javax.swing.Action;

/** The display actions a table offers in its popup. */
public class DisplayOptions {
	private final Action[] menuActions;

	public DisplayOptions(Action... menuActions) {
		this.menuActions = menuActions;
	}

	public Action[] getMenuActions() {
		return menuActions;
	}
}
