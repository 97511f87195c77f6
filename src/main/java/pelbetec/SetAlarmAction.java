/*
 * Popup action under the Alarm key; its inherited open only logs.
 */
package pelbetec;

public class SetAlarmAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(SetAlarmAction::new);

	public SetAlarmAction() {
		super("Alarm");
	}
}
