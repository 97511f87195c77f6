package jfix;

/** Security types by their contract code. */
public enum SecurityType {
	STOCK("STK"), BOND("BOND"), FUTURE("FUT"), OPTION("OPT"), COMBO("BAG"), INDEX("IND");

	private final String code;

	SecurityType(String code) {
		this.code = code;
	}

	/** An index is computed, not traded, so it has no bid and ask. */
	public boolean supportsBidAsk() {
		return this != INDEX;
	}

	public boolean isStock() {
		return this == STOCK;
	}

	/** The type of the code, null when unknown. */
	public static SecurityType fromCode(String code) {
		for (SecurityType t : values()) {
			if (t.code.equals(code)) {
				return t;
			}
		}
		return null;
	}
}
