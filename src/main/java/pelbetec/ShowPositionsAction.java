/*
 * Popup action under the Positions key; its inherited open only logs.
 */
package pelbetec;

public class ShowPositionsAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowPositionsAction::new);

	public ShowPositionsAction() {
		super("Positions");
	}
}
