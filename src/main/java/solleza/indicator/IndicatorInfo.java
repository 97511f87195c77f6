/*
 * Collects what setting up one indicator produces. The output series and settings are fixed at
 * construction, while the instance, the input array and the updater are filled in later through
 * setters. The getters hand back the stored array references, so changes made through them reach
 * this holder.
 */
package solleza.indicator;

import com.ib.support.indicator.BarInput;
import com.ib.support.indicator.IndicatorInstance;

import jsetting.chart.TwsGraphSettings;
import jutils.BarUpdateSeries;
import solleza.freechartbridge.ChartSeries;

/** An indicator being set up: its output series and settings, then its instance, inputs and updater. */
public class IndicatorInfo {
	private final ChartSeries[] series;
	private final TwsGraphSettings settings;
	/**
	 * The indicator, inputs and updater stay null until their setters run, so reading them earlier
	 * returns null.
	 */
	private IndicatorInstance indicator;
	private BarInput[] inputs;
	private BarUpdateSeries updater;

	public IndicatorInfo(ChartSeries[] series, TwsGraphSettings settings) {
		this.series = series;
		this.settings = settings;
	}

	public ChartSeries[] getSeries() {
		return series;
	}

	public TwsGraphSettings getSettings() {
		return settings;
	}

	public IndicatorInstance getIndicator() {
		return indicator;
	}

	public void setIndicator(IndicatorInstance indicator) {
		this.indicator = indicator;
	}

	public BarInput[] getInputs() {
		return inputs;
	}

	public void setInputs(BarInput[] inputs) {
		this.inputs = inputs;
	}

	public BarUpdateSeries getUpdater() {
		return updater;
	}

	public void setUpdater(BarUpdateSeries updater) {
		this.updater = updater;
	}
}
