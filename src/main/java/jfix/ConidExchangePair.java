package jfix;

import jclient.ContractDetails;

/** A contract as its conid and exchange, "conid@exchange". */
public class ConidExchangePair {
	private final String text;

	public ConidExchangePair(ContractDetails cd) {
		text = cd.getConid() + "@" + cd.getExchange();
	}

	public String toString() {
		return text;
	}
}
