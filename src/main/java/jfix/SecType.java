package jfix;

/** The security type of a contract (the secType field of its details). */
public enum SecType {
    STK, BOND, FUT, OPT, BAG;

    /** A combo has no book of its own, so no bid and ask of its own. */
    public boolean supportsBidAsk() {
        return this != BAG;
    }

    /** Bonds trade away from any one exchange, so a request may leave the exchange out. */
    public boolean isExchangeOptional() {
        return this == BOND;
    }

    /** The type of the name, ignoring case; null for null or an unknown name. */
    public static SecType lookup(String name) {
        for (SecType t : values()) {
            if (t.name().equalsIgnoreCase(name)) return t;
        }
        return null;
    }
}
