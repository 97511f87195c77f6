/*
 * Popup action under the Fundamentals key; open passes the contract that ToolAction's execute
 * takes from the selection to FundamentalsPane.show.
 */
package pelbetec;

import feature.company.fundamentals.logic.FundamentalsPane;

import jclient.ContractDetails;

public class ShowFundamentalsAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowFundamentalsAction::new);

	public ShowFundamentalsAction() {
		super("Fundamentals");
	}

	@Override
	protected void open(ContractDetails contract) {
		FundamentalsPane.show(contract);
	}
}
