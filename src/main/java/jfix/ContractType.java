package jfix;

/** Whether a contract can be held: NO_POSITIONS for a security type that cannot (an index, an unknown type). */
public enum ContractType {
    POSITIONS, NO_POSITIONS;

    public static ContractType of(SecurityType type) {
        return type == null || type == SecurityType.INDEX ? NO_POSITIONS : POSITIONS;
    }
}
