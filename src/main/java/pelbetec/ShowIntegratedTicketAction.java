/*
 * Popup action under the Integrated_Ticket key; it keeps ToolAction's open, which only logs.
 */
package pelbetec;

public class ShowIntegratedTicketAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowIntegratedTicketAction::new);

	public ShowIntegratedTicketAction() {
		super("Integrated_Ticket");
	}
}
