package pelbetec.selection;

import jclient.ContractDetails;

/** One selected contract and the view it was selected in. */
public class SelectionItem {
	private final ContractDetails contract;
	private final SelectionProvider provider;

	public SelectionItem(ContractDetails contract, SelectionProvider provider) {
		this.contract = contract;
		this.provider = provider;
	}

	public ContractDetails getContract() {
		return contract;
	}

	public SelectionProvider getProvider() {
		return provider;
	}
}
