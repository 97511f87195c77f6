/*
 * Tool action keyed Greek_Portfolio; its factory builds menu items.
 */
package pelbetec;

public class GreekPortfolioAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(GreekPortfolioAction::new);

	public GreekPortfolioAction() {
		super("Greek_Portfolio");
	}
}
