package feature.mt.shared.history;

import feature.mt.shared.RequestParams;

public class HistoryParams extends RequestParams {
    /** Times in seconds from the session start, start inclusive, end exclusive. */
    public HistoryParams(String symbol, int start, int end) {
        super(symbol);
        put("start", start);
        put("end", end);
    }
}
