/*
 * Holds the series drawn over the price pane, keyed by name in a series collection.
 */
package solleza.misc;

import com.ib.support.indicator.SeriesStyle;

import jsetting.chart.GraphKey;
import solleza.freechartbridge.ChartSeries;
import solleza.freechartbridge.SeriesCollection;
import solleza.freechartbridge.SeriesRendererProvider;

/** Series drawn over the price pane. */
public class OverlayCollection extends SeriesCollection {
	public int getCount() {
		return getSeriesCount();
	}

	/**
	 * With insert set, the series goes to index 0; otherwise it goes last. The style is stored on
	 * the series either way.
	 */
	public void addOverlay(OverlayDescriptor d, SeriesRendererProvider p, int instanceId, String name, ChartSeries cs,
			SeriesStyle style, boolean insert) {
		if (insert) {
			insertSeries(name, cs, style);
		} else {
			addSeries(name, cs, style);
		}
	}

	/**
	 * The name is the graph key's key string, so the overlay must have been added under that same
	 * name. An unknown name does nothing.
	 */
	public void removeOverlay(OverlayDescriptor d, GraphKey key) {
		removeSeries(key.getKey());
	}
}
