package com.ib.chart.charting;

import jsetting.chart.GraphKey;
import jsetting.chart.TwsChartSettings;

import solleza.settings.BarSize;
import solleza.settings.BarSizeParser;
import solleza.settings.TimePeriod;

/** The time period and bar size of a chart, as its editor changes them; a change reloads the chart. */
public class TimePeriodSettings {
	/** The most bars one chart loads. */
	static final long MAX_BARS = 5000;
	private final ChartView view;

	TimePeriodSettings(ChartView view) {
		this.view = view;
	}

	private TwsChartSettings settings() {
		return view.getChartSettings();
	}

	public boolean isCompact() {
		return false;
	}

	public boolean isEditable() {
		return !settings().isReadOnly();
	}

	public boolean hasExtendedOptions() {
		return false;
	}

	/** A chart without a time period shows bars of a size only. */
	public boolean isBarSizeOnly() {
		return getTimePeriod() == null;
	}

	public TimePeriod getTimePeriod() {
		return settings().getDuration();
	}

	public BarSize getBarSize() {
		return settings().getActiveGraph().getBarSize();
	}

	/** The period holds at least one and at most MAX_BARS bars. */
	public boolean isValidCombination(TimePeriod tp, BarSize bs) {
		return tp != null && bs != null && bs.getMillis() > 0 && bs.getMillis() <= tp.getMillis()
				&& tp.getMillis() / bs.getMillis() <= MAX_BARS;
	}

	public boolean isValidBarSize(BarSize bs) {
		return isBarSizeOnly() ? bs != null && bs.getMillis() > 0 : isValidCombination(getTimePeriod(), bs);
	}

	public void setBarSize(String code) {
		GraphKey old = settings().getActiveGraph().getGraphKey();
		settings().getActiveGraph().setBarSize(BarSizeParser.parse(code));
		settings().rekeyGraph(old, settings().getActiveGraph());
		view.reload();
	}

	public void setTimePeriod(TimePeriod tp, String code) {
		settings().setTimePeriod(tp);
		setBarSize(code);
	}
}
