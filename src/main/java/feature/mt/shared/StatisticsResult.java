/*
 * Statistics reply built from server properties. getHigh and getLow parse "high" and "low" on each
 * call and throw when the value is missing or not a number.
 */
package feature.mt.shared;

import java.util.Properties;

public class StatisticsResult extends RequestResult {
    private StatisticsResult(Properties values) {
        super(values);
    }

    public static StatisticsResult fromProperties(Properties values) {
        return new StatisticsResult(values);
    }

    public double getHigh() { return getDouble("high"); }

    public double getLow() { return getDouble("low"); }
}
