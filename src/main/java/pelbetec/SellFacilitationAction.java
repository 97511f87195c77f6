/*
 * Tool action keyed Sell_Facilitation; its factory builds fresh menu items.
 */
package pelbetec;

public class SellFacilitationAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(SellFacilitationAction::new);

	public SellFacilitationAction() {
		super("Sell_Facilitation");
	}
}
