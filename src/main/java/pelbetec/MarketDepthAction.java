/*
 * Tool action keyed Market_Depth; its factory builds menu items.
 */
package pelbetec;

public class MarketDepthAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(MarketDepthAction::new);

	public MarketDepthAction() {
		super("Market_Depth");
	}
}
