/*
 * Popup action under the Sell_Solicitation key; it keeps ToolAction's open, which only logs.
 */
package pelbetec;

public class SellSolicitationAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(SellSolicitationAction::new);

	public SellSolicitationAction() {
		super("Sell_Solicitation");
	}
}
