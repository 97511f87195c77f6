/*
 * Adds a chart color to an indicator series. getMeta returns this same object, and the series
 * counts as valid only when its key is set.
 */
package jhmds.data.series;

import jhmds.settings.AdjustableChartColor;

/** A chart window series with its color. */
public class SeriesInfo extends IndicatorSeries {
	private final AdjustableChartColor color;

	public SeriesInfo(String key, String name, boolean visible, AdjustableChartColor color) {
		super(key, name, visible);
		this.color = color;
	}

	public AdjustableChartColor getColor() { return color; }
	public SeriesInfo getMeta() { return this; }
	public boolean isValid() { return key != null; }
}
