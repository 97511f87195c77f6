package com.ib.support.indicator;

public interface CalculationCallback {
	/** n indicators were calculated; -1 when there was nothing to calculate. */
	void onFinished(int n);
}
