/*
 * Tool action keyed Order_Ticket; its factory builds menu items.
 */
package pelbetec;

public class OrderTicketAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(OrderTicketAction::new);

	public OrderTicketAction() {
		super("Order_Ticket");
	}
}
