package com.ib.chart.timesales;

/** The period of a data request: the table's start and end, and the range the chart shows. */
public class ChartRequest {
	private final boolean reset;
	private long rangeStart;
	private long rangeEnd;

	public ChartRequest(long start, long end, boolean reset) {
		this.reset = reset;
		rangeStart = start;
		rangeEnd = end;
	}

	public boolean isReset() {
		return reset;
	}

	public long getRangeStart() {
		return rangeStart;
	}

	public void setRangeStart(long t) {
		rangeStart = t;
	}

	public long getRangeEnd() {
		return rangeEnd;
	}

	public void setRangeEnd(long t) {
		rangeEnd = t;
	}
}
