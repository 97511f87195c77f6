package feature.mt.shared.reuters;

import feature.mt.shared.RequestParams;

/** A top request; a history request sends it too, with the period and output settings. */
public class TopParams extends RequestParams {
    public TopParams(String symbol) {
        super(symbol);
    }

    /** Times in epoch milliseconds, start inclusive, end exclusive. */
    public void setPeriod(long start, long end) {
        put("start", start);
        put("end", end);
    }

    /** 0 asks for ticks, otherwise bars of this many seconds. */
    public void setBarSeconds(int seconds) {
        put("bar", seconds);
    }

    public void setTimeZone(String zone) {
        put("tz", zone);
    }

    public void setCompressed(boolean compressed) {
        put("compressed", compressed);
    }
}
