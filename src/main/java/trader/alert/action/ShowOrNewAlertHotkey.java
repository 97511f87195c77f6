/*
 * Tool action named Alert; FACTORY builds instances through the no-argument constructor.
 */
package trader.alert.action;

import pelbetec.ActionFactory;
import pelbetec.ToolAction;

public class ShowOrNewAlertHotkey extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowOrNewAlertHotkey::new);

	public ShowOrNewAlertHotkey() {
		super("Alert");
	}
}
