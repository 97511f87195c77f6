package talrenex;

/** Position bought ('B') and sold ('S') by the trades counted since a reset. */
class SnapshotDelta {
    private double bought, sold;

    SnapshotDelta(Object unused) {
    }

    void add(Trade t) {
        update(t, 0);
    }

    /** Applies the change of a trade's size from prevSize. */
    void update(Trade t, double prevSize) {
        if (t.getAction() == 'S') sold += t.getSize() - prevSize;
        else bought += t.getSize() - prevSize;
    }

    void reset() {
        bought = sold = 0;
    }

    double getPosition() {
        return bought + sold;
    }

    double getPosition(char side) {
        return side == 'S' ? sold : bought;
    }

    public String toString() {
        return "B=" + bought + " S=" + sold;
    }
}
