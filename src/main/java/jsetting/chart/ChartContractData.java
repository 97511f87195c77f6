package jsetting.chart;

import jclient.ContractDetails;
import jfix.SecurityType;
import solleza.data.ComboLegData;

/** A contract of a chart: a composite's leg with its ratio and side ('B' or 'S'). */
public class ChartContractData implements ComboLegData {
	private ContractDetails contract;
	private final int ratio;
	private final char action;

	public ChartContractData(ContractDetails contract, int ratio, char action) {
		this.contract = contract;
		this.ratio = ratio;
		this.action = action;
	}

	public ContractDetails getContract() {
		return contract;
	}

	public void setContract(ContractDetails contract) {
		this.contract = contract;
	}

	public String getDescription() {
		return contract.getDescription(true);
	}

	public int getConId() {
		return contract.getConid();
	}

	/** Any exchange: a conid names the contract. */
	public String getExchange() {
		return null;
	}

	public int getRatio() {
		return ratio;
	}

	public char getAction() {
		return action;
	}

	public double getMultiplier() {
		return contract.getMultiplier();
	}

	public SecurityType getSecurityType() {
		return contract.getSecurityType();
	}
}
