package solleza.calculators;

import java.util.ArrayList;
import java.util.List;

import jclient.ContractDetails;
import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.data.BarData;
import solleza.data.HighLowDataSeries;

/**
 * A combo bar graph: each bar is the weighted sum of the legs' bars at the first leg's times; a sold
 * leg's low adds to the high and its high to the low.
 */
public class ComboBarCalculator extends FlowCalculator {
	private final HighLowDataSeries series;
	private final List<ComboBarLeg> legs = new ArrayList<>();

	public ComboBarCalculator(HmdsDataManager m, HighLowDataSeries series, TwsGraphSettings settings) {
		super(m, settings, true);
		this.series = series;
	}

	public void addLeg(ComboBarLeg leg) {
		legs.add(leg);
	}

	/** Live bars start to reach the combo: it is brought up to date first. */
	public void activate() {
		recalculate();
	}

	@Override
	protected void calculate() {
		series.clear();
		if (legs.isEmpty()) {
			return;
		}
		HighLowDataSeries base = legs.get(0).series;
		next: for (int i = 0; i < base.getItemCount(); i++) {
			long t = base.getTime(i);
			double[] sum = new double[HmdsDataManager.PRICE_FIELD_COUNT];
			for (ComboBarLeg leg : legs) {
				double[] b = leg.series.getItemAt(t);
				if (b == null) {
					continue next;
				}
				int w = leg.weight;
				sum[0] += w * b[HighLowDataSeries.OPEN];
				sum[1] += w * b[w > 0 ? HighLowDataSeries.HIGH : HighLowDataSeries.LOW];
				sum[2] += w * b[w > 0 ? HighLowDataSeries.LOW : HighLowDataSeries.HIGH];
				sum[3] += w * b[HighLowDataSeries.CLOSE];
			}
			series.addBar(t, sum[0], sum[1], sum[2], sum[3], 0);
		}
	}

	@Override
	public List<ContractDetails> getLegContracts() {
		return legs.stream().map(l -> l.entry.getContract()).toList();
	}

	@Override
	public void onBar(BarData b) {
		for (ComboBarLeg leg : legs) {
			if (leg.entry.getContract().getConid() == b.conid) {
				leg.series.add(b);
			}
		}
		recalculate();
	}
}
