/*
 * Builds two output lines, each at the times of the first leg's matching line, as the sum over
 * legs of weight times value at that time. onBar feeds live leg bars in and recomputes both.
 */
package solleza.calculators;

import java.util.ArrayList;
import java.util.List;

import jclient.ContractDetails;
import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.data.BarData;
import solleza.freechartbridge.ChartSeries;

/** A combo line graph: each of its two lines is the weighted sum of the legs' lines, at the first leg's times. */
public class ComboLineCalculator extends FlowCalculator {
	private final LineAdapter first;
	private final LineAdapter second;
	private final List<ComboLineLeg> legs = new ArrayList<>();

	public ComboLineCalculator(HmdsDataManager m, LineAdapter first, LineAdapter second, TwsGraphSettings settings,
			boolean ratios) {
		super(m, settings, ratios);
		this.first = first;
		this.second = second;
	}

	public void addLeg(ComboLineLeg leg) {
		legs.add(leg);
	}

	@Override
	protected void calculate() {
		sum(first, 0);
		sum(second, 1);
	}

	private void sum(LineAdapter out, int k) {
		out.clear();
		// With no legs the output stays cleared.
		if (legs.isEmpty()) {
			return;
		}
		ChartSeries base = k == 0 ? legs.get(0).first : legs.get(0).second;
		for (int i = 0; i < base.getItemCount(); i++) {
			long t = base.getTime(i);
			double sum = 0;
			for (ComboLineLeg leg : legs) {
				double v = (k == 0 ? leg.first : leg.second).getValueAt(t);
				// Double.MAX_VALUE from getValueAt marks a leg with no value at t, and once the
				// sum is NaN it stays NaN. Example: weights 1 and -2 with values 10 and 3 give 4.
				sum = v == Double.MAX_VALUE || Double.isNaN(sum) ? Double.NaN : sum + leg.weight * v;
			}
			// Times where any leg lacked a value are skipped, not drawn as zero.
			if (!Double.isNaN(sum)) {
				out.add(t, sum);
			}
		}
	}

	@Override
	public List<ContractDetails> getLegContracts() {
		return legs.stream().map(l -> l.entry.getContract()).toList();
	}

	@Override
	public void onBar(BarData b) {
		for (ComboLineLeg leg : legs) {
			if (leg.entry.getContract().getConid() == b.conid) {
				// Data source value indices 0 and 1 feed the first and second line.
				leg.first.add(b.time, settings.getDataSource().getValue(b, 0));
				leg.second.add(b.time, settings.getDataSource().getValue(b, 1));
			}
		}
		recalculate();
	}
}
