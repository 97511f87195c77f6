/*
 * Feeds each live bar of one contract into its bar series, line series and volume series, then
 * tells the chart listener which series key changed and at what bar time.
 */
package solleza.update;

import java.util.List;

import jclient.ContractDetails;
import solleza.ChartListener;
import solleza.data.BarData;
import solleza.data.HighLowDataSeries;
import solleza.data.SeriesUpdate;
import solleza.freechartbridge.ChartSeries;
import solleza.settings.DataSource;

/** Live bars of one contract into a bar series or the lines of a line graph, and its volume series. */
public class BarUpdater extends UpdateObserver {
	protected final ContractDetails contract;
	private final DataSource source;
	private final HighLowDataSeries series;
	private final ChartSeries[] lines;
	private final ChartSeries volume;

	public BarUpdater(ChartListener l, ContractDetails contract, DataSource source, HighLowDataSeries series,
			ChartSeries[] lines, ChartSeries volume) {
		super(l);
		this.contract = contract;
		this.source = source;
		this.series = series;
		this.lines = lines;
		this.volume = volume;
	}

	@Override
	public List<ContractDetails> getContracts() {
		return List.of(contract);
	}

	@Override
	protected boolean apply(BarData b) {
		// Bars of other contracts are left alone; returning false tells the caller that the bar
		// was not taken.
		if (b.conid != contract.getConid()) {
			return false;
		}
		if (series != null) {
			series.add(b);
		}
		for (int i = 0; lines != null && i < lines.length; i++) {
			lines[i].add(b.time, source.getValue(b, i));
		}
		if (volume != null) {
			// Volume is accumulated at the bar time, not added as a new point.
			volume.accumulate(b.time, b.volume);
		}
		// The reported key is the bar series' key when there is one, else the first line's.
		listener.onSeriesUpdate(new SeriesUpdate(series != null ? series.getKey() : lines[0].getKey(), b.time));
		return true;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + ContractDetails.describe(contract) + "]";
	}
}
