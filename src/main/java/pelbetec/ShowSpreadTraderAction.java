/*
 * Popup action under the Spread_Trader key; it keeps ToolAction's open, which only logs.
 */
package pelbetec;

public class ShowSpreadTraderAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowSpreadTraderAction::new);

	public ShowSpreadTraderAction() {
		super("Spread_Trader");
	}
}
