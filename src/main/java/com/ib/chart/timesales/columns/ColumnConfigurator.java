package com.ib.chart.timesales.columns;

/** Sets one property on each column it is given. */
public interface ColumnConfigurator {
	void configure(TimeSalesColumn column);
}
