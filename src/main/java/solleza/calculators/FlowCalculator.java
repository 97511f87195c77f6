package solleza.calculators;

import java.util.List;

import jclient.ContractDetails;
import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.data.BarData;

/** Computes a combo's series from its legs' series as their weighted sum; stopped, it computes nothing. */
public abstract class FlowCalculator {
	protected final HmdsDataManager manager;
	protected final TwsGraphSettings settings;
	private final boolean ratios;
	private ContractDetails contract;
	private boolean stopped;

	protected FlowCalculator(HmdsDataManager manager, TwsGraphSettings settings, boolean ratios) {
		this.manager = manager;
		this.settings = settings;
		this.ratios = ratios;
	}

	/** Whether legs are weighted by their ratio. */
	public boolean usesRatios() {
		return ratios;
	}

	public ContractDetails getContract() {
		return contract;
	}

	public void setContract(ContractDetails contract) {
		this.contract = contract;
	}

	/** A leg's weight: its ratio (or 1) signed by its side. */
	static int weight(int ratio, char action, boolean useRatio) {
		return (useRatio ? ratio : 1) * (action == 'S' ? -1 : 1);
	}

	public void initialize() {
		stopped = false;
		recalculate();
	}

	public void stop() {
		stopped = true;
	}

	public void recalculate() {
		if (!stopped) {
			calculate();
		}
	}

	protected abstract void calculate();

	/** The contracts of the legs, whose live bars the combo takes. */
	public abstract List<ContractDetails> getLegContracts();

	/** A live bar of a leg's contract: the leg takes it and the combo is computed again. */
	public abstract void onBar(BarData b);
}
