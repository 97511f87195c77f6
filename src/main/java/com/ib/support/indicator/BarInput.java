package com.ib.support.indicator;

/** The bars an indicator reads: one value per bar, and how far back it must look (ms). */
public interface BarInput {
	int getItemCount();

	long getTime(int i);

	double getValue(int i);

	long getLookbackTime();

	void setLookbackTime(long ms);
}
