/*
 * Keeps the latest top-of-book prices and sizes of a contract by merging each TopRequest into the
 * stored values: a field the request leaves null keeps its previous value, and Double.MAX_VALUE
 * marks a value never received, which hasLast and hasClose test.
 */
package jclient.record;

import jccp.PriceValue;
import jccp.TopRequest;

/** The top-of-book quote of a contract; a value never received stays Double.MAX_VALUE. */
public class QuoteRecord implements Cloneable {
    private double bid = Double.MAX_VALUE, ask = Double.MAX_VALUE, last = Double.MAX_VALUE;
    private double bidSize = Double.MAX_VALUE, askSize = Double.MAX_VALUE, lastSize = Double.MAX_VALUE;
    private double high = Double.MAX_VALUE, low = Double.MAX_VALUE, close = Double.MAX_VALUE;

    /**
     * Each field merges on its own, so a request carrying only a bid leaves ask, last and the rest
     * unchanged.
     */
    public void update(TopRequest r) {
        bid = valueOf(r.getBid(), bid);
        ask = valueOf(r.getAsk(), ask);
        last = valueOf(r.getLast(), last);
        bidSize = valueOf(r.getBidSize(), bidSize);
        askSize = valueOf(r.getAskSize(), askSize);
        lastSize = valueOf(r.getLastSize(), lastSize);
        high = valueOf(r.getHigh(), high);
        low = valueOf(r.getLow(), low);
        close = valueOf(r.getClose(), close);
    }

    /** The request's value, or old where the request leaves it unset. */
    public static double valueOf(PriceValue v, double old) {
        // Example: a null value with old 10.5 returns 10.5; a value of 10.6 replaces it.
        return v == null ? old : v.getValue();
    }

    public QuoteRecord copy() {
        try {
            // Object.clone makes a shallow copy; since every field is a primitive double, the copy
            // shares no state with this record.
            return (QuoteRecord) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public double getBid() { return bid; }
    public double getAsk() { return ask; }
    public double getLast() { return last; }
    public double getBidSize() { return bidSize; }
    public double getAskSize() { return askSize; }
    public double getLastSize() { return lastSize; }
    public double getHigh() { return high; }
    public double getLow() { return low; }
    public double getClose() { return close; }
    public boolean hasLast() { return last != Double.MAX_VALUE; }
    public boolean hasClose() { return close != Double.MAX_VALUE; }
}
