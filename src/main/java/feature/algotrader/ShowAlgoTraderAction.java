/*
 * A tool action built with the Algo_Trader key; FACTORY makes new instances through the
 * no-argument constructor.
 */
package feature.algotrader;

import pelbetec.ActionFactory;
import pelbetec.ToolAction;

public class ShowAlgoTraderAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowAlgoTraderAction::new);

	public ShowAlgoTraderAction() {
		super("Algo_Trader");
	}
}
