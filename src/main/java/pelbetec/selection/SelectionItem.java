package pelbetec.selection;

import jclient.ContractDetails;

/** One selected contract (the view it was selected in is not kept: nothing asks for it). */
public class SelectionItem {
	private final ContractDetails contract;

	public SelectionItem(ContractDetails contract, SelectionProvider provider) {
		this.contract = contract;
	}

	public ContractDetails getContract() {
		return contract;
	}
}
