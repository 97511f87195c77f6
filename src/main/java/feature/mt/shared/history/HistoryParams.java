package feature.mt.shared.history;

import feature.mt.shared.RequestParams;

public class HistoryParams extends RequestParams {
    /** Times in epoch milliseconds, start inclusive, end exclusive. */
    public HistoryParams(String symbol, long start, long end) {
        super(symbol);
        put("start", start);
        put("end", end);
    }
}
