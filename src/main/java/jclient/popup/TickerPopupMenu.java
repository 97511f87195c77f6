/*
 * Builds the right-click popup for ticker rows. It adds trading, tools, info, charts, details and
 * executions entries according to the page Context, the lite-version flag and feature switches.
 * create returns null when the context forbids the popup. Otherwise the constructor fills the menu
 * top to bottom, lets plugins populate it and binds trade hotkeys. Later, refresh and updateFor
 * re-enable or refill items for the current contract, onContextChanged has plugins re-populate the
 * charts and quick-trade menus, and destroy releases the selector and hotkey helper.
 */
package jclient.popup;

import feature.algotrader.ShowAlgoTraderAction;
import feature.combo.neutral.NeutralCombo;
import feature.selector.MenuPopulator;
import feature.selector.MenuSelector;
import feature.selector.menu.MenuMarkers;
import feature.selector.menu.TickerMenuProvider;

import java.awt.Font;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;
import jclient.ComboContext;
import jclient.ContractDetails;
import jclient.MenuItemFactory;
import jclient.PluginMenuInjector;
import jclient.Refreshable;
import jclient.action.ui2menu.AnalyticsMenu;
import jclient.page.PageCommands;

import jfix.ContractType;

import pelbetec.AdjustComboFactorAction;
import pelbetec.AskIBOrdersAction;
import pelbetec.BookTraderAction;
import pelbetec.BuyFacilitationAction;
import pelbetec.BuySolicitationAction;
import pelbetec.CancelAction;
import pelbetec.ChartTraderAction;
import pelbetec.ClearRowAction;
import pelbetec.ConfigureOrderDefaultsAction;
import pelbetec.EditDividendsAction;
import pelbetec.EnterDMMGuidelineAction;
import pelbetec.GreekPortfolioAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.InsertBlankRowAction;
import pelbetec.LaunchMdSubscriptionAction;
import pelbetec.MarketDepthAction;
import pelbetec.NextContractAction;
import pelbetec.OpenBlotterAction;
import pelbetec.OptionTraderAction;
import pelbetec.OrderTicketAction;
import pelbetec.PageEditCopy;
import pelbetec.PageEditCut;
import pelbetec.PageEditPaste;
import pelbetec.ScaleTraderAction;
import pelbetec.SellFacilitationAction;
import pelbetec.SellSolicitationAction;
import pelbetec.SetAlarmAction;
import pelbetec.SetOpeningPositionAction;
import pelbetec.ShowArbitrageMeterAction;
import pelbetec.ShowCompanyCalendarAction;
import pelbetec.ShowDescriptionAction;
import pelbetec.ShowDetailsAction;
import pelbetec.ShowExecutionsAction;
import pelbetec.ShowFundamentalsAction;
import pelbetec.ShowIntegratedTicketAction;
import pelbetec.ShowLegsAction;
import pelbetec.ShowNewsInternallyAction;
import pelbetec.ShowPositionsAction;
import pelbetec.ShowSpreadTraderAction;
import pelbetec.ThumbnailChartAction;
import pelbetec.TimeAndSalesAction;
import pelbetec.selection.Context;
import pelbetec.selection.ContextChange;
import pelbetec.selection.HotkeySelectionContext;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionSource;

import veldaren.HotkeyMenu;
import veldaren.MenuItemComponent;
import veldaren.MenuStyler;
import veldaren.TradeHotkeyMenu;

import trader.action.HotkeyMenuItemBuilder;
import trader.action.rfq.RfqMenuBuilder;
import trader.alert.action.ShowOrNewAlertHotkey;
import trader.common.VisibilityBinder;
import trader.common.action.SelectionPopupMenu;
import trader.common.hotkey.HotkeyContext;
import trader.common.quote.QuoteTable;
import trader.common.tag.MenuTags;
import trader.common.tag.TaggedMenu;

public class TickerPopupMenu extends SelectionPopupMenu implements TickerMenuProvider, Refreshable
{
	/**
	 * Shared with the plugin menu populator at construction and on every context change; destroyed
	 * in destroy.
	 */
	private final MenuSelector selector = new MenuSelector();

	/**
	 * Filled by TradeMenuBuilder only when the trade menu is added, and re-populated by plugins on
	 * each context change.
	 */
	private final HotkeyMenu quickTradeMenu = new TradeHotkeyMenu(MenuTags.QUICK_TRADE);
	private final MenuItemComponent rfqMenu = new RfqMenuBuilder().build();
	 
	private final TaggedMenu editMenu = new TaggedMenu("Ticker_Item_14_Txt");
	/**
	 * Created only when info tools are shown and the thumbnail-chart feature is on; otherwise it
	 * stays null and is not added.
	 */
	private MenuItemComponent thumbnailMenu;
	/**
	 * Set only while building info tools: a MenuItemComponent in the full version and an
	 * AnalyticsMenu in the lite version. It stays null if the context hides info tools, and
	 * updateFor depends on this type split before casting.
	 */
	private MenuItemComponent analyticsMenu;

	private final MenuItemComponent  	tradingToolsMenu = new MenuItemComponent(MenuTags.TRADING_TOOLS); 
	private final MenuItemComponent		ordersMenu;
	private final MenuItemComponent  	infoToolsMenu; 
	private final TaggedMenu			detailsMenu;
	private final TaggedMenu			chartsMenu;

	private final PageEditCopy 			copyAction = new PageEditCopy();
	private final WhatIfMenu       		whatIfMenu;	
	
	private final HotkeyHelper 			hotkeyHelper;		
	/**
	 * Built with a null combo context; updateFor decides its visibility for each contract.
	 */
	private final JMenuItem						neutralComboItem;
	
	private final JMenuItem						transmitItem;
	private final JMenuItem						subscriptionItem;
	
	/**
	 * Left null unless positions are enabled, so updateFor checks it before use.
	 */
	private JMenuItem positionsItem;
	private final JMenuItem executionsItem;
	/**
	 * Added to the popup only in the lite version when not in replace mode.
	 */
	private final PresetMenu presetMenu;

	
	public JMenu getEditMenu()
	{
		return editMenu;
	}

	public JMenu getRfqMenu() {
		return rfqMenu;
	}
	
	
	public JMenu getAnalyticsMenu()
	{
		return analyticsMenu;
	}
	
	public JMenu getInfoMenu()
	{
		return analyticsMenu;
	}
	
	public JMenu getTradingToolsMenu()
	{
		return tradingToolsMenu;
	}
	
	public JMenu getInfoToolsMenu()
	{
		return infoToolsMenu;
	}
	
	public JMenu getDetailsMenu() {
		return detailsMenu;
	}

	public JMenu getChartsMenu() {
		return chartsMenu;
	}

	public JMenu getOrdersMenu() {
		return ordersMenu;
	}
	
	// The submenus the populator tags, each chosen by the tags it gets.
	public JMenuItem getDateMenu() { return executionsItem; }
	public JMenu getInstrumentMenu() { return tradingToolsMenu; }
	public JMenu getReportMenu() { return infoToolsMenu; }
	public JMenu getQuoteMenu() { return rfqMenu; }
	public JMenu getTimeMenu() { return ordersMenu; }
	public JMenu getAccountMenu() { return detailsMenu; }
	public JMenu getPriceMenu() { return quickTradeMenu; }

	public AppContext getClientState()
	{
		return AppContext.getInstance();
	}
	
	/**
	 * Uses the default source and hotkey context with the trading-page context; like create, it
	 * may return null.
	 */
	public static TickerPopupMenu createDefault() {
		return create(SelectionSource.DEFAULT, HotkeyContext.DEFAULT, Context.TRADING_PAGE);
    }
	
    /**
     * Returns null when the context does not allow a ticker popup, so callers must check. The
     * quote-table flag is true when the source is a QuoteTable, and replace mode is always off
     * here.
     */
    public static TickerPopupMenu create( SelectionSource source, HotkeyContext hotkey, Context context)
    {
    	if (!context.canShowTickerPopupMenu()) {
			return null; 
		}    	
    	final HotkeySelectionContext selectionCtx = new HotkeySelectionContext(hotkey, context, source); 
    	return new TickerPopupMenu(selectionCtx, hotkey.getHotkeyMgr(), context, 
    			source instanceof QuoteTable, false);
    	
    }

	/**
	 * isReplace drops the trading, row-editing and lower option sections and puts a plain
	 * separator in their place. isQuoteTable hides insert, clear and edit. Items are appended in
	 * display order, so moving a block moves it in the menu.
	 */
	protected TickerPopupMenu(final SelectionContext selection, HotkeyMgr hotkeyMgr, final Context context,
			boolean isQuoteTable, boolean isReplace)
	{
		super(selection);
		
		this.ordersMenu = new MenuItemComponent(MenuTags.ORDERS);
		this.infoToolsMenu =  getClientState().isLiteVersion() ? new MenuItemComponent(MenuTags.INFO_TOOLS_LITE) : new MenuItemComponent(MenuTags.INFO_TOOLS);
		this.detailsMenu = new TaggedMenu(MenuTags.DETAILS);
		this.chartsMenu = new TaggedMenu("Charts");
		this.whatIfMenu = new WhatIfMenu();
		this.hotkeyHelper = new HotkeyHelper(this);
		this.neutralComboItem = NeutralCombo.createMenuItem((ComboContext) null);
		this.presetMenu = new PresetMenu(getClientState());
		this.transmitItem = MenuItemFactory.create(MenuTags.TRANSMIT, PageCommands.TRANSMIT);
		this.subscriptionItem = MenuItemFactory.create(MenuTags.SUBSCRIPTION, PageCommands.SUBSCRIPTION);		
		
		// Tags the popup with a client property so other code can recognise it as the ticker
		// popup.
		putClientProperty(MenuMarkers.TICKER_POPUP, MenuMarkers.TICKER_POPUP);
		
		if (context.canLaunchMdSubscription()) {
			add(LaunchMdSubscriptionAction.FACTORY.createMenuItem(hotkeyMgr)); 
		}
		if (!isReplace)
		{
			if (getClientState().supportsSolicitation()) {
				add(BuySolicitationAction.FACTORY.createMenuItem(hotkeyMgr));
				add(SellSolicitationAction.FACTORY.createMenuItem(hotkeyMgr));
				add(BuyFacilitationAction.FACTORY.createMenuItem(hotkeyMgr));
				add(SellFacilitationAction.FACTORY.createMenuItem(hotkeyMgr));
			}
			
			// Needs both the context's permission and trading permission from the client state.
			if (context.canShowTradeMenu() && getClientState().getTradingPermissions().allowsTradingAction()) {
				add(buildTradeMenu(hotkeyMgr, context));
			}
			
			if (context.canShowRFQ()) {
				MenuStyler.apply(rfqMenu);
				add(rfqMenu);
			}
			
			if (getClientState().getFeatures().isDmmGuidelineEnabled()){
				add(EnterDMMGuidelineAction.FACTORY.createMenuItem(hotkeyMgr));
			}
			add(AskIBOrdersAction.FACTORY.createMenuItem(hotkeyMgr));			
			
			if (!isQuoteTable && context.canShowLegs()) {
				add(ShowLegsAction.FACTORY.createMenuItem(hotkeyMgr));
			}
			
			if (context.canShowLegs()) {				
				add(AdjustComboFactorAction.FACTORY.createMenuItem(hotkeyMgr));
			}
			addSeparator();
			
			if (!context.isBlotterOrdersPanel()) {
				if (!isQuoteTable) {
					add(InsertBlankRowAction.FACTORY.createMenuItem(hotkeyMgr));
				}
				// Cancel appears for every non-quote table, and for a quote table only in the
				// OPTION_TRADER_QUOTE_TABLE context.
				if (!isQuoteTable || context == Context.OPTION_TRADER_QUOTE_TABLE) {
					add(CancelAction.FACTORY.createLabeledMenuItem(hotkeyMgr, MenuTags.CANCEL));
				}
				if (!isQuoteTable) {
					add(ClearRowAction.FACTORY.createMenuItem(hotkeyMgr));
					if (!context.isOptionTrader() && !context.isFundamentals()) {
						editMenu.add(PageEditCut.FACTORY.createMenuItem(hotkeyMgr));
					}
					// The copy item also gets a CopyActionListener, which reaches copyAction
					// through getCopyAction.
					editMenu.add(PageEditCopy.FACTORY.createMenuItem(hotkeyMgr)).addActionListener(new CopyActionListener(this));
					if (context.canPasteTicker()) {
						editMenu.add(PageEditPaste.FACTORY.createMenuItem(hotkeyMgr));                   
					} 
					this.add(editMenu);
					addSeparator();
				}

				if (context.canShowNextContract()) {
					addNextContractItems(hotkeyMgr);
				}
			}
		}
		
		final boolean liteVersion = getClientState().isLiteVersion();

		// In the lite version the ticket and order-ticket items at the top are skipped, and market
		// depth and the integrated ticket are added at the end of the trading tools instead.
		if (context.canShowTradingToolsMenu()) {
			if (!liteVersion)
			{
				tradingToolsMenu.add(ShowIntegratedTicketAction.FACTORY.createMenuItem(hotkeyMgr));
				tradingToolsMenu.add(OrderTicketAction.FACTORY.createMenuItem(hotkeyMgr));
				tradingToolsMenu.addSeparator();
			}
			
			if (getClientState().isAlgoTraderEnabled()){
				tradingToolsMenu.add(ShowAlgoTraderAction.FACTORY.createLabeledMenuItem(hotkeyMgr, MenuTags.ALGO_TRADER));
			}
			
			if (getClientState().isBlotterEnabled()){
				tradingToolsMenu.add(OpenBlotterAction.FACTORY.createMenuItem(hotkeyMgr));
			}
			tradingToolsMenu.add(BookTraderAction.FACTORY.createMenuItem(hotkeyMgr));			

			if (!liteVersion)
			{
				tradingToolsMenu.add(ChartTraderAction.FACTORY.createMenuItem(hotkeyMgr));
				if (getClientState().isGreekPortfolioEnabled()) {
					tradingToolsMenu.add(GreekPortfolioAction.FACTORY.createMenuItem(hotkeyMgr));
				}	
			}
			tradingToolsMenu.add(OptionTraderAction.FACTORY.createMenuItem(hotkeyMgr));
			
		    tradingToolsMenu.add(ScaleTraderAction.FACTORY.createMenuItem(hotkeyMgr));
			tradingToolsMenu.add(ShowSpreadTraderAction.FACTORY.createMenuItem(hotkeyMgr));
			if (liteVersion)
			{
				tradingToolsMenu.add(MarketDepthAction.FACTORY.createMenuItem(hotkeyMgr));
				tradingToolsMenu.add(ShowIntegratedTicketAction.FACTORY.createMenuItem(hotkeyMgr));
			}
			this.add(tradingToolsMenu);
		}
		
		if (context.canShowInfoToolsMenu()) {
			if (!liteVersion)
			{
				infoToolsMenu.add(MarketDepthAction.FACTORY.createMenuItem(hotkeyMgr));
				// In the full version this analytics submenu is filled here but attached under
				// ordersMenu further down, not under info tools.
				analyticsMenu = new MenuItemComponent(MenuTags.ANALYTICS);
				getClientState().getAnalytics().getMenuBuilder().fillMenu(analyticsMenu);			
			}
			
			if (getClientState().getFeatures().isThumbnailChartEnabled()) {
				thumbnailMenu = new MenuItemComponent(MenuTags.THUMBNAIL_CHART);
				thumbnailMenu.add(ThumbnailChartAction.FACTORY.createMenuItem(hotkeyMgr));
			}
			
			if (getClientState().getFeatures().isSubscriptionEnabled()) {
				infoToolsMenu.add(subscriptionItem);
			}			
			infoToolsMenu.add(TimeAndSalesAction.FACTORY.createMenuItem(hotkeyMgr));
			infoToolsMenu.addSeparator();
			infoToolsMenu.add(ShowArbitrageMeterAction.FACTORY.createMenuItem(hotkeyMgr));
			infoToolsMenu.add(ShowNewsInternallyAction.FACTORY.createMenuItem(hotkeyMgr));
			infoToolsMenu.addSeparator();
			
			if (liteVersion)
			{
				infoToolsMenu.add(ShowOrNewAlertHotkey.FACTORY.createLabeledMenuItem(hotkeyMgr, MenuTags.ALERT));
				infoToolsMenu.add(SetAlarmAction.FACTORY.createLabeledMenuItem(hotkeyMgr, MenuTags.ALARM));
				infoToolsMenu.add(ShowCompanyCalendarAction.FACTORY.createMenuItem(hotkeyMgr));
				if (getClientState().isTransmitEnabled()) {
					infoToolsMenu.add(transmitItem);
				}
				// The lite version replaces analyticsMenu with an AnalyticsMenu built from the
				// analytics model and puts it inside info tools. The cast in updateFor relies on
				// this.
				analyticsMenu = new AnalyticsMenu(getClientState().getAnalyticsModel());
				infoToolsMenu.add(analyticsMenu);						
			} else {
				infoToolsMenu.add(SetAlarmAction.FACTORY.createLabeledMenuItem(hotkeyMgr, MenuTags.ALARM));
			}
			
			if (thumbnailMenu != null) {
				infoToolsMenu.add(thumbnailMenu);	
			}
			this.add(infoToolsMenu);
		
			if (!liteVersion)
			{		
				ordersMenu.add(ShowCompanyCalendarAction.FACTORY.createMenuItem(hotkeyMgr));
				ordersMenu.add(ShowFundamentalsAction.FACTORY.createMenuItem(hotkeyMgr));
				ordersMenu.add(analyticsMenu);
				this.add(ordersMenu);
			}
		}
		
		
		if (context.canShowChartsMenus()) {
			ChartItems.fillChartsMenu(chartsMenu, hotkeyMgr, getClientState());
			this.add(chartsMenu);
		}
		

		if (context.canShowWhatIf()) {
			this.add(whatIfMenu);
		}
		
		detailsMenu.add(ShowDescriptionAction.FACTORY.createMenuItem(hotkeyMgr));
		detailsMenu.add(ShowDetailsAction.FACTORY.createMenuItem(hotkeyMgr));
		if (getClientState().isPositionsEnabled()) {
			positionsItem =ShowPositionsAction.FACTORY.createMenuItem(hotkeyMgr);
			detailsMenu.add(positionsItem);
		}
		add(detailsMenu);
		MenuStyler.apply(detailsMenu);
		
		if (!isReplace) {
			if (getClientState().isNeutralComboEnabled() && context == Context.TRADING_PAGE) {
				add(neutralComboItem);
			}
			addSeparator();
			if (context.canEditDividends()) {
				add(EditDividendsAction.FACTORY.createMenuItem(hotkeyMgr)); 
			}
			if (context.canConfigureOrderPresets()) {
				add(ConfigureOrderDefaultsAction.FACTORY.createLabeledMenuItem(hotkeyMgr, MenuTags.ORDER_PRESETS));
			}
			
			if (getClientState().canSetOpeningPosition()) {
				add(SetOpeningPositionAction.FACTORY.createMenuItem(hotkeyMgr));	
			}
			if (liteVersion)
			{		
				add(presetMenu);	
			}
		} else {
			this.addSeparator();
		}

		// executions
		executionsItem = new HotkeyMenuItemBuilder(hotkeyMgr, new ShowExecutionsAction(true), MenuTags.EXECUTIONS).build();

		if (context.canShowExecutions()) {
			this.add(executionsItem);
		}

		this.completeMenu();
		
		// Plugins populate only after completeMenu, working with the shared selector.
		getClientState().getPlugins().getMenuPopulator().populateTickerPopup(this, selector);

		// Hotkeys are bound only outside replace mode and when the context shows the trade menu,
		// the same gate that controls adding the trade menu apart from the permission check.
		if (!isReplace && context.canShowTradeMenu()) {
			bindHotkeys(hotkeyMgr);
		}
	}
	
	
	
	private void bindHotkeys(HotkeyMgr hotkeyMgr) {
		TradeMenuBuilder.bindHotkeys(hotkeyHelper, hotkeyMgr);
	}
	
	private HotkeyMenu buildTradeMenu( HotkeyMgr hotkeyMgr, Context context) {
		return TradeMenuBuilder.build(quickTradeMenu, hotkeyMgr, context);
	}
	
	/**
	 * Adds one item for each NextContractAction action, then a separator. VisibilityBinder ties
	 * the separator to the first item, so hiding that item hides the separator too.
	 */
	private void addNextContractItems(HotkeyMgr hotkeyMgr) {
		JMenuItem firstItem = null;
		for (HotkeyAction action : NextContractAction.ACTIONS) {
			JMenuItem newItem = new HotkeyMenuItemBuilder(hotkeyMgr, action, action.getLabel()).build();
			if (firstItem == null) {
				firstItem = newItem;
			}
			add(newItem);
		}
		final JPopupMenu.Separator separator = new JPopupMenu.Separator();
		this.add(separator);
		VisibilityBinder.bind(firstItem, separator);
	}
	
	public void refresh()
	{
		
		// With a current contract, refresh hands off to updateFor, which also refreshes the RFQ
		// menu. Without one, only the RFQ menu is refreshed and the what-if menu is reset, and the
		// other items keep their last state.
		ContractDetails contract = getClientState().getContractSelection().getCurrentContract();
		if (contract != null) {
			updateFor(contract);
			return;
		}
		
		((Refreshable) rfqMenu).refresh();		
		whatIfMenu.reset();
	}
	
	public void updateFor(ContractDetails contract)
	{
		// The charts menu is refilled from the current page's context, which can differ from the
		// context the menu was built with.
		Context context = Context.getByPage(AppContext.getInstance().getCurrentPage());
          
		if (context.canShowChartsMenus()) {
			ChartItems.fillChartsMenu(this.chartsMenu, getClientState().getHotkeyMgr(), getClientState());
		}
    	((Refreshable) rfqMenu).refresh();

    	// Edit is disabled when there is no contract, when the contract is read-only, or when the
    	// selection's contract info is a penny option.
    	this.editMenu.setEnabled(contract != null && !contract.isReadOnly() && !getSelectionContext().getContractInfo().isPennyOption());
		neutralComboItem.setVisible(NeutralCombo.isAvailableFor(contract));
		if (this.positionsItem != null) {
			// Positions are disabled when there is no contract or its type is NO_POSITIONS.
			this.positionsItem.setEnabled(contract != null && contract.getContractType() != ContractType.NO_POSITIONS );
		}
		whatIfMenu.update(contract);			
	
		// Transmit rules and the AnalyticsMenu cast apply only in the lite version, where that
		// type was built if the construction context showed info tools.
		if (getClientState().isLiteVersion()){
			final boolean enabled = getClientState().getOrderSettings().getTransmitRules().allows(contract); 
			transmitItem.setEnabled(enabled);
			if (analyticsMenu != null) {
				((AnalyticsMenu) analyticsMenu).refresh();
			}
		}		
		// Plugin-injected items are updated after every built-in item.
		PluginMenuInjector.update(this);
	}
	
	public void onSelectionChanged(Object newSelection) {
		// The selection must be a ContractDetails, or the cast throws ClassCastException.
		updateFor((ContractDetails) newSelection);
	}

	@Override
	public void destroy() {
		// Superclass cleanup runs first, then the plugin selector and the hotkey helper are
		// released.
		super.destroy();
		selector.destroy();
		hotkeyHelper.dispose();	
	}
	
	@Override
	protected void onContextChanged(ContextChange context)
	{
		// After the superclass handles the change, plugins re-populate the charts menu, the
		// injector adds its items to charts, and then plugins re-populate the quick-trade menu,
		// all with the shared selector.
		super.onContextChanged(context);
		
		MenuPopulator pop = getClientState().getPlugins().getMenuPopulator();
		pop.populateChartMenu(chartsMenu, selector);
		PluginMenuInjector.inject(chartsMenu);
		
		pop.populateTradeMenu(quickTradeMenu, selector);
	}
	
	public void onShow()
	{	
		hotkeyHelper.onShow();
	}
	
	public void onActivate()
	{
		// Layout is revalidated before the hotkey helper activates.
		revalidate();
		hotkeyHelper.onActivate();
	}
	
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		// Called by the superclass constructor before the helper exists.
		if (hotkeyHelper == null) {
			return;
		}
		hotkeyHelper.applyFont(font);
	}
	
	// Gives CopyActionListener access to the copy action.
	static PageEditCopy getCopyAction(TickerPopupMenu menu) {
		return menu.copyAction;
	}
}
