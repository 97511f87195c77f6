/*
 * Popup action under the Company_Calendar key; open hands the contract that ToolAction's execute
 * takes from the contract selection to CompanyCalendarData.show.
 */
package pelbetec;

import jclient.CompanyCalendarData;
import jclient.ContractDetails;

public class ShowCompanyCalendarAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowCompanyCalendarAction::new);

	public ShowCompanyCalendarAction() {
		super("Company_Calendar");
	}

	@Override
	protected void open(ContractDetails contract) {
		CompanyCalendarData.show(contract);
	}
}
