package jfix;

/** The security type of a contract (the secType field of its details). */
public enum SecType {
    STK, BOND, FUT, OPT, BAG;

    /** A combo has no book of its own, so no bid and ask of its own. */
    public boolean supportsBidAsk() {
        return this != BAG;
    }
}
