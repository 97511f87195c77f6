package com.ib.chart.data;

import jclient.AppContext;

import jsetting.chart.TwsChartSettings;

/** What a chart's data parts read: the chart settings, the account's settings and the program. */
public interface ChartDataSource {
	TwsChartSettings getChartSettings();

	AppContext getAccountSettings();

	AppContext getContext();
}
