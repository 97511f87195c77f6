package com.ib.chart.timesales.gui;

import java.awt.Window;

import solleza.ChartListener;
import solleza.data.SeriesUpdate;

/** The listener of a window's data manager: made before the window, it forwards to the window once set. */
public class WindowChartListener implements ChartListener {
	private TimeSalesWindow window;

	public void setWindow(TimeSalesWindow window) {
		this.window = window;
	}

	public void onQueryMessage(String message, String key) {
		window.showDataError(message);
	}

	public void onQueryEndOfData(String key) {
	}

	public void onSeriesUpdate(SeriesUpdate update) {
	}

	public void onEndAllQuery() {
	}

	public void onQueryError(String key) {
		window.showError(key);
	}

	public void onChartChanged() {
		window.repaint();
	}

	public int getOwnerId() {
		return window.getInstanceId();
	}

	public Window getWindow() {
		return window;
	}
}
