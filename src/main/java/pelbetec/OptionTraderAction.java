/*
 * Tool action keyed Option_Trader; its factory builds menu items.
 */
package pelbetec;

public class OptionTraderAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(OptionTraderAction::new);

	public OptionTraderAction() {
		super("Option_Trader");
	}
}
