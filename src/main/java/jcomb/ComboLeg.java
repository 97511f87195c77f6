/*
 * Holds one combo leg as a conid, a signed ratio and an exchange. The sign gives the action and
 * the magnitude gives the ratio, so -2 reads as action 'S' with ratio 2. Multiplier and security
 * type are looked up on each call, by conid and exchange.
 */
package jcomb;

import jclient.AppContext;
import jclient.ContractDetails;
import jfix.SecurityType;
import solleza.data.ComboLegData;

/** A leg of a combo contract as its contract lists it ("conid:ratio", a negative ratio sells). */
public class ComboLeg implements ComboLegData {
	private final int conId;
	private final int ratio;
	private final String exchange;

	public ComboLeg(int conId, int ratio, String exchange) {
		this.conId = conId;
		this.ratio = ratio;
		this.exchange = exchange;
	}

	private ContractDetails contract() {
		return AppContext.getInstance().getContracts().find(conId, exchange);
	}

	public int getConId() {
		return conId;
	}

	public String getExchange() {
		return exchange;
	}

	public int getRatio() {
		return Math.abs(ratio);
	}

	public char getAction() {
		return ratio < 0 ? 'S' : 'B';
	}

	public double getMultiplier() {
		ContractDetails cd = contract();
		// A leg whose contract is not found counts with multiplier 1, but its security type is
		// null.
		return cd == null ? 1 : cd.getMultiplier();
	}

	public SecurityType getSecurityType() {
		ContractDetails cd = contract();
		return cd == null ? null : cd.getSecurityType();
	}
}
