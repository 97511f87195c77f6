package com.ib.chart.settings.gui;

/** A setting of the plot the user can configure from the element menu. */
public interface PlotSetting {
	String getName();
}
