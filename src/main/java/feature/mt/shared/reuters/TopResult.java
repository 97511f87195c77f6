/*
 * Top reply built from server properties. Bid, ask and last are parsed as doubles on each call,
 * and a call throws when its key is missing or not numeric.
 */
package feature.mt.shared.reuters;

import java.util.Properties;

import feature.mt.shared.RequestResult;

public class TopResult extends RequestResult {
    private TopResult(Properties values) {
        super(values);
    }

    public static TopResult fromProperties(Properties values) {
        return new TopResult(values);
    }

    public double getBid() { return getDouble("bid"); }

    public double getAsk() { return getDouble("ask"); }

    public double getLast() { return getDouble("last"); }
}
