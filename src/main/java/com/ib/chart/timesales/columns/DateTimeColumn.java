package com.ib.chart.timesales.columns;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import jhmds.settings.TimeSalesField;
import solleza.data.BarData;

/** The time column: trade times in the contract's zone (or the TWS zone), with the order shown in its header. */
public class DateTimeColumn extends TimeSalesColumn {
	private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
	private TimeZone zone = TimeZone.getDefault();
	private boolean twsTimeZone;
	private boolean reversed;

	public DateTimeColumn(TimeSalesField field) {
		super(field);
	}

	public boolean usesTwsTimeZone() {
		return twsTimeZone;
	}

	public void setUseTwsTimeZone(boolean on) {
		twsTimeZone = on;
	}

	/** The TWS zone overrides the contract's. */
	public void setTimeZone(TimeZone zone) {
		this.zone = zone;
	}

	public void reverse() {
		reversed = !reversed;
	}

	public String getHeader() {
		return super.getHeader() + (reversed ? " \u25bc" : " \u25b2");
	}

	public Object getValue(BarData t, BarData first, double volumeSince, String exchange) {
		format.setTimeZone(twsTimeZone ? TimeZone.getDefault() : zone);
		return format.format(t.time);
	}
}
