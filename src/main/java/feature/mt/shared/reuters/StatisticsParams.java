/*
 * Statistics request carrying only the "symbol" value that RequestParams sets.
 */
package feature.mt.shared.reuters;

import feature.mt.shared.RequestParams;

public class StatisticsParams extends RequestParams {
    public StatisticsParams(String symbol) {
        super(symbol);
    }
}
