package solleza.settings;

/** A series whose values are prices of its contract. */
public interface PriceSeries {
	boolean usesPriceFormat();
}
