package com.ib.support.indicator;

public interface LengthCallback {
	/** The history (ms) to load before the query start. */
	void onLength(long ms);
}
