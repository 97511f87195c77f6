/*
 * An observer that, on any notification, recalculates one indicator and then asks the chart to
 * redraw.
 */
package solleza.update;

import java.util.Observable;
import java.util.Observer;

import com.ib.support.indicator.IndicatorInstance;

import solleza.ChartListener;

/** Recalculates an indicator when its source takes a live bar. */
@SuppressWarnings("deprecation")
public class IndicatorUpdater implements Observer {
	private final ChartListener listener;
	private final IndicatorInstance indicator;

	public IndicatorUpdater(ChartListener listener, IndicatorInstance indicator) {
		this.listener = listener;
		this.indicator = indicator;
	}

	public void update(Observable o, Object arg) {
		// Recalculation comes before the change notice, so the redraw sees the new values.
		indicator.calculate();
		listener.onChartChanged();
	}
}
