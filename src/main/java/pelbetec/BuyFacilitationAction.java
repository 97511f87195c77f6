/*
 * Tool action keyed Buy_Facilitation; its factory builds fresh menu items.
 */
package pelbetec;

public class BuyFacilitationAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(BuyFacilitationAction::new);

	public BuyFacilitationAction() {
		super("Buy_Facilitation");
	}
}
