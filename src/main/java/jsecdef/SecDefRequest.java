package jsecdef;

import jclient.ContractDetails;

/** A request for the security definition of a contract. */
public class SecDefRequest {
	private final ContractDetails contract;

	public SecDefRequest(ContractDetails contract) {
		this.contract = contract;
	}

	public ContractDetails getContract() {
		return contract;
	}
}
