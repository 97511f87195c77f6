package solleza.calculators;

import jclient.ContractEntry;
import solleza.data.HighLowDataSeries;

/** A leg of a combo bar graph: its bars and weight. */
public class ComboBarLeg {
	final ContractEntry entry;
	final int weight;
	final HighLowDataSeries series;

	public ComboBarLeg(ContractEntry entry, int ratio, double multiplier, char action, HighLowDataSeries series,
			boolean useRatio, boolean bidAsk) {
		this.entry = entry;
		this.weight = FlowCalculator.weight(ratio, action, useRatio);
		this.series = series;
	}
}
