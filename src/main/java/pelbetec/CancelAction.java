/*
 * Tool action keyed Cancel; its factory builds menu items.
 */
package pelbetec;

public class CancelAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(CancelAction::new);

	public CancelAction() {
		super("Cancel");
	}
}
