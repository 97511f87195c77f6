/*
 * Popup action under the News key; it keeps ToolAction's open, which only logs.
 */
package pelbetec;

public class ShowNewsInternallyAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowNewsInternallyAction::new);

	public ShowNewsInternallyAction() {
		super("News");
	}
}
