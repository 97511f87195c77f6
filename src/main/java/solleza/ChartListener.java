package solleza;

import java.awt.Window;

import solleza.data.SeriesUpdate;

/** The chart (or Time & Sales window) a data manager feeds. */
public interface ChartListener {
	void onQueryMessage(String message, String key);

	void onQueryEndOfData(String key);

	void onSeriesUpdate(SeriesUpdate update);

	void onEndAllQuery();

	void onQueryError(String key);

	void onChartChanged();

	/** Who owns the chart's live updates (a window). */
	int getOwnerId();

	Window getWindow();
}
