package com.ib.support.indicator;

/** One running indicator: recomputes its lines from its inputs. */
public interface IndicatorInstance {
	void calculate();
}
