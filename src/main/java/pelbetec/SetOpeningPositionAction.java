/*
 * Popup action under the Set_Opening_Position key; its inherited open only logs the call.
 */
package pelbetec;

public class SetOpeningPositionAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(SetOpeningPositionAction::new);

	public SetOpeningPositionAction() {
		super("Set_Opening_Position");
	}
}
