package jmarketrules;

import java.text.DecimalFormat;

/** A contract's price rule: the minimum tick and the price format that follows from it. */
public class MarketRule {
	private final double minTick;

	public MarketRule(double minTick) {
		this.minTick = minTick;
	}

	public String format(double price) {
		int digits = Math.max(0, (int) Math.ceil(-Math.log10(minTick) - 1e-9));
		return new DecimalFormat(digits == 0 ? "0" : "0." + "0".repeat(digits)).format(price);
	}
}
