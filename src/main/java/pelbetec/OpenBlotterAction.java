/*
 * Tool action keyed Blotter; its factory builds menu items.
 */
package pelbetec;

public class OpenBlotterAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(OpenBlotterAction::new);

	public OpenBlotterAction() {
		super("Blotter");
	}
}
