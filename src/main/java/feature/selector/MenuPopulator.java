/*
 * Builds the entries of the client's menus, popups and toolbar components by registering
 * category-tagged tags, labels and column names with a shared MenuBuilder. Most populate methods
 * first record the element in a visited list, so its entries are added once, and then end in
 * finishElement, which attaches the element to the builder and hands a MenuRefreshTask to the
 * caller's MenuCallback. Composite popups such as the ticker popup, popup groups and portfolio
 * sources call the populate methods of their sub-menus before finishing themselves, so each
 * sub-menu gets its own dedup check and refresh task. The visited list is the state all methods
 * share: unregisterElement, reached through releaseTracked, takes an element out of it, detaches
 * it, removes its MenuCloseListener listeners and clears item actions down the tree. The
 * build*Actions methods each create a fresh ActionMenuPopulator, bind actions or tags to
 * categories, and then apply it to the target.
 */
package feature.selector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.event.PopupMenuListener;

import feature.blotter.entry.BlotterEntry;
import feature.selector.menu.MenuBuilder;
import feature.selector.menu.MenuCloseListener;

import jalrotor.portfolio.PortfolioMenuSource;

import jclient.AppContext;
import jclient.PopupHost;
import jclient.action.ui2menu.ActionButton;
import jclient.action.ui2menu.ActionGroup;
import jclient.action.ui2menu.ActionItem;
import jclient.action.ui2menu.ActionList;
import jclient.action.ui2menu.ActionMenu;
import jclient.action.ui2menu.ActionPanel;
import jclient.action.ui2menu.DialogActions;
import jclient.action.ui2menu.FileActions;
import jclient.action.ui2menu.GridActions;
import jclient.action.ui2menu.IconActions;
import jclient.action.ui2menu.MenuActions;
import jclient.popup.PopupGroup;
import jclient.popup.TickerPopupMenu;

import jcolumn.Column;

import pelbetec.ShowArbitrageMeterAction;

import veldaren.MenuItemComponent;

import trader.common.tag.MenuTag;
import trader.common.tag.MenuTags;

/**
 * Each instance keeps its own visited list, but populateBlotterEntry also goes through the
 * populator held by AppContext, so the menus of one blotter entry can be tracked by two instances.
 */
public class MenuPopulator
{
    /**
     * Elements that have already been populated, compared with List.contains, so lookup is a
     * linear search by equals. An element leaves this list only through unregisterElement; until
     * then every dedup-checking populate method returns early for it.
     */
    private final ArrayList menuElements = new ArrayList();
    /**
     * Builder created from the context passed to the constructor; every tag, label and column
     * entry ends up here, and getMenuBuilder exposes it to other classes in the package.
     */
    private final MenuBuilder menuHelper;
    
    /**
     * The four add helpers only forward to MenuBuilder. They differ in whether the target must be
     * a JMenu or can be any MenuElement, and whether the entry is a MenuTag or a plain label
     * string. The MenuColumnInfo, always a MenuFlags constant in this class, goes along with each
     * entry.
     */
    private void addMenuTag(JMenu menu, MenuTag tag, MenuColumnInfo colInfo)
    {
        this.menuHelper.putMenuTag(menu, tag, colInfo);
    }
    
    private void addMenuLabel(JMenu menu, String menuLabel, MenuColumnInfo colInfo)
    {
        this.menuHelper.putMenuLabel(menu, menuLabel, colInfo);
    }
    
    private void addElementTag(MenuElement menu, MenuTag tag, MenuColumnInfo colInfo)
    {
        this.menuHelper.putElementTag(menu, tag, colInfo);
    }
    
    private void addElementLabel(MenuElement menu, String menuLabel, MenuColumnInfo colInfo)
    {
        this.menuHelper.putElementLabel(menu, menuLabel, colInfo);
    }
    
    // Remembers the element; returns true when it had been populated before.
    private boolean markVisited(MenuElement menu)
    {
        // The return value is the state before the call. On the first call for an element it is
        // false and the element is stored; on a second call with the same element it is true. The
        // populate methods then return without adding entries again.
        final boolean contains = this.menuElements.contains(menu);
        // The element is stored only while MenuFlags.flowGuard is zero, so with a non-zero value
        // nothing is ever recorded and later calls still report false.
        if (MenuFlags.flowGuard == 0 && !contains) {
            this.menuElements.add(menu);
        }
        // Callers that return early on true also skip finishElement, so a second populate call for
        // the same element schedules no further refresh task.
        return contains;
    }
    
    /**
     * The context is used only to build the MenuBuilder; other lookups in this class go through
     * AppContext.getInstance() instead.
     */
    public MenuPopulator(final AppContext contxt) {
        super();
        this.menuHelper = new MenuBuilder(contxt);
    }
    
    /**
     * Adds no entries of its own, so for a popup it only registers the element once and schedules
     * its refresh.
     */
    public void populatePopup(final JPopupMenu menu, final MenuCallback callback) {
        // This is the pattern shared by most populate methods. When MenuFlags.flowGuard is zero,
        // an element seen before returns here and new ones get their entries. When it is non-zero,
        // the visited check and the entries are skipped and only finishElement runs.
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
        }
        this.finishElement(menu, callback);
    }
    
    public void populateElement(final MenuElement menu, final MenuCallback callback) {
        // A fresh empty list means addElementColumns adds nothing, so only the two date tags are
        // registered.
        this.populateElementWithColumns(menu, callback, new ArrayList());
    }
    
    /**
     * The caller's list must hold String names, because addElementColumns casts it to
     * List<String>. Each name becomes an entry under the COLUMN_GROUP key with GENERAL info.
     */
    public void populateElementWithColumns(final MenuElement menu, final MenuCallback callback, final List list) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            // The start and end date tags go in before any column names, both with DATE_RANGE
            // info.
            this.addElementTag(menu, MenuTags.COLUMN_START_DATE, MenuFlags.DATE_RANGE);
            this.addElementTag(menu, MenuTags.COLUMN_END_DATE, MenuFlags.DATE_RANGE);
            this.addElementColumns(menu, list);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * Returns true if the element was already visited, or if at least one column in the list had
     * registry info. Unlike the other populate methods, markVisited runs before the guard is read.
     * For example, if the list is [A, B] and the registry knows only B, one entry is added, the
     * result is true and finishElement runs. If neither is known, the result is false, nothing is
     * finished, and the element still stays in the visited list.
     */
    public boolean populateColumns(final MenuElement menu, final MenuCallback callback, final List list) {
        // The guard is read once, so the whole call follows one branch even if MenuFlags.flowGuard
        // changes during the loop.
        final int guard = MenuFlags.flowGuard;
        // Recording happens here, before any columns are checked, so a call that finds no known
        // column still leaves the element marked and the next call returns true at once.
        boolean visited = this.markVisited(menu);
        if (guard == 0) {
            if (visited) {
                return true;
            }
            visited = false;
        }
        // Seeds the result with the visited state. On the zero-guard path that is false at this
        // point, so the result is true only when a column is added below.
        boolean added = visited;
        if (list != null) {
            // The registry comes from the global AppContext instance, not from the context passed
            // to the constructor.
            final ColumnRegistry registry = AppContext.getInstance().getMenuServices().getColumnRegistry();
            final Iterator<Column> iterator = list.iterator();
            while (iterator.hasNext()) {
                final Column column = iterator.next();
                final MenuColumnInfo info = registry.lookup(column);
                // With a non-zero guard the loop stops after the first lookup and returns before
                // adding any entry.
                if (guard != 0) {
                    return added;
                }
                // Columns the registry does not know are skipped quietly rather than causing a
                // failure.
                if (info == null) {
                    continue;
                }
                // The entry is keyed by the column's key and carries the registry's info, so its
                // category comes from the registry and not from MenuFlags.
                this.menuHelper.putColumnEntry(menu, column.getKey(), info);
                added = true;
            }
        }
        if (guard != 0) {
            return added;
        }
        // Only a call that actually added columns schedules a refresh; a null or fully unknown
        // list returns false without one.
        if (added) {
            this.finishElement(menu, callback);
        }
        return added;
    }
    
    /**
     * Leaves the visited list unchanged, so the element stays marked and later populate calls
     * still return early. unregisterElement is the path that also clears the mark.
     */
    public void releaseElement(final MenuElement menu) {
        this.menuHelper.release(menu);
    }
    
    /**
     * The account menu and the account tag go through the populator held by AppContext, not
     * through this instance. Those elements are recorded in that populator's visited list.
     */
    public void populateBlotterEntry(final BlotterEntry blotterEntry, final MenuCallback callback) {
        AppContext.getInstance().getMenuServices().getMenuPopulator().populateAccountMenu(blotterEntry.getAccountMenu(), callback);
        AppContext.getInstance().getMenuServices().getMenuPopulator().addElementTag(blotterEntry, MenuTags.ACCOUNT_SELECTION, MenuFlags.ACCOUNT);
        // The blotter entry itself is never marked here, so every call schedules a refresh for it.
        // The account menu, however, gets its tags only once per populator.
        this.finishElement(blotterEntry, callback);
    }
    
    /**
     * Two tags and one plain label are mixed in this menu; the label goes through putMenuLabel
     * with EXCHANGE info.
     */
    public void populateStockMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.STOCK_SYMBOL, MenuFlags.STOCK);
            // The string is passed to the builder as is, as a label rather than a MenuTag.
            this.addMenuLabel(menu, "QuickStockEntryExchanges", MenuFlags.EXCHANGE);
            this.addMenuTag(menu, MenuTags.STOCK_DESCRIPTION, MenuFlags.GENERAL);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * Registers the trade size and limit tags with separate categories, TRADE and TRADE_OPTION.
     */
    public void populateTradeMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.TRADE_SIZE, MenuFlags.TRADE);
            this.addMenuTag(menu, MenuTags.TRADE_LIMIT, MenuFlags.TRADE_OPTION);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * The group itself is neither marked nor finished; only its three sub-menus are, each with its
     * own dedup check and refresh task. The return value is always false.
     */
    public boolean populatePopupGroup(final PopupGroup group, final MenuCallback menuCallback) {
        // Both instrument menus go through the same method, so a JMenu reached here and also
        // through a ticker popup gets its instrument tags only once.
        this.populateInstrumentMenu(group.getInstrumentMenu(), menuCallback);
        this.populateInstrumentMenu(group.getSecondaryInstrumentMenu(), menuCallback);
        this.populateTimeElement(group.getTimeMenu(), menuCallback);
        // Constant result; callers learn nothing from it about what was added.
        return false;
    }
    
    /**
     * Everything inside the zero-guard branch runs only the first time. The ticker popup gets its
     * own details tag, then each sub-menu is populated (and finished) in turn, and the popup
     * itself is finished last.
     */
    public void populateTickerPopup(final TickerPopupMenu tickerPopupMenu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(tickerPopupMenu)) {
                return;
            }
            this.addElementTag(tickerPopupMenu, MenuTags.TICKER_DETAILS, MenuFlags.TICKER);
            // Each sub-menu call does its own visited check, so a sub-menu shared with another
            // popup is not tagged twice.
            this.populateDateElement(tickerPopupMenu.getDateMenu(), callback);
            this.populateInstrumentMenu(tickerPopupMenu.getInstrumentMenu(), callback);
            this.populateReportElement(tickerPopupMenu.getReportMenu(), callback);
            this.populateQuoteElement(tickerPopupMenu.getQuoteMenu(), callback);
            this.populateTimeElement(tickerPopupMenu.getTimeMenu(), callback);
            this.populateAccountMenu(tickerPopupMenu.getAccountMenu(), callback);
            // The account selection tag is added to the popup after its account sub-menu has been
            // populated, the same pairing that populateBlotterEntry uses through the AppContext
            // populator.
            this.addElementTag(tickerPopupMenu, MenuTags.ACCOUNT_SELECTION, MenuFlags.ACCOUNT);
            // The price menu contributes its inner JPopupMenu, which gets the reduced price set
            // from populatePopupBasic rather than the full populatePriceMenu set.
            this.populatePopupBasic(tickerPopupMenu.getPriceMenu().getPopupMenu(), callback);
        }
        this.finishElement(tickerPopupMenu, callback);
    }
    
    /**
     * Differs from the other populate methods: an element seen before gets no new tags, but the
     * method does not return, so finishElement and a refresh run on every call.
     */
    public void populateAccountMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            // Tags are added only on the first visit; a repeated call skips this block and falls
            // through to finishElement.
            if (!this.markVisited(menu)) {
                this.addMenuTag(menu, MenuTags.ACCOUNT_SUMMARY, MenuFlags.ACCOUNT);
                this.addMenuTag(menu, MenuTags.ACCOUNT_POSITIONS, MenuFlags.ACCOUNT);
                this.addMenuTag(menu, MenuTags.ACCOUNT_BALANCES, MenuFlags.ACCOUNT);
            }
        }
        // Reached on every call, including repeats, because there is no early return above.
        this.finishElement(menu, callback);
    }
    
    /**
     * Registers eight price tags, all with PRICE info, on a JMenu.
     */
    public void populatePriceMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.PRICE_BID, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.PRICE_ASK, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.PRICE_LAST, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.PRICE_MID, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.PRICE_CLOSE, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.PRICE_OPEN, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.PRICE_HIGH, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.PRICE_LOW, MenuFlags.PRICE);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * Private, reached only from populateTickerPopup. It registers three of the price tags on a
     * popup menu instead of the JMenu set that populatePriceMenu uses.
     */
    private void populatePopupBasic(final JPopupMenu popupMenu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(popupMenu)) {
                return;
            }
            this.addElementTag(popupMenu, MenuTags.PRICE_ASK, MenuFlags.PRICE);
            this.addElementTag(popupMenu, MenuTags.PRICE_MID, MenuFlags.PRICE);
            this.addElementTag(popupMenu, MenuTags.PRICE_CLOSE, MenuFlags.PRICE);
        }
        this.finishElement(popupMenu, callback);
    }
    
    /**
     * The order menu mixes tags from the order, account, price and ticker groups, each with its
     * own category.
     */
    public void populateOrderMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.ORDER_ENTRY, MenuFlags.ORDER);
            this.addMenuTag(menu, MenuTags.ORDER_ACCOUNT, MenuFlags.ACCOUNT);
            this.addMenuTag(menu, MenuTags.ORDER_PRICE, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.ORDER_TYPE_SELECTION, MenuFlags.ORDER_TYPE);
            this.addMenuTag(menu, MenuTags.ORDER_QUANTITY, MenuFlags.TRADE);
            this.addMenuTag(menu, MenuTags.ORDER_DESTINATION, MenuFlags.GENERAL);
            this.addMenuTag(menu, MenuTags.ORDER_TIME_IN_FORCE, MenuFlags.ORDER_TIME);
            this.addMenuTag(menu, MenuTags.ORDER_STATUS_ACTIVE, MenuFlags.ORDER_STATUS);
            this.addMenuTag(menu, MenuTags.ORDER_STATUS_FILLED, MenuFlags.ORDER_STATUS);
            this.addMenuTag(menu, MenuTags.TICKER_DETAILS, MenuFlags.TICKER);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * Registers the largest set of view tags, each paired with its category. The same tag can
     * appear in several populate methods, and each method's entries are passed to the builder in
     * the order written here.
     */
    public void populateLinkElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            this.addElementTag(menuElement, MenuTags.LINK_GROUP, MenuFlags.LINK);
            this.addElementTag(menuElement, MenuTags.CHART_VIEW, MenuFlags.CHART);
            this.addElementTag(menuElement, MenuTags.NEWS_VIEW, MenuFlags.NEWS);
            this.addElementTag(menuElement, MenuTags.ANALYTICS_VIEW, MenuFlags.ANALYTICS);
            this.addElementTag(menuElement, MenuTags.RESEARCH_VIEW, MenuFlags.RESEARCH);
            this.addElementTag(menuElement, MenuTags.GENERAL_VIEW, MenuFlags.GENERAL);
            this.addElementTag(menuElement, MenuTags.ORDER_DESTINATION, MenuFlags.GENERAL);
            this.addElementTag(menuElement, MenuTags.DEPTH_VIEW, MenuFlags.MARKET_DEPTH);
            this.addElementTag(menuElement, MenuTags.EXPORT_DATA, MenuFlags.EXPORT);
            this.addElementTag(menuElement, MenuTags.PRINT_PAGE, MenuFlags.PRINT);
            this.addElementTag(menuElement, MenuTags.NOTES_VIEW, MenuFlags.NOTES);
            this.addElementTag(menuElement, MenuTags.QUOTE_VIEW, MenuFlags.QUOTE);
            this.addElementTag(menuElement, MenuTags.SCANNER_VIEW, MenuFlags.SCANNER);
            this.addElementTag(menuElement, MenuTags.OPTION_CHAIN_VIEW, MenuFlags.OPTION_CHAIN);
            this.addElementTag(menuElement, MenuTags.STOCK_VIEW, MenuFlags.STOCK);
            this.addElementTag(menuElement, MenuTags.WATCHLIST_VIEW, MenuFlags.WATCHLIST);
            this.addElementTag(menuElement, MenuTags.SORT_ORDER, MenuFlags.SORT);
            this.addElementTag(menuElement, MenuTags.SYMBOL_LOOKUP, MenuFlags.SYMBOL);
            this.addElementTag(menuElement, MenuTags.CURRENCY_VIEW, MenuFlags.CURRENCY);
            this.addElementTag(menuElement, MenuTags.DATE_VIEW, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.CALENDAR_VIEW, MenuFlags.CALENDAR);
        }
        this.finishElement(menuElement, callback);
    }
    
    /**
     * A report menu gets a subset of the link views plus REPORT_VIEW with REPORT info.
     */
    public void populateReportElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            this.addElementTag(menuElement, MenuTags.SYMBOL_LOOKUP, MenuFlags.SYMBOL);
            this.addElementTag(menuElement, MenuTags.NEWS_VIEW, MenuFlags.NEWS);
            this.addElementTag(menuElement, MenuTags.NOTES_VIEW, MenuFlags.NOTES);
            this.addElementTag(menuElement, MenuTags.CHART_VIEW, MenuFlags.CHART);
            this.addElementTag(menuElement, MenuTags.REPORT_VIEW, MenuFlags.REPORT);
            this.addElementTag(menuElement, MenuTags.STOCK_VIEW, MenuFlags.STOCK);
            this.addElementTag(menuElement, MenuTags.ANALYTICS_VIEW, MenuFlags.ANALYTICS);
            this.addElementTag(menuElement, MenuTags.RESEARCH_VIEW, MenuFlags.RESEARCH);
            this.addElementTag(menuElement, MenuTags.GENERAL_VIEW, MenuFlags.GENERAL);
            this.addElementTag(menuElement, MenuTags.DEPTH_VIEW, MenuFlags.MARKET_DEPTH);
        }
        this.finishElement(menuElement, callback);
    }
    
    /**
     * Registers five date tags from today up to year. populateDateRangeElement registers the same
     * set without DATE_TODAY.
     */
    public void populateDateElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            this.addElementTag(menuElement, MenuTags.DATE_TODAY, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_WEEK, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_MONTH, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_QUARTER, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_YEAR, MenuFlags.DATE_RANGE);
        }
        this.finishElement(menuElement, callback);
    }
    
    public void populateExportElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            this.addElementTag(menuElement, MenuTags.EXPORT_FILE, MenuFlags.EXPORT_FORMAT);
        }
        this.finishElement(menuElement, callback);
    }
    
    /**
     * A subset of view tags for symbol elements, each with its category.
     */
    public void populateSymbolElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            this.addElementTag(menuElement, MenuTags.SYMBOL_LOOKUP, MenuFlags.SYMBOL);
            this.addElementTag(menuElement, MenuTags.NEWS_VIEW, MenuFlags.NEWS);
            this.addElementTag(menuElement, MenuTags.CHART_VIEW, MenuFlags.CHART);
            this.addElementTag(menuElement, MenuTags.DEPTH_VIEW, MenuFlags.MARKET_DEPTH);
            this.addElementTag(menuElement, MenuTags.QUOTE_VIEW, MenuFlags.QUOTE);
        }
        this.finishElement(menuElement, callback);
    }
    
    /**
     * The quote element combines quote, currency, option chain, alert, history and time-and-sales
     * tags, each with its own category.
     */
    public void populateQuoteElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            this.addElementTag(menuElement, MenuTags.QUOTE_VIEW, MenuFlags.QUOTE);
            this.addElementTag(menuElement, MenuTags.CURRENCY_VIEW, MenuFlags.CURRENCY);
            this.addElementTag(menuElement, MenuTags.QUOTE_FIELDS, MenuFlags.QUOTE_FIELD);
            this.addElementTag(menuElement, MenuTags.QUOTE_SIZES, MenuFlags.QUOTE_SIZE);
            this.addElementTag(menuElement, MenuTags.OPTION_CHAIN_TOOL, MenuFlags.OPTION_CHAIN);
            this.addElementTag(menuElement, MenuTags.ALERT_CREATE, MenuFlags.ALERT);
            this.addElementTag(menuElement, MenuTags.HISTORY_VIEW, MenuFlags.HISTORY);
            this.addElementTag(menuElement, MenuTags.TIME_AND_SALES_VIEW, MenuFlags.TIME_AND_SALES);
        }
        this.finishElement(menuElement, callback);
    }
    
    /**
     * Despite the method name, the entries are order status and time-in-force tags.
     */
    public void populateTimeElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            this.addElementTag(menuElement, MenuTags.ORDER_STATUS_ACTIVE, MenuFlags.ORDER_STATUS);
            this.addElementTag(menuElement, MenuTags.ORDER_STATUS_FILLED, MenuFlags.ORDER_STATUS);
            this.addElementTag(menuElement, MenuTags.ORDER_TIME_IN_FORCE, MenuFlags.ORDER_TIME);
        }
        this.finishElement(menuElement, callback);
    }
    
    /**
     * The alert menu registers the link group and several alert-related tags, including
     * ALERT_TRADE with TRADE_OPTION info.
     */
    public void populateAlertMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.LINK_GROUP, MenuFlags.LINK);
            this.addMenuTag(menu, MenuTags.ALERT_CREATE, MenuFlags.ALERT);
            this.addMenuTag(menu, MenuTags.ALERT_TRADE, MenuFlags.TRADE_OPTION);
            this.addMenuTag(menu, MenuTags.ALERT_SCANNER, MenuFlags.SCANNER);
            this.addMenuTag(menu, MenuTags.ALERT_SOUND_SELECTION, MenuFlags.ALERT_SOUND);
            this.addMenuTag(menu, MenuTags.ALERT_DEPTH, MenuFlags.MARKET_DEPTH);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * The filter element repeats the five date tags of populateDateElement and several view tags
     * alongside the filter-specific ones. All of them go into one element in the order written
     * here.
     */
    public void populateFilterElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            this.addElementTag(menuElement, MenuTags.EXPORT_DATA, MenuFlags.EXPORT);
            this.addElementTag(menuElement, MenuTags.DEPTH_VIEW, MenuFlags.MARKET_DEPTH);
            this.addElementTag(menuElement, MenuTags.FILTER_VIEW, MenuFlags.FILTER);
            this.addElementTag(menuElement, MenuTags.FILTER_MIN, MenuFlags.FILTER_RANGE);
            this.addElementTag(menuElement, MenuTags.FILTER_MAX, MenuFlags.FILTER_RANGE);
            this.addElementTag(menuElement, MenuTags.FILTER_LIST_VIEW, MenuFlags.FILTER_LIST);
            this.addElementTag(menuElement, MenuTags.FILTER_MARKET_CAP, MenuFlags.FILTER_MARKET);
            this.addElementTag(menuElement, MenuTags.FILTER_DIVIDEND_YIELD, MenuFlags.FILTER_DIVIDEND);
            this.addElementTag(menuElement, MenuTags.FILTER_FUNDAMENTALS, MenuFlags.FILTER_FUNDAMENTAL);
            this.addElementTag(menuElement, MenuTags.FILTER_GROWTH_RATE, MenuFlags.FILTER_GROWTH);
            this.addElementTag(menuElement, MenuTags.FILTER_HISTORY_RANGE, MenuFlags.FILTER_HISTORY);
            this.addElementTag(menuElement, MenuTags.FILTER_TRADE, MenuFlags.TRADE_OPTION);
            this.addElementTag(menuElement, MenuTags.FILTER_INCLUDE, MenuFlags.GENERAL);
            this.addElementTag(menuElement, MenuTags.FILTER_EXCLUDE, MenuFlags.GENERAL);
            this.addElementTag(menuElement, MenuTags.FILTER_DEPTH, MenuFlags.MARKET_DEPTH);
            this.addElementTag(menuElement, MenuTags.FILTER_ICON_LARGE, MenuFlags.ICON);
            this.addElementTag(menuElement, MenuTags.FILTER_ICON_SMALL, MenuFlags.ICON);
            this.addElementTag(menuElement, MenuTags.FILTER_SECTOR_VIEW, MenuFlags.FILTER_SECTOR);
            this.addElementTag(menuElement, MenuTags.SYMBOL_LOOKUP, MenuFlags.SYMBOL);
            this.addElementTag(menuElement, MenuTags.DATE_TODAY, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_WEEK, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_MONTH, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_QUARTER, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_YEAR, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.FILTER_TRADE_TYPE, MenuFlags.TRADE_OPTION);
            this.addElementTag(menuElement, MenuTags.FILTER_CURRENCY_VIEW, MenuFlags.FILTER_CURRENCY);
            this.addElementTag(menuElement, MenuTags.FILTER_EXCHANGE_VIEW, MenuFlags.FILTER_EXCHANGE);
            this.addElementTag(menuElement, MenuTags.FILTER_COUNTRY_VIEW, MenuFlags.FILTER_COUNTRY);
            this.addElementTag(menuElement, MenuTags.FILTER_RATING_VIEW, MenuFlags.FILTER_RATING);
        }
        this.finishElement(menuElement, callback);
    }
    
    /**
     * Registers only the link group and alert create tags on the quick popup.
     */
    public void populateQuickPopup(final JPopupMenu popupMenu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(popupMenu)) {
                return;
            }
            this.addElementTag(popupMenu, MenuTags.LINK_GROUP, MenuFlags.LINK);
            this.addElementTag(popupMenu, MenuTags.ALERT_CREATE, MenuFlags.ALERT);
        }
        this.finishElement(popupMenu, callback);
    }
    
    /**
     * The tag is taken from the CURRENCY info object itself, so the tag and the category always
     * come from the same constant.
     */
    public void populateCurrencyMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuFlags.CURRENCY.getTag(), MenuFlags.CURRENCY);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * Popup version of populateCurrencyMenu, using the same tag from CURRENCY through
     * addElementTag.
     */
    public void populateCurrencyPopup(final JPopupMenu popupMenu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(popupMenu)) {
                return;
            }
            this.addElementTag(popupMenu, MenuFlags.CURRENCY.getTag(), MenuFlags.CURRENCY);
        }
        this.finishElement(popupMenu, callback);
    }
    
    /**
     * Shared by populatePopupGroup and populateTickerPopup. The visited check means a menu handed
     * over by both paths is tagged once and finished once.
     */
    public void populateInstrumentMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.ORDER_PRICE, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.PRICE_CLOSE, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.PRICE_MID, MenuFlags.PRICE);
            this.addMenuTag(menu, MenuTags.ORDER_ENTRY, MenuFlags.ORDER);
            this.addMenuTag(menu, MenuTags.QUOTE_SIZES, MenuFlags.QUOTE_SIZE);
            this.addMenuTag(menu, MenuTags.QUOTE_SIZE_TOTALS, MenuFlags.QUOTE_SIZE);
            this.addMenuTag(menu, MenuTags.QUOTE_FIELDS, MenuFlags.QUOTE_FIELD);
            this.addMenuTag(menu, MenuTags.INSTRUMENT_STOCK_ENTRY, MenuFlags.INSTRUMENT_STOCK);
            this.addMenuTag(menu, MenuTags.INSTRUMENT_OPTION_ENTRY, MenuFlags.INSTRUMENT_OPTION);
            this.addMenuTag(menu, MenuTags.INSTRUMENT_FUTURE_ENTRY, MenuFlags.INSTRUMENT_FUTURE);
            this.addMenuTag(menu, MenuTags.ORDER_TYPE_SELECTION, MenuFlags.ORDER_TYPE);
            this.addMenuTag(menu, MenuTags.INSTRUMENT_BOND_ENTRY, MenuFlags.INSTRUMENT_BOND);
            this.addMenuTag(menu, MenuTags.INSTRUMENT_FOREX_ENTRY, MenuFlags.INSTRUMENT_FOREX);
            this.addMenuTag(menu, MenuTags.CURRENCY_VIEW, MenuFlags.CURRENCY);
            this.addMenuTag(menu, MenuTags.ORDER_TIME_IN_FORCE, MenuFlags.ORDER_TIME);
            this.addMenuTag(menu, MenuTags.ORDER_STATUS_ACTIVE, MenuFlags.ORDER_STATUS);
            this.addMenuTag(menu, MenuTags.ORDER_STATUS_FILLED, MenuFlags.ORDER_STATUS);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * The tag list matches populateChartPopup apart from the extra CHART_SCANNER entry.
     */
    public void populateChartMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.CHART_PORTFOLIO, MenuFlags.PORTFOLIO);
            this.addMenuTag(menu, MenuTags.CHART_STYLE_SELECTION, MenuFlags.CHART_STYLE);
            this.addMenuTag(menu, MenuTags.CHART_PERIOD_SELECTION, MenuFlags.CHART_PERIOD);
            this.addMenuTag(menu, MenuTags.CHART_ANALYTICS, MenuFlags.ANALYTICS);
            this.addMenuTag(menu, MenuTags.ORDER_TIME_IN_FORCE, MenuFlags.ORDER_TIME);
            this.addMenuTag(menu, MenuTags.SCANNER_VIEW, MenuFlags.SCANNER);
            // This tag comes from a constant on the action class rather than from MenuTags, and it
            // carries STOCK info.
            this.addMenuTag(menu, ShowArbitrageMeterAction.MENU_TAG, MenuFlags.STOCK);
            this.addMenuTag(menu, MenuTags.ORDER_STATUS_ACTIVE, MenuFlags.ORDER_STATUS);
            this.addMenuTag(menu, MenuTags.ORDER_STATUS_FILLED, MenuFlags.ORDER_STATUS);
            this.addMenuTag(menu, MenuTags.CHART_SCANNER, MenuFlags.SCANNER);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * Popup version of the chart entries, without the CHART_SCANNER tag that the JMenu version
     * has.
     */
    public void populateChartPopup(final JPopupMenu popupMenu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(popupMenu)) {
                return;
            }
            this.addElementTag(popupMenu, MenuTags.CHART_PORTFOLIO, MenuFlags.PORTFOLIO);
            this.addElementTag(popupMenu, MenuTags.CHART_STYLE_SELECTION, MenuFlags.CHART_STYLE);
            this.addElementTag(popupMenu, MenuTags.CHART_PERIOD_SELECTION, MenuFlags.CHART_PERIOD);
            this.addElementTag(popupMenu, MenuTags.CHART_ANALYTICS, MenuFlags.ANALYTICS);
            this.addElementTag(popupMenu, MenuTags.ORDER_TIME_IN_FORCE, MenuFlags.ORDER_TIME);
            this.addElementTag(popupMenu, MenuTags.SCANNER_VIEW, MenuFlags.SCANNER);
            this.addElementTag(popupMenu, ShowArbitrageMeterAction.MENU_TAG, MenuFlags.STOCK);
            this.addElementTag(popupMenu, MenuTags.ORDER_STATUS_ACTIVE, MenuFlags.ORDER_STATUS);
            this.addElementTag(popupMenu, MenuTags.ORDER_STATUS_FILLED, MenuFlags.ORDER_STATUS);
        }
        this.finishElement(popupMenu, callback);
    }
    
    /**
     * Registers the sort column, order, reset, direction and grouping tags, each with its own
     * category.
     */
    public void populateSortMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.SORT_COLUMN_SELECTION, MenuFlags.SORT_COLUMN);
            this.addMenuTag(menu, MenuTags.SORT_ORDER, MenuFlags.SORT);
            this.addMenuTag(menu, MenuTags.SORT_RESET, MenuFlags.GENERAL);
            this.addMenuTag(menu, MenuTags.SORT_DIRECTION_SELECTION, MenuFlags.SORT_DIRECTION);
            this.addMenuTag(menu, MenuTags.SORT_GROUPING, MenuFlags.SORT_GROUP);
        }
        this.finishElement(menu, callback);
    }
    
    public void populateExportMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.EXPORT_PAGE, MenuFlags.EXPORT);
            this.addMenuTag(menu, MenuTags.EXPORT_PAGE_EXCEL, MenuFlags.EXPORT_EXCEL);
            // A new MenuTag is built from the literal on each first visit, instead of using a
            // shared MenuTags constant.
            this.addMenuTag(menu, new MenuTag("Export_Page_in_Legacy_Excel_Format"), MenuFlags.EXPORT_LEGACY);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * Registers one layout tag; the help menu below follows the same shape.
     */
    public void populateViewMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.VIEW_LAYOUT, MenuFlags.GENERAL);
        }
        this.finishElement(menu, callback);
    }
    
    public void populateHelpMenu(final JMenu menu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menu)) {
                return;
            }
            this.addMenuTag(menu, MenuTags.HELP_CONTENTS, MenuFlags.GENERAL);
        }
        this.finishElement(menu, callback);
    }
    
    /**
     * Row popups register insert and delete tags with GENERAL info, two account tags, and the
     * history view.
     */
    public void populateRowPopup(final JPopupMenu popupMenu, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(popupMenu)) {
                return;
            }
            this.addElementTag(popupMenu, MenuTags.ROW_INSERT, MenuFlags.GENERAL);
            this.addElementTag(popupMenu, MenuTags.ROW_DELETE, MenuFlags.GENERAL);
            this.addElementTag(popupMenu, MenuTags.ROW_ACCOUNT, MenuFlags.ACCOUNT);
            this.addElementTag(popupMenu, MenuTags.ROW_ACCOUNT_GROUP, MenuFlags.ACCOUNT);
            this.addElementTag(popupMenu, MenuTags.HISTORY_VIEW, MenuFlags.HISTORY);
        }
        this.finishElement(popupMenu, callback);
    }
    
    /**
     * Has no guard check: a host seen before is skipped entirely, and a new one gets entries from
     * all four lists and is finished once. The caller's lists are changed in place, so they must
     * be mutable. hostNames must not be null, and elementNames and popupNames must not be null
     * whenever hostNames has entries.
     */
    public void populateHostMenu(final PopupHost popupHost, final MenuCallback callback, final List popupNames, final List elementNames, final List hostNames, final List extraNames) {
        if (!this.markVisited(popupHost)) {
            // The element intersection runs first and removes its matches from hostNames, so a
            // name present in all three lists ends up only in sharedElementNames. For example,
            // with popup [a, b], element [b, c] and host [b, d, a], this yields [b] and leaves
            // element [c] and host [d, a].
            final ArrayList<String> sharedElementNames = intersectNames(elementNames, hostNames);
            // This intersection sees the already reduced host list. Continuing the example, it
            // yields [a] and leaves popup [b] and host [d].
            final ArrayList<String> sharedPopupNames = intersectNames(popupNames, hostNames);
            // The remaining popup names are added under POPUP_GROUP with NAMED_ITEM info. In the
            // example that is [b], while the shared [a] is added below with POPUP_ITEM info.
            this.addPopupColumns(popupHost, popupNames);
            this.addPopupExtras(popupHost, extraNames);
            this.addPopupItems(popupHost, sharedPopupNames);
            this.addElementItems(popupHost, sharedElementNames);
            // Only host names not claimed by either intersection remain here; in the example that
            // is [d], with HOST_ITEM info.
            this.addHostItems(popupHost, hostNames);
            this.addElementColumns(popupHost, elementNames);
            // Finishing comes after all six adds, so the refresh task sees the complete set of
            // entries.
            this.finishElement(popupHost, callback);
        }
    }
    
    // Collects the names of requested that also occur in available, then removes them from both lists.
    private static ArrayList intersectNames(final List available, final List requested) {
        // The guard is read once for the whole call. The description below follows the zero-guard
        // path.
        final int guard = MenuFlags.flowGuard;
        final ArrayList<String> shared = new ArrayList<String>();
        // Walks the requested list, so the shared names keep the order in which they appear there.
        // A name that occurs twice in requested is collected twice.
        Iterator<String> iterator = requested.iterator();
        boolean contains = false;
        boolean pending = false;
        while (iterator.hasNext()) {
            final String s = iterator.next();
            // The membership test is a linear List.contains on the available list, using equals on
            // the strings.
            contains = available.contains(s);
            if (guard != 0) {
                pending = true;
                break;
            }
            if (contains) {
                shared.add(s);
            }
        }
        // Removal starts only after the scan has finished, so neither list is modified while its
        // iterator is still running.
        if (!pending) {
            iterator = shared.iterator();
            contains = iterator.hasNext();
        }
        // Each shared name is removed once from each list through List.remove(Object), which drops
        // the first equal element.
        while (contains) {
            final String s = iterator.next();
            available.remove(s);
            requested.remove(s);
            if (guard != 0) {
                break;
            }
            contains = iterator.hasNext();
        }
        // The returned list is new and owned by the caller; the two argument lists have lost every
        // name that it contains.
        return shared;
    }
    
    /**
     * Has no guard check before markVisited, so a menu seen before always returns at once. The
     * list must not be null, and each element is treated as a String.
     */
    public void populateNamedMenu(final JMenu menu, final MenuCallback callback, final List list) {
        final int guard = MenuFlags.flowGuard;
        // An early return here also skips finishElement, so a repeated call schedules no refresh.
        if (this.markVisited(menu)) {
            return;
        }
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            final String s = iterator.next();
            // Each name is used both as key and as label in the menu's popup, with NAMED_ITEM
            // info.
            this.menuHelper.putPopupEntry(menu.getPopupMenu(), s, s, MenuFlags.NAMED_ITEM);
            if (guard != 0) {
                return;
            }
        }
        // An empty list still reaches this line, so the menu is finished with no entries.
        this.finishElement(menu, callback);
    }
    
    /**
     * A null list is ignored. A non-null list must hold Strings, because of the unchecked cast in
     * the loop.
     */
    private void addHostItems(final PopupHost popupHost, final List list) {
        final int guard = MenuFlags.flowGuard;
        // The null check applies only while the guard is zero.
        if (guard == 0 && list == null) {
            return;
        }
        // Each host name is used as both key and label, with HOST_ITEM info.
        for (final String s : (List<String>) list) {
            this.menuHelper.putPopupEntry(popupHost, s, s, MenuFlags.HOST_ITEM);
            if (guard != 0) {
                break;
            }
        }
    }
    
    /**
     * All names share the COLUMN_GROUP key and differ only by value. Their ELEMENT_ITEM info keeps
     * them apart from the GENERAL entries that addElementColumns adds under the same key.
     */
    private void addElementItems(final MenuElement menuElement, final List list) {
        final int guard = MenuFlags.flowGuard;
        if (guard == 0 && list == null) {
            return;
        }
        for (final String s : (List<String>) list) {
            this.menuHelper.putElementEntry(menuElement, MenuTags.COLUMN_GROUP.getKey(), s, MenuFlags.ELEMENT_ITEM);
            if (guard != 0) {
                break;
            }
        }
    }
    
    /**
     * Used by populateElementWithColumns and populateHostMenu. Like addElementItems, it puts each
     * name under COLUMN_GROUP, here with GENERAL info.
     */
    private void addElementColumns(final MenuElement menuElement, final List list) {
        final int guard = MenuFlags.flowGuard;
        if (guard == 0 && list == null) {
            return;
        }
        for (final String s : (List<String>) list) {
            this.menuHelper.putElementEntry(menuElement, MenuTags.COLUMN_GROUP.getKey(), s, MenuFlags.GENERAL);
            if (guard != 0) {
                break;
            }
        }
    }
    
    /**
     * Popup counterpart of addElementItems: names go under the POPUP_GROUP key with POPUP_ITEM
     * info.
     */
    private void addPopupItems(final JPopupMenu popupMenu, final List list) {
        final int guard = MenuFlags.flowGuard;
        if (guard == 0 && list == null) {
            return;
        }
        for (final String s : (List<String>) list) {
            this.menuHelper.putPopupEntry(popupMenu, MenuTags.POPUP_GROUP.getKey(), s, MenuFlags.POPUP_ITEM);
            if (guard != 0) {
                break;
            }
        }
    }
    
    /**
     * Same key as addPopupItems but with NAMED_ITEM info, which is how populateHostMenu tells
     * popup-only names from names shared with the host list.
     */
    private void addPopupColumns(final JPopupMenu popupMenu, final List list) {
        final int guard = MenuFlags.flowGuard;
        if (guard == 0 && list == null) {
            return;
        }
        for (final String s : (List<String>) list) {
            this.menuHelper.putPopupEntry(popupMenu, MenuTags.POPUP_GROUP.getKey(), s, MenuFlags.NAMED_ITEM);
            if (guard != 0) {
                break;
            }
        }
    }
    
    /**
     * Extra names get their own EXTRA_GROUP key.
     */
    private void addPopupExtras(final JPopupMenu popupMenu, final List list) {
        final int guard = MenuFlags.flowGuard;
        if (guard == 0 && list == null) {
            return;
        }
        for (final String s : (List<String>) list) {
            // Every extra name carries DATE_RANGE info.
            this.menuHelper.putPopupEntry(popupMenu, MenuTags.EXTRA_GROUP.getKey(), s, MenuFlags.DATE_RANGE);
            if (guard != 0) {
                break;
            }
        }
    }
    
    /**
     * Registers two plain labels rather than MenuTags, each with its own category.
     */
    public void populateWhatIfElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            // The label strings are passed to the builder unchanged.
            this.addElementLabel(menuElement, "Order_WhatIf_Order", MenuFlags.WHAT_IF_ORDER);
            this.addElementLabel(menuElement, "Order_WhatIf_Portfolio", MenuFlags.PORTFOLIO);
        }
        this.finishElement(menuElement, callback);
    }
    
    /**
     * Used by populatePortfolioMenu for the portfolio's date range sub-menu; it registers week to
     * year, leaving out the today entry that populateDateElement has.
     */
    public void populateDateRangeElement(final MenuElement menuElement, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuElement)) {
                return;
            }
            this.addElementTag(menuElement, MenuTags.DATE_WEEK, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_MONTH, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_QUARTER, MenuFlags.DATE_RANGE);
            this.addElementTag(menuElement, MenuTags.DATE_YEAR, MenuFlags.DATE_RANGE);
        }
        this.finishElement(menuElement, callback);
    }
    
    /**
     * Forwards to the builder's label lookup; this class adds no fallback.
     */
    public String resolveLabel(final String s) {
        return this.menuHelper.lookupLabel(s);
    }
    
    /**
     * Every populate path that gets past its dedup check ends here. The method is public and does
     * not mark the element, so calling it directly schedules a new refresh task each time. The
     * callback must not be null.
     */
    public void finishElement(final MenuElement menuElement, final MenuCallback menuCallback) {
        // The element is attached before the refresh task is created, so the builder already knows
        // the element when the task is handed over.
        this.menuHelper.attach(menuElement);
        // The task gets this populator and the element; when it runs is up to the callback.
        menuCallback.schedule(new MenuRefreshTask(this, menuElement, null));
    }
    
    /**
     * Undoes population for one element: it drops the visited mark so the element can be populated
     * again, detaches it from the builder, removes close listeners from popups and clears actions
     * in the whole subtree.
     */
    private void unregisterElement(final MenuElement element) {
        final int guard = MenuFlags.flowGuard;
        // With a zero guard, an element that was never recorded returns below with no changes.
        boolean contains = this.menuElements.contains(element);
        if (guard == 0) {
            if (!contains) {
                return;
            }
            // Removal comes first, so a later populate call for the same element is treated as
            // new.
            this.menuElements.remove(element);
            this.menuHelper.detach(element);
            // The contains flag is reused to mean "is a popup"; only popups have listeners
            // removed.
            contains = element instanceof JPopupMenu;
        }
        if (contains) {
            // The cast is safe on this path because the flag was just set from an instanceof
            // check.
            final JPopupMenu popupMenu = (JPopupMenu)element;
            final PopupMenuListener[] popupMenuListeners = popupMenu.getPopupMenuListeners();
            // Iterates over the array returned by getPopupMenuListeners, so removing listeners
            // inside the loop does not disturb the iteration.
            for (int i = 0; i < popupMenuListeners.length; ++i) {
                if (guard != 0) {
                    return;
                }
                // Only MenuCloseListener instances are removed; any other popup listener stays
                // attached.
                if (popupMenuListeners[i] instanceof MenuCloseListener) {
                    popupMenu.removePopupMenuListener(popupMenuListeners[i]);
                }
            }
        }
        // Runs for popups and other elements alike, once the listeners have been handled.
        this.clearSubElements(element);
    }
    
    // Detaches the actions of this element and all of its sub-elements.
    private void clearSubElements(final MenuElement menuElement) {
        // The guard is read once and applies to the whole recursive walk at this level.
        final int guard = MenuFlags.flowGuard;
        // Only JMenuItem instances, which include JMenu, lose their action. Popups and other
        // elements are walked but not changed.
        if (guard == 0 && menuElement instanceof JMenuItem) {
            ((JMenuItem)menuElement).setAction(null);
        }
        // Swing's sub-elements of a JMenu are its popup menu, whose sub-elements are the items, so
        // the recursion reaches every nested item.
        final MenuElement[] subElements = menuElement.getSubElements();
        for (int length = subElements.length, i = 0; i < length; ++i) {
            this.clearSubElements(subElements[i]);
            if (guard != 0) {
                break;
            }
        }
    }
    
    /**
     * Marks the element and adds one entry keyed by the string, but ignores whether the element
     * was visited before and does not finish it. The caller decides whether a refresh is needed.
     */
    public void addElementByLabel(final MenuElement menuElement, final String s, final MenuColumnInfo menuColumnInfo) {
        // The result of markVisited is ignored, so repeated calls keep adding entries.
        this.markVisited(menuElement);
        this.menuHelper.putColumnEntry(menuElement, s, menuColumnInfo);
    }
    
    /**
     * Clears the popup's entries in the builder only; the visited mark stays in place.
     */
    public void removePopupItems(final JPopupMenu popupMenu) {
        this.menuHelper.clearPopup(popupMenu);
    }
    
    /**
     * The date range sub-menu is populated, and gets its own refresh, before the portfolio source
     * itself is finished.
     */
    public void populatePortfolioMenu(final PortfolioMenuSource portfolioMenuSource, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(portfolioMenuSource)) {
                return;
            }
            this.populateDateRangeElement(portfolioMenuSource.getDateRangeMenu(), callback);
        }
        this.finishElement(portfolioMenuSource, callback);
    }
    
    /**
     * None of the populateAction* methods checks the visited list, so each call adds its tags
     * again and schedules a refresh. The toolbar methods further down use the same private helpers
     * with the dedup check.
     */
    public void populateActionItem(final ActionItem actionItem, final MenuCallback callback) {
        this.addToolbarItems(actionItem);
        this.finishElement(actionItem, callback);
    }
    
    /**
     * Uses the trade, trade item and ticket tags from addToolbarExtras.
     */
    public void populateActionMenu(final ActionMenu actionMenu, final MenuCallback callback) {
        this.addToolbarExtras(actionMenu);
        this.finishElement(actionMenu, callback);
    }
    
    /**
     * Adds four toolbar tags directly instead of going through a shared helper.
     */
    public void populateActionGroup(final ActionGroup actionGroup, final MenuCallback callback) {
        this.addMenuTag(actionGroup, MenuTags.TOOLBAR_GROUP_ITEM, MenuFlags.TOOLBAR_GROUP);
        this.addMenuTag(actionGroup, MenuTags.TOOLBAR_ALERT_ITEM, MenuFlags.TOOLBAR_ALERT);
        this.addMenuTag(actionGroup, MenuTags.TOOLBAR_CHART_ITEM, MenuFlags.TOOLBAR_CHART);
        this.addMenuTag(actionGroup, MenuTags.TOOLBAR_QUOTE_ITEM, MenuFlags.TOOLBAR_QUOTE);
        this.finishElement(actionGroup, callback);
    }
    
    /**
     * Uses addToolbarGroup, the same set that populateToolbarGroup adds with a dedup check.
     */
    public void populateActionList(final ActionList actionList, final MenuCallback callback) {
        this.addToolbarGroup(actionList);
        this.finishElement(actionList, callback);
    }
    
    /**
     * Shared by populateActionList and populateToolbarGroup. ORDER_DESTINATION here carries
     * TOOLBAR_ORDER info instead of the GENERAL info it has in populateOrderMenu.
     */
    private void addToolbarGroup(final MenuItemComponent menuItemComponent) {
        this.addMenuTag(menuItemComponent, MenuTags.SYMBOL_LOOKUP, MenuFlags.SYMBOL);
        this.addMenuTag(menuItemComponent, MenuTags.ORDER_DESTINATION, MenuFlags.TOOLBAR_ORDER);
        this.addMenuTag(menuItemComponent, MenuTags.CHART_ANALYTICS, MenuFlags.ANALYTICS);
    }
    
    /**
     * Adds two tags with no dedup check and then finishes the panel.
     */
    public void populateActionPanel(final ActionPanel actionPanel, final MenuCallback callback) {
        this.addMenuTag(actionPanel, MenuTags.OPTION_CHAIN_TOOL, MenuFlags.OPTION_CHAIN);
        this.addMenuTag(actionPanel, MenuTags.STOCK_VIEW, MenuFlags.STOCK);
        this.finishElement(actionPanel, callback);
    }
    
    /**
     * Adds the export and account selection tags with no dedup check and then finishes the button.
     */
    public void populateActionButton(final ActionButton actionButton, final MenuCallback callback) {
        this.addMenuTag(actionButton, MenuTags.EXPORT_PAGE, MenuFlags.EXPORT);
        this.addMenuTag(actionButton, MenuTags.ACCOUNT_SELECTION, MenuFlags.ACCOUNT);
        this.finishElement(actionButton, callback);
    }
    
    /**
     * Every build*Actions method follows the same steps: a new ActionMenuPopulator for this
     * instance with a null second argument, one bind per action and category, then a single apply
     * to the target. Nothing carries over between calls.
     */
    public void buildIconActions(final IconActions iconActions) {
        final ActionMenuPopulator actionMenuPopulator = new ActionMenuPopulator(this, null);
        actionMenuPopulator.bind(iconActions.getLargeIconAction(), MenuFlags.ICON);
        actionMenuPopulator.bind(iconActions.getMediumIconAction(), MenuFlags.ICON);
        actionMenuPopulator.bind(iconActions.getSmallIconAction(), MenuFlags.ICON);
        // apply runs after all binds, so the populator has every binding when it works on the
        // target.
        actionMenuPopulator.apply(iconActions);
    }
    
    /**
     * Binds only the legacy export action, with EXPORT_LEGACY info.
     */
    public void buildFileActions(final FileActions fileActions) {
        final ActionMenuPopulator actionMenuPopulator = new ActionMenuPopulator(this, null);
        actionMenuPopulator.bind(fileActions.getLegacyExportAction(), MenuFlags.EXPORT_LEGACY);
        actionMenuPopulator.apply(fileActions);
    }
    
    public void buildButtonActions(final ActionButton actionButton) {
        final ActionMenuPopulator actionMenuPopulator = new ActionMenuPopulator(this, null);
        actionMenuPopulator.bind(actionButton.getSortDirectionAction(), MenuFlags.SORT_DIRECTION);
        actionMenuPopulator.apply(actionButton);
    }
    
    /**
     * Thirteen actions of the list are bound, each to its own category, before the single apply.
     */
    public void buildListActions(final ActionList actionList) {
        final ActionMenuPopulator actionMenuPopulator = new ActionMenuPopulator(this, null);
        actionMenuPopulator.bind(actionList.getQuoteAction(), MenuFlags.QUOTE);
        actionMenuPopulator.bind(actionList.getChartAction(), MenuFlags.CHART);
        actionMenuPopulator.bind(actionList.getMarketDepthAction(), MenuFlags.MARKET_DEPTH);
        actionMenuPopulator.bind(actionList.getNewsAction(), MenuFlags.NEWS);
        actionMenuPopulator.bind(actionList.getResearchAction(), MenuFlags.RESEARCH);
        actionMenuPopulator.bind(actionList.getTradeOptionAction(), MenuFlags.TRADE_OPTION);
        actionMenuPopulator.bind(actionList.getWatchlistAction(), MenuFlags.WATCHLIST);
        actionMenuPopulator.bind(actionList.getExportAction(), MenuFlags.EXPORT);
        actionMenuPopulator.bind(actionList.getPrintAction(), MenuFlags.PRINT);
        actionMenuPopulator.bind(actionList.getSortAction(), MenuFlags.SORT);
        actionMenuPopulator.bind(actionList.getGeneralAction(), MenuFlags.GENERAL);
        actionMenuPopulator.bind(actionList.getDateRangeAction(), MenuFlags.DATE_RANGE);
        actionMenuPopulator.bind(actionList.getCalendarAction(), MenuFlags.CALENDAR);
        actionMenuPopulator.apply(actionList);
    }
    
    /**
     * Both price actions share PRICE info; the others each get their own category.
     */
    public void buildPanelActions(final ActionPanel actionPanel) {
        final ActionMenuPopulator actionMenuPopulator = new ActionMenuPopulator(this, null);
        actionMenuPopulator.bind(actionPanel.getPriceAction(), MenuFlags.PRICE);
        actionMenuPopulator.bind(actionPanel.getSecondaryPriceAction(), MenuFlags.PRICE);
        actionMenuPopulator.bind(actionPanel.getScannerAction(), MenuFlags.SCANNER);
        actionMenuPopulator.bind(actionPanel.getChartStyleAction(), MenuFlags.CHART_STYLE);
        actionMenuPopulator.bind(actionPanel.getCurrencyAction(), MenuFlags.CURRENCY);
        actionMenuPopulator.bind(actionPanel.getChartPeriodAction(), MenuFlags.CHART_PERIOD);
        actionMenuPopulator.bind(actionPanel.getOrderTimeAction(), MenuFlags.ORDER_TIME);
        actionMenuPopulator.bind(actionPanel.getHistoryAction(), MenuFlags.HISTORY);
        actionMenuPopulator.apply(actionPanel);
    }
    
    public void buildDialogActions(final DialogActions dialogActions) {
        final ActionMenuPopulator actionMenuPopulator = new ActionMenuPopulator(this, null);
        actionMenuPopulator.bind(dialogActions.getActiveStatusAction(), MenuFlags.ORDER_STATUS);
        actionMenuPopulator.bind(dialogActions.getFilledStatusAction(), MenuFlags.ORDER_STATUS);
        actionMenuPopulator.apply(dialogActions);
    }
    
    /**
     * Unlike the other build methods, the grid binds tags on the target itself rather than action
     * objects.
     */
    public void buildGridActions(final GridActions gridActions) {
        final ActionMenuPopulator actionMenuPopulator = new ActionMenuPopulator(this, null);
        actionMenuPopulator.bindTag(gridActions, MenuTags.INSTRUMENT_STOCK_ENTRY, MenuFlags.INSTRUMENT_STOCK);
        actionMenuPopulator.bindTag(gridActions, MenuTags.INSTRUMENT_FOREX_ENTRY, MenuFlags.INSTRUMENT_FOREX);
        actionMenuPopulator.bindTag(gridActions, MenuTags.INSTRUMENT_OPTION_ENTRY, MenuFlags.INSTRUMENT_OPTION);
        actionMenuPopulator.bindTag(gridActions, MenuTags.INSTRUMENT_FUTURE_ENTRY, MenuFlags.INSTRUMENT_FUTURE);
        actionMenuPopulator.bindTag(gridActions, MenuTags.ORDER_TYPE_ITEM, MenuFlags.ORDER_TYPE);
        actionMenuPopulator.bindTag(gridActions, MenuTags.INSTRUMENT_BOND_ENTRY, MenuFlags.INSTRUMENT_BOND);
        actionMenuPopulator.apply(gridActions);
    }
    
    /**
     * Binds only the alert action, with ALERT info.
     */
    public void buildMenuActions(final MenuActions menuActions) {
        final ActionMenuPopulator actionMenuPopulator = new ActionMenuPopulator(this, null);
        actionMenuPopulator.bind(menuActions.getAlertAction(), MenuFlags.ALERT);
        actionMenuPopulator.apply(menuActions);
    }
    
    /**
     * Dedup-checked counterpart of populateActionItem; both add the layout and lock tags through
     * addToolbarItems.
     */
    public void populateToolbar(final MenuItemComponent menuItemComponent, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuItemComponent)) {
                return;
            }
            this.addToolbarItems(menuItemComponent);
        }
        this.finishElement(menuItemComponent, callback);
    }
    
    /**
     * Dedup-checked counterpart of populateActionMenu, using addToolbarExtras.
     */
    public void populateToolbarExtras(final MenuItemComponent menuItemComponent, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuItemComponent)) {
                return;
            }
            this.addToolbarExtras(menuItemComponent);
        }
        this.finishElement(menuItemComponent, callback);
    }
    
    /**
     * Dedup-checked counterpart of populateActionList, using addToolbarGroup.
     */
    public void populateToolbarGroup(final MenuItemComponent menuItemComponent, final MenuCallback callback) {
        if (MenuFlags.flowGuard == 0) {
            if (this.markVisited(menuItemComponent)) {
                return;
            }
            this.addToolbarGroup(menuItemComponent);
        }
        this.finishElement(menuItemComponent, callback);
    }
    
    /**
     * The layout and lock toolbar tags, each with its own category.
     */
    private void addToolbarItems(final MenuItemComponent menuElement) {
        this.addMenuTag(menuElement, MenuTags.TOOLBAR_LAYOUT_ITEM, MenuFlags.TOOLBAR_LAYOUT);
        this.addMenuTag(menuElement, MenuTags.TOOLBAR_LOCK_ITEM, MenuFlags.TOOLBAR_LOCK);
    }
    
    /**
     * TOOLBAR_TRADE_SIZE carries the general TRADE info, while the other two carry their own
     * toolbar categories.
     */
    private void addToolbarExtras(final MenuItemComponent menuElement) {
        this.addMenuTag(menuElement, MenuTags.TOOLBAR_TRADE_SIZE, MenuFlags.TRADE);
        this.addMenuTag(menuElement, MenuTags.TOOLBAR_TRADE_ITEM, MenuFlags.TOOLBAR_TRADE);
        this.addMenuTag(menuElement, MenuTags.TOOLBAR_TICKET_ITEM, MenuFlags.TOOLBAR_TICKET);
    }
    
    /**
     * Static, package-level access to the private unregisterElement for a given owner, so classes
     * in this package can release tracked elements without a public method on the instance.
     */
    static void releaseTracked(final MenuPopulator owner, final MenuElement element) {
        owner.unregisterElement(element);
    }
    
    /**
     * Gives package classes the owner's builder, so they use the same instance that holds this
     * populator's entries.
     */
    static MenuBuilder getMenuBuilder(final MenuPopulator owner) {
        return owner.menuHelper;
    }
}
