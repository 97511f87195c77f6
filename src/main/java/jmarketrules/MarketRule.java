package jmarketrules;

import jclient.PriceFormat;

/** A contract's price rule: the minimum tick and the price format that follows from it. */
public class MarketRule {
	private final double minTick;

	public MarketRule(double minTick) {
		this.minTick = minTick;
	}

	public String format(double price) {
		return new PriceFormat(minTick).format(price);
	}
}
