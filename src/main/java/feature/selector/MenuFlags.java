/*
 * Every category constant is built during MenuFlags class initialization. Each one registers
 * itself in MenuColumnInfo.BY_KEY under its key, and that map is what ColumnRegistry.lookup reads.
 * Until MenuFlags is loaded, lookups for these keys return null.
 */
package feature.selector;

/**
 * The menu categories an entry is tagged with. flowGuard is a switch that stays 0; the populate
 * paths read 0 as the normal path.
 */
public class MenuFlags
{
	public static int flowGuard;

	/**
	 * Built in declaration order, with every key distinct here. A later MenuColumnInfo made with
	 * one of these keys would replace that key's entry in BY_KEY.
	 */
	public static final MenuColumnInfo
		ACCOUNT = i("Account"), ALERT = i("Alert"), ALERT_SOUND = i("Alert_Sound"), ANALYTICS = i("Analytics"),
		CALENDAR = i("Calendar"), CHART = i("Chart"), CHART_PERIOD = i("Chart_Period"),
		CHART_STYLE = i("Chart_Style"), CURRENCY = i("Currency"), DATE_RANGE = i("Date_Range"),
		ELEMENT_ITEM = i("Element_Item"), EXCHANGE = i("Exchange"), EXPORT = i("Export"),
		EXPORT_EXCEL = i("Export_Excel"), EXPORT_FORMAT = i("Export_Format"), EXPORT_LEGACY = i("Export_Legacy"),
		FILTER = i("Filter"), FILTER_COUNTRY = i("Filter_Country"), FILTER_CURRENCY = i("Filter_Currency"),
		FILTER_DIVIDEND = i("Filter_Dividend"), FILTER_EXCHANGE = i("Filter_Exchange"),
		FILTER_FUNDAMENTAL = i("Filter_Fundamental"), FILTER_GROWTH = i("Filter_Growth"),
		FILTER_HISTORY = i("Filter_History"), FILTER_LIST = i("Filter_List"), FILTER_MARKET = i("Filter_Market"),
		FILTER_RANGE = i("Filter_Range"), FILTER_RATING = i("Filter_Rating"), FILTER_SECTOR = i("Filter_Sector"),
		GENERAL = i("General"), HISTORY = i("History"), HOST_ITEM = i("Host_Item"), ICON = i("Icon"),
		INSTRUMENT_BOND = i("Instrument_Bond"), INSTRUMENT_FOREX = i("Instrument_Forex"),
		INSTRUMENT_FUTURE = i("Instrument_Future"), INSTRUMENT_OPTION = i("Instrument_Option"),
		INSTRUMENT_STOCK = i("Instrument_Stock"), LINK = i("Link"), MARKET_DEPTH = i("Market_Depth"),
		NAMED_ITEM = i("Named_Item"), NEWS = i("News"), NOTES = i("Notes"), OPTION_CHAIN = i("Option_Chain"),
		ORDER = i("Order"), ORDER_STATUS = i("Order_Status"), ORDER_TIME = i("Order_Time"),
		ORDER_TYPE = i("Order_Type"), POPUP_ITEM = i("Popup_Item"), PORTFOLIO = i("Portfolio"), PRICE = i("Price"),
		PRINT = i("Print"), QUOTE = i("Quote"), QUOTE_FIELD = i("Quote_Field"), QUOTE_SIZE = i("Quote_Size"),
		REPORT = i("Report"), RESEARCH = i("Research"), SCANNER = i("Scanner"), SORT = i("Sort"),
		SORT_COLUMN = i("Sort_Column"), SORT_DIRECTION = i("Sort_Direction"), SORT_GROUP = i("Sort_Group"),
		STOCK = i("Stock"), SYMBOL = i("Symbol"), TICKER = i("Ticker"), TIME_AND_SALES = i("Time_And_Sales"),
		TOOLBAR_ALERT = i("Toolbar_Alert"), TOOLBAR_CHART = i("Toolbar_Chart"), TOOLBAR_GROUP = i("Toolbar_Group"),
		TOOLBAR_LAYOUT = i("Toolbar_Layout"), TOOLBAR_LOCK = i("Toolbar_Lock"), TOOLBAR_ORDER = i("Toolbar_Order"),
		TOOLBAR_QUOTE = i("Toolbar_Quote"), TOOLBAR_TICKET = i("Toolbar_Ticket"),
		TOOLBAR_TRADE = i("Toolbar_Trade"), TRADE = i("Trade"), TRADE_OPTION = i("Trade_Option"),
		WATCHLIST = i("Watchlist"), WHAT_IF_ORDER = i("What_If_Order");

	/**
	 * Each call makes a new MenuColumnInfo holding a new MenuTag of the key; the constructor
	 * itself puts the info into BY_KEY.
	 */
	private static MenuColumnInfo i(String key) {
		return new MenuColumnInfo(key);
	}
}
