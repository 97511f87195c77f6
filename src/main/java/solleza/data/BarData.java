package solleza.data;

import jclient.ContractDetails;
import jclient.TopView;
import jclient.record.QuoteRecord;

/** One bar of a contract as the data servers send it: trade prices and volume, and the last bid and ask. */
public class BarData {
	public final int conid;
	public final long time;
	public final double open, high, low, close, volume, bid, ask;

	public BarData(int conid, long time, double open, double high, double low, double close, double volume, double bid,
			double ask) {
		this.conid = conid;
		this.time = time;
		this.open = open;
		this.high = high;
		this.low = low;
		this.close = close;
		this.volume = volume;
		this.bid = bid;
		this.ask = ask;
	}

	/** The contract's live quote as a one-trade bar at the time; null before its first trade. */
	public static BarData fromQuote(ContractDetails cd, long time) {
		QuoteRecord q = cd.getEntry().getRecord(TopView.REGULAR);
		if (!q.hasLast()) {
			return null;
		}
		double last = q.getLast();
		double size = q.getLastSize() == Double.MAX_VALUE ? 0 : q.getLastSize();
		return new BarData(cd.getConid(), time, last, last, last, last, size, q.getBid(), q.getAsk());
	}

	public double getMidpoint() {
		return (bid + ask) / 2;
	}
}
