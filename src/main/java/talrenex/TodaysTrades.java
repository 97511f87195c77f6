/*
 * Adds a running value, size times price, to the per-side position tally of today's trades.
 */
package talrenex;

/** Today's trades: position by side and their value. */
class TodaysTrades extends SnapshotDelta {
    private double value;

    TodaysTrades(Object unused) {
        super(unused);
    }

    void add(Trade t) {
        super.add(t);
        value += t.getValue();
    }

    /**
     * Applies only the change since the trade's previous size and value, so a resent fill is not
     * counted twice.
     */
    void update(Trade t, double prevSize, double prevValue) {
        update(t, prevSize);
        value += t.getValue() - prevValue;
    }

    double getValue() {
        return value;
    }
}
