/*
 * Tool action keyed Clear_Row; its factory builds menu items.
 */
package pelbetec;

public class ClearRowAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ClearRowAction::new);

	public ClearRowAction() {
		super("Clear_Row");
	}
}
