package com.ib.chart.charting;

import java.util.ArrayList;

import javax.swing.JPanel;

import com.ib.chart.ChartWindow;

/** The panel a chart window draws its chart in. */
@SuppressWarnings("serial")
public abstract class ChartCanvas extends JPanel {
	/** The items the Chart items menu offers: key and title. */
	public abstract ArrayList<SettingEntry> getSettingEntries();

	/** Applies the settings to the drawn chart. */
	public abstract void refresh();

	public static boolean isEditable(ChartWindow w) {
		return !w.getChartSettings().isReadOnly();
	}
}
