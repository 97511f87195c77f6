package solleza.xml;

/** A historical data query as the history tool sends it. */
public class Query {
	private final String symbol;
	private final String secType;
	private final String duration;

	public Query(String symbol, String secType, String duration) {
		this.symbol = symbol;
		this.secType = secType;
		this.duration = duration;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getSecType() {
		return secType;
	}

	public String getDuration() {
		return duration;
	}
}
