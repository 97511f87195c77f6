package jsetting.chart;

/** A user's change to one bar: removed, or new prices (open, high, low, close). */
public class BarReplacementData {
	private boolean removed;
	private double[] prices;

	public boolean isRemoved() {
		return removed;
	}

	public void setRemoved(boolean removed) {
		this.removed = removed;
	}

	public double[] getPrices() {
		return prices;
	}

	public void setPrices(double[] prices) {
		this.prices = prices;
	}

	public boolean isEmpty() {
		return !removed && prices == null;
	}
}
