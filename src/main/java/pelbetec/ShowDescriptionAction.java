/*
 * Popup action under the Description key; its inherited open only logs.
 */
package pelbetec;

public class ShowDescriptionAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowDescriptionAction::new);

	public ShowDescriptionAction() {
		super("Description");
	}
}
