/*
 * Shared DataSource instances that other code compares by identity: DataSource.getValue tests this
 * == MIDPOINT, and supportsFiveSecondBars below tests ==.
 */
package solleza.settings;

import jsetting.chart.TwsGraphSettings;

public class DataSources {
	/**
	 * Constructor flags are bid/ask, price-based and synthetic, so BID_ASK and YIELD_BID_ASK have
	 * three series each, and the volatility and rate sources accept only bar sizes of a day or
	 * longer.
	 */
	public static final DataSource TRADES = new DataSource("TRADES", false, true, false);
	public static final DataSource MIDPOINT = new DataSource("MIDPOINT", false, true, false);
	public static final DataSource BID_ASK = new DataSource("BID_ASK", true, true, false);
	public static final DataSource YIELD_BID_ASK = new DataSource("YIELD_BID_ASK", true, false, false);
	public static final DataSource HISTORICAL_VOLATILITY = new DataSource("HISTORICAL_VOLATILITY", false, false, true);
	public static final DataSource OPTION_IMPLIED_VOLATILITY = new DataSource("OPTION_IMPLIED_VOLATILITY", false, false, true);
	public static final DataSource FEE_RATE = new DataSource("FEE_RATE", false, false, true);
	public static final DataSource REBATE_RATE = new DataSource("REBATE_RATE", false, false, true);

	/** Five-second bars are routed for traded prices, midpoints and bid/ask. */
	public static boolean supportsFiveSecondBars(TwsGraphSettings s) {
		DataSource d = s.getDataSource();
		// Identity checks: any other DataSource instance named "TRADES" is not matched.
		return d == TRADES || d == MIDPOINT || d == BID_ASK;
	}
}
