package jattrib;

import jattrib.attribs.RatioFactor;

import jclient.ContractDetails;

/** The definition attributes of a contract, as its details give them. */
public class Attributes {
	private final ContractDetails contract;

	public Attributes(ContractDetails contract) {
		this.contract = contract;
	}

	public boolean contains(String key) {
		return !contract.getAttribute(key).isEmpty();
	}

	/** NaN when the value is no number. */
	public double getRatioFactor() {
		try {
			return Double.parseDouble(contract.getAttribute(RatioFactor.ATTRIBUTE));
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}
}
