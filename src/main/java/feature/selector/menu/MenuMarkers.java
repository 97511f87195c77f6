package feature.selector.menu;

/**
 * Client-property markers of the program's menus.
 */
public class MenuMarkers
{
	public static final String TICKER_POPUP = "tickerPopup";
}
