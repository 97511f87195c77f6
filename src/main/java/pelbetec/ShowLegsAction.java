/*
 * Popup action under the Show_Legs key; its inherited open only logs.
 */
package pelbetec;

public class ShowLegsAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowLegsAction::new);

	public ShowLegsAction() {
		super("Show_Legs");
	}
}
