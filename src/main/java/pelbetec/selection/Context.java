/*
 * Each context keeps its menu sections as a space-separated word list with a space added at each
 * end. Every can query is a whole-word lookup in that list. getByPage picks the context for a
 * page.
 */
package pelbetec.selection;

/**
 * Where a selection lives. Each context names the ticker popup sections it can show.
 */
public enum Context {
	TRADING_PAGE("popup md trade rfq legs paste next tools info charts whatif dividends presets executions"),
	OPTION_TRADER("popup trade tools info charts executions"),
	OPTION_TRADER_QUOTE_TABLE("popup trade tools info charts"),
	FUNDAMENTALS("popup md tools info charts"),
	BLOTTER_ORDERS_PANEL("popup trade tools info executions"),
	TIME_AND_SALES("");

	private final String sections;

	Context(String sections) {
		// The padding lets can match the first and last words too; TIME_AND_SALES becomes just two
		// spaces, so every can query on it is false.
		this.sections = " " + sections + " ";
	}

	private boolean can(String section) {
		// Whole-word match: " md " is found in FUNDAMENTALS' list, so canLaunchMdSubscription is
		// true there, while a word that merely contains "md" would not match.
		return sections.contains(" " + section + " ");
	}

	/** A window names its context; any other page is the trading page. */
	public static Context getByPage(Object page) {
		return page instanceof SelectionProviderSource ? ((SelectionProviderSource) page).getContext() : TRADING_PAGE;
	}

	public boolean canShowTickerPopupMenu() { return can("popup"); }
	public boolean canLaunchMdSubscription() { return can("md"); }
	public boolean canShowTradeMenu() { return can("trade"); }
	public boolean canShowRFQ() { return can("rfq"); }
	public boolean canShowLegs() { return can("legs"); }
	public boolean canPasteTicker() { return can("paste"); }
	public boolean canShowNextContract() { return can("next"); }
	public boolean canShowTradingToolsMenu() { return can("tools"); }
	public boolean canShowInfoToolsMenu() { return can("info"); }
	public boolean canShowChartsMenus() { return can("charts"); }
	public boolean canShowWhatIf() { return can("whatif"); }
	public boolean canEditDividends() { return can("dividends"); }
	public boolean canConfigureOrderPresets() { return can("presets"); }
	public boolean canShowExecutions() { return can("executions"); }
	public boolean isBlotterOrdersPanel() { return this == BLOTTER_ORDERS_PANEL; }
	/**
	 * Both option trader contexts count, though only OPTION_TRADER lists executions.
	 */
	public boolean isOptionTrader() { return this == OPTION_TRADER || this == OPTION_TRADER_QUOTE_TABLE; }
	public boolean isFundamentals() { return this == FUNDAMENTALS; }
}
