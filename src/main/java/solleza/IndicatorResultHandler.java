package solleza;

import com.ib.support.indicator.CalculationCallback;

/** Ends a calculation: the callback learns how many indicators were calculated. */
public class IndicatorResultHandler {
	private final CalculationCallback callback;

	public IndicatorResultHandler(HmdsDataManager m, String key, CalculationCallback callback) {
		this.callback = callback;
	}

	public void onResult(int n) {
		callback.onFinished(n);
	}
}
