package com.ib.chart.charting;

import java.util.ArrayList;

import jsetting.chart.GraphKey;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;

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

	/** A bar-size change applies to every graph of the chart. */
	public void setBarSize(String code) {
		BarSize bs = BarSizeParser.parse(code);
		for (TwsGraphSettings g : new ArrayList<>(settings().getGraphs().values())) {
			GraphKey old = g.getGraphKey();
			g.setBarSize(bs);
			settings().rekeyGraph(old, g);
		}
		view.reload();
	}

	public void setTimePeriod(TimePeriod tp, String code) {
		settings().setTimePeriod(tp);
		setBarSize(code);
	}
}
