/*
 * Shared bar and candle styles, named through toString.
 */
package solleza.settings;

public class GraphStyles {
	public static final GraphStyle BAR_STYLE = new GraphStyle("bar");
	public static final GraphStyle STOCK_STYLE = new GraphStyle("candle");
}
