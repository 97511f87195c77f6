/*
 * Presents the bars' volumes as an XY dataset: series keys, counts and x values come straight from
 * the bars, and y is each bar's volume.
 */
package com.ib.chart.charting;

import org.jfree.data.xy.AbstractXYDataset;
import org.jfree.data.xy.OHLCDataset;

/** The volumes of a chart's bars. */
@SuppressWarnings("serial")
class VolumeData extends AbstractXYDataset {
	private final OHLCDataset bars;

	VolumeData(OHLCDataset bars) {
		this.bars = bars;
		// Re-fires each change of the bars, so the volume pane redraws whenever the candles do.
		bars.addChangeListener(e -> fireDatasetChanged());
	}

	public int getSeriesCount() {
		return bars.getSeriesCount();
	}

	public Comparable getSeriesKey(int s) {
		return bars.getSeriesKey(s);
	}

	public int getItemCount(int s) {
		return bars.getItemCount(s);
	}

	public Number getX(int s, int i) {
		return bars.getX(s, i);
	}

	public Number getY(int s, int i) {
		return bars.getVolume(s, i);
	}
}
