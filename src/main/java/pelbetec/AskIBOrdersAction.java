/*
 * Tool action keyed Ask_Orders; its factory builds menu items.
 */
package pelbetec;

public class AskIBOrdersAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(AskIBOrdersAction::new);

	public AskIBOrdersAction() {
		super("Ask_Orders");
	}
}
