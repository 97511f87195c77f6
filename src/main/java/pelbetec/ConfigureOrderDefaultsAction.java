/*
 * Tool action keyed Configure_Order_Defaults; its factory builds a fresh instance per menu item.
 */
package pelbetec;

public class ConfigureOrderDefaultsAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ConfigureOrderDefaultsAction::new);

	public ConfigureOrderDefaultsAction() {
		super("Configure_Order_Defaults");
	}
}
