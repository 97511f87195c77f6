package solleza.calculators;

import jclient.ContractEntry;
import solleza.freechartbridge.ChartSeries;

/** A leg of a combo line graph: its two series (bid and ask of a bid/ask source) and weight. */
public class ComboLineLeg {
	final ContractEntry entry;
	final int weight;
	final ChartSeries first;
	final ChartSeries second;

	public ComboLineLeg(ContractEntry entry, int ratio, double multiplier, char action, ChartSeries first,
			ChartSeries second, boolean useRatio) {
		this.entry = entry;
		this.weight = FlowCalculator.weight(ratio, action, useRatio);
		this.first = first;
		this.second = second;
	}
}
