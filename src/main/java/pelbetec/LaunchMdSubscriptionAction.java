/*
 * Tool action keyed Market_Data_Subscription; its factory builds a fresh instance per menu item.
 */
package pelbetec;

public class LaunchMdSubscriptionAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(LaunchMdSubscriptionAction::new);

	public LaunchMdSubscriptionAction() {
		super("Market_Data_Subscription");
	}
}
