/*
 * Tool action keyed Scale_Trader; its factory builds menu items.
 */
package pelbetec;

public class ScaleTraderAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ScaleTraderAction::new);

	public ScaleTraderAction() {
		super("Scale_Trader");
	}
}
