/*
 * Tool action keyed Book_Trader; its factory builds menu items.
 */
package pelbetec;

public class BookTraderAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(BookTraderAction::new);

	public BookTraderAction() {
		super("Book_Trader");
	}
}
