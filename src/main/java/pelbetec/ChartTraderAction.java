/*
 * Tool action keyed Chart_Trader; its factory builds menu items.
 */
package pelbetec;

public class ChartTraderAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ChartTraderAction::new);

	public ChartTraderAction() {
		super("Chart_Trader");
	}
}
