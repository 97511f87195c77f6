package jhmds.settings;

/** The columns of the Time & Sales table; TIME comes first, so its column id is 1. */
public enum TimeSalesField {
	TIME("Time"), PRICE("Price"), SIZE("Size"), BID("Bid"), ASK("Ask"), MARKET_CENTER("Mkt Center"), VOLUME_RATE("Vol/Min"), OPTIONS("Cond");

	private final String header;

	TimeSalesField(String header) {
		this.header = header;
	}

	public String getHeader() {
		return header;
	}
}
