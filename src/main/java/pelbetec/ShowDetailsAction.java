/*
 * Popup action under the Contract_Details key; its inherited open only logs.
 */
package pelbetec;

public class ShowDetailsAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowDetailsAction::new);

	public ShowDetailsAction() {
		super("Contract_Details");
	}
}
