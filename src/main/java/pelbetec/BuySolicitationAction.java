/*
 * Tool action keyed Buy_Solicitation; its factory builds fresh menu items.
 */
package pelbetec;

public class BuySolicitationAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(BuySolicitationAction::new);

	public BuySolicitationAction() {
		super("Buy_Solicitation");
	}
}
