/*
 * Tool action keyed Edit_Dividends; its factory builds menu items.
 */
package pelbetec;

public class EditDividendsAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(EditDividendsAction::new);

	public EditDividendsAction() {
		super("Edit_Dividends");
	}
}
