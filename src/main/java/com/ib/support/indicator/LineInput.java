package com.ib.support.indicator;

/** A line an indicator writes (and a nested indicator reads). */
public interface LineInput {
	String getKey();

	void clear();

	void add(long time, double value);

	int getItemCount();

	long getTime(int i);

	double getValue(int i);
}
