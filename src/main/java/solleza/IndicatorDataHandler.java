package solleza;

import com.ib.support.indicator.IndicatorInstance;

/** Calculates each indicator the price calculator finds depending on the key. */
public class IndicatorDataHandler {
	private final IndicatorStageHandler stage;

	public IndicatorDataHandler(HmdsDataManager m, String key, IndicatorStageHandler stage) {
		this.stage = stage;
	}

	public void onData(IndicatorInstance indicator) {
		indicator.calculate();
		stage.onCalculated(1);
	}

	public void onEnd() {
		stage.onEnd();
	}
}
