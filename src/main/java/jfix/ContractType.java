package jfix;

/** The security type of a contract; NO_POSITIONS for any type that cannot be held (e.g. an index). */
public enum ContractType {
    STK, BOND, FUT, OPT, BAG, NO_POSITIONS;

    public boolean isStock() { return this == STK; }

    public static ContractType of(String secType) {
        for (ContractType t : values()) {
            if (t.name().equals(secType)) return t;
        }
        return NO_POSITIONS;
    }
}
