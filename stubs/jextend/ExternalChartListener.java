// Stands in for the chart listener of an outside extension; no extension runs here, so it ignores every notice.
package jextend;

import java.awt.Window;

import solleza.ChartListener;
import solleza.data.SeriesUpdate;

public class ExternalChartListener implements ChartListener {
	public void onQueryMessage(String message, String key) {
	}

	public void onQueryEndOfData(String key) {
	}

	public void onSeriesUpdate(SeriesUpdate update) {
	}

	public void onEndAllQuery() {
	}

	public void onQueryError(String key) {
	}

	public void onChartChanged() {
	}

	public int getOwnerId() {
		return 0;
	}

	public Window getWindow() {
		return null;
	}
}
