/*
 * Declares a fixed set of MenuTag constants and fills in their keys once, when the class
 * initialises. t() first creates each constant with a null key. The static block then walks the
 * public fields by reflection and sets each key from its field's name, keeping the first character
 * and lower-casing the rest. Static initialisers run in text order, so every constant exists
 * before the block assigns keys, and any use of MenuTags from outside starts class initialisation
 * first. The block can write the key directly because MenuTag's key field is package-private and
 * this class is in the same package. MenuTag then passes that key to Language for all its text
 * forms.
 */
package trader.common.tag;

import java.lang.reflect.Field;

/** The menu tags the program names; each key is its constant name with only the first letter upper case. */
public final class MenuTags {
    /**
     * For example, ACCOUNT_BALANCES gets the key "Account_balances", with the underscore kept.
     * Renaming a field therefore changes its key and the text that Language returns for it.
     */
    public static final MenuTag
        ACCOUNT_BALANCES = t(), ACCOUNT_POSITIONS = t(), ACCOUNT_SELECTION = t(), ACCOUNT_SUMMARY = t(),
        ALARM = t(), ALERT = t(), ALERT_CREATE = t(), ALERT_DEPTH = t(), ALERT_SCANNER = t(),
        ALERT_SOUND_SELECTION = t(), ALERT_TRADE = t(), ALGO_TRADER = t(), ANALYTICS = t(),
        ANALYTICS_VIEW = t(), ARROWS_BOTH = t(), ARROW_SINGLE = t(), BID_ASK = t(), BID_ASK_TOOLTIP = t(),
        CALENDAR_VIEW = t(), CANCEL = t(), CHANGE = t(), CHART_ANALYTICS = t(), CHART_INTERACTION = t(),
        CHART_PERIOD_SELECTION = t(), CHART_PORTFOLIO = t(), CHART_SCANNER = t(), CHART_STYLE_SELECTION = t(),
        CHART_VIEW = t(), COLUMN_END_DATE = t(), COLUMN_GROUP = t(), COLUMN_START_DATE = t(), CONVEXITY = t(),
        CONVEXITY_TIP = t(), COPY = t(), CURRENCY_VIEW = t(), DATE_MONTH = t(), DATE_QUARTER = t(),
        DATE_TODAY = t(), DATE_VIEW = t(), DATE_WEEK = t(), DATE_YEAR = t(), DEFAULT_ITEM = t(),
        DEPTH_VIEW = t(), DETAILS = t(), DURATION = t(), DURATION_TIP = t(), EXECUTIONS = t(),
        EXPORT_DATA = t(), EXPORT_FILE = t(), EXPORT_PAGE = t(), EXPORT_PAGE_EXCEL = t(), EXTRA_GROUP = t(),
        FILTER_COUNTRY_VIEW = t(), FILTER_CURRENCY_VIEW = t(), FILTER_DEPTH = t(), FILTER_DIVIDEND_YIELD = t(),
        FILTER_EXCHANGE_VIEW = t(), FILTER_EXCLUDE = t(), FILTER_FUNDAMENTALS = t(), FILTER_GROWTH_RATE = t(),
        FILTER_HISTORY_RANGE = t(), FILTER_ICON_LARGE = t(), FILTER_ICON_SMALL = t(), FILTER_INCLUDE = t(),
        FILTER_LIST_VIEW = t(), FILTER_MARKET_CAP = t(), FILTER_MAX = t(), FILTER_MIN = t(),
        FILTER_RATING_VIEW = t(), FILTER_SECTOR_VIEW = t(), FILTER_TRADE = t(), FILTER_TRADE_TYPE = t(),
        FILTER_VIEW = t(), GENERAL_VIEW = t(), GRID = t(), HEDGE_RATIO = t(), HEDGE_RATIO_TIP = t(),
        HELP_CONTENTS = t(), HIDDEN_ITEM = t(), HIGH_LOW = t(), HIGH_LOW_DISABLE = t(), HIGH_LOW_EDIT = t(),
        HIGH_LOW_ENABLE = t(), HIGH_LOW_NEXT = t(), HIGH_LOW_PREVIOUS = t(), HIGH_LOW_REMOVE = t(),
        HIGH_LOW_SELECT = t(), HIGH_LOW_TOOLTIP = t(), HISTORICAL_HIGH_LOW = t(),
        HISTORICAL_HIGH_LOW_TOOLTIP = t(), HISTORY_VIEW = t(), HORIZONTAL_MARKER = t(),
        HOT_BUTTONS_OPTION = t(), INDICATOR_EDIT = t(), INDICATOR_SOURCE = t(), INFO_TOOLS = t(),
        INFO_TOOLS_LITE = t(), INSTRUMENT_BOND_ENTRY = t(), INSTRUMENT_FOREX_ENTRY = t(),
        INSTRUMENT_FUTURE_ENTRY = t(), INSTRUMENT_OPTION_ENTRY = t(), INSTRUMENT_STOCK_ENTRY = t(),
        LAST_TOOLTIP = t(), LINK_GROUP = t(), LIVE_LABEL = t(), LOCKED_MARKER = t(), MARKER_EDIT_LINK = t(),
        MARKER_FORMAT = t(), MARKER_LINK = t(), MARKER_LOCK = t(), MARKER_POINTER_ACTION = t(),
        MARKER_UNLINK = t(), MARKER_UNLOCK = t(), MARKET_CAP = t(), NA_CODE = t(), NA_LABEL = t(), NEWS_VIEW = t(),
        NE_CODE = t(), NE_LABEL = t(), NE_LABEL_ALT = t(), NOTES_VIEW = t(), NO_CONTRACT = t(), NV_CODE = t(),
        NV_LABEL = t(), OAS = t(), OAS_TIP = t(), OPTION_CHAIN_TOOL = t(), OPTION_CHAIN_VIEW = t(),
        ORDERS = t(), ORDER_ACCOUNT = t(), ORDER_DESTINATION = t(), ORDER_ENTRY = t(), ORDER_PRESETS = t(),
        ORDER_PRICE = t(), ORDER_QUANTITY = t(), ORDER_STATUS_ACTIVE = t(), ORDER_STATUS_FILLED = t(),
        ORDER_TIME_IN_FORCE = t(), ORDER_TYPE_ITEM = t(), ORDER_TYPE_SELECTION = t(), PASTE = t(),
        PLOT_SETTING_FORMAT = t(), POINTER_ACTION = t(), POPUP_GROUP = t(), PRICE_ASK = t(), PRICE_BID = t(),
        PRICE_CLOSE = t(), PRICE_HIGH = t(), PRICE_LAST = t(), PRICE_LOW = t(), PRICE_MID = t(),
        PRICE_OPEN = t(), PRICE_RANGE = t(), PRIMARY_LEGEND_TOGGLE = t(), PRINT_PAGE = t(), QUICK_TRADE = t(),
        QUOTE_FIELDS = t(), QUOTE_SIZES = t(), QUOTE_SIZE_TOTALS = t(), QUOTE_VIEW = t(), QUOTE_ZONE = t(),
        RANGE = t(), RATINGS = t(), REPORT_VIEW = t(), RESEARCH_VIEW = t(), ROW_ACCOUNT = t(),
        ROW_ACCOUNT_GROUP = t(), ROW_DELETE = t(), ROW_INSERT = t(), SCANNER_VIEW = t(),
        SECONDARY_LEGEND_TOGGLE = t(), SEPARATOR_ITEM = t(), SETTINGS_ITEM = t(), SORT_COLUMN_SELECTION = t(),
        SORT_DIRECTION_SELECTION = t(), SORT_GROUPING = t(), SORT_ORDER = t(), SORT_RESET = t(),
        STOCK_DESCRIPTION = t(), STOCK_SYMBOL = t(), STOCK_VIEW = t(), STUDY_LABEL = t(), STUDY_PROVIDER = t(),
        SUBSCRIPTION = t(), SYMBOL_LOOKUP = t(), TEXT_FORMAT = t(), TEXT_MOVE = t(), TEXT_PLOT = t(),
        TEXT_POINTER = t(), THUMBNAIL_CHART = t(), TICKER_DETAILS = t(), TIME_AND_SALES_VIEW = t(),
        TIME_SALES = t(), TIME_SALES_MENU = t(), TIME_SALES_TIP = t(), TIME_SALES_TITLE = t(), TODAY = t(),
        TOOLBAR_ALERT_ITEM = t(), TOOLBAR_CHART_ITEM = t(), TOOLBAR_GROUP_ITEM = t(), TOOLBAR_LAYOUT_ITEM = t(),
        TOOLBAR_LOCK_ITEM = t(), TOOLBAR_QUOTE_ITEM = t(), TOOLBAR_TICKET_ITEM = t(), TOOLBAR_TRADE_ITEM = t(),
        TOOLBAR_TRADE_SIZE = t(), TRADE_ACTION = t(), TRADE_LIMIT = t(), TRADE_NAME = t(), TRADE_SIZE = t(),
        TRADING_TOOLS = t(), TRANSMIT = t(), VALUE_OF_BPS = t(), VALUE_OF_BPS_TIP = t(), VERTICAL_MARKER = t(),
        VIEW_LAYOUT = t(), VOLUME = t(), VOLUME_TOOLTIP = t(), WATCHLIST_VIEW = t();

    /**
     * Each call makes a new tag, so no two constants share an instance. The null key is
     * overwritten by the static block.
     */
    private static MenuTag t() { return new MenuTag(null); }

    static {
        // Field.get declares the checked IllegalAccessException, so the loop must handle it. It is
        // rethrown unchecked, which makes class initialisation fail instead of leaving keys null.
        try {
            // getFields returns only public fields. Each one here is a MenuTag constant, so the
            // cast holds; a public field of another type would throw ClassCastException during
            // initialisation. The order of the fields does not matter because each one is handled
            // on its own.
            for (Field f : MenuTags.class.getFields()) {
                // For example, "BID_ASK" becomes 'B' + "id_ask", which gives "Bid_ask".
                String n = f.getName();
                ((MenuTag) f.get(null)).key = n.charAt(0) + n.substring(1).toLowerCase();
            }
        } catch (IllegalAccessException e) {
            // Because this is thrown from a static initialiser, it reaches the first user of
            // MenuTags as an ExceptionInInitializerError.
            throw new IllegalStateException(e);
        }
    }
}
