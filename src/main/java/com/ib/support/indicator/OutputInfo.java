package com.ib.support.indicator;

/** An indicator input: the price bars, or another indicator's output (which may be shown too). */
public class OutputInfo {
	public static final OutputInfo PRICE = new OutputInfo(false, false);
	private final boolean indicatorInput;
	private final boolean inputShown;

	public OutputInfo(boolean indicatorInput, boolean inputShown) {
		this.indicatorInput = indicatorInput;
		this.inputShown = inputShown;
	}

	public boolean isIndicatorInput() {
		return indicatorInput;
	}

	public boolean usesPriceBars() {
		return !indicatorInput;
	}

	public boolean isInputShown() {
		return inputShown;
	}
}
