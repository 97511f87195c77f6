package feature.mt.shared.reuters;

import feature.mt.shared.RequestParams;

/** A top request; a history request sends it too, with the period and output settings. */
public class TopParams extends RequestParams {
    public TopParams(String symbol) {
        super(symbol);
    }

    /** Times in seconds from the session start, start inclusive, end exclusive. */
    public void setPeriod(int start, int end) {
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
