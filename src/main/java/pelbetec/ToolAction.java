package pelbetec;

import java.awt.Component;

import ji18n.Language;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.ContractDetails;

import jutils.AppUtil;

/**
 * A popup action on the current contract. open() shows the action's tool; where this program
 * holds the tool, the action overrides it with one line.
 */
public abstract class ToolAction extends HotkeyAction {
	protected ToolAction(String key) {
		super(Language.get(key), ApplicationMode.FINANCIAL_DATA);
	}

	@Override
	public void execute(AppContext context, Component component) {
		open(context.getContractSelection().getCurrentContract());
	}

	protected void open(ContractDetails contract) {
		AppUtil.log(getName() + " (" + ContractDetails.describe(contract) + "): this tool is not part of this program");
	}
}
