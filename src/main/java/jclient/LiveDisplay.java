package jclient;

import jccp.TopRequest;

import static jclient.record.QuoteRecord.valueOf;

/** The long-run view of a contract: its historical low and high, last price and average volume. */
public class LiveDisplay {
    private double low = Double.MAX_VALUE, high = Double.MAX_VALUE, last = Double.MAX_VALUE;
    private double averageVolume = Double.MAX_VALUE;

    void update(TopRequest r) {
        low = valueOf(r.getHistoricalLow(), low);
        high = valueOf(r.getHistoricalHigh(), high);
        last = valueOf(r.getLast(), last);
        averageVolume = valueOf(r.getAverageVolume(), averageVolume);
    }

    public double getLow() { return low; }
    public double getHigh() { return high; }
    public double getLast() { return last; }
    public long getAverageVolume() { return (long) averageVolume; }
}
