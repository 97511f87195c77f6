/*
 * Gives thirteen named actions for list views, such as quote, chart and news. Each getter passes a
 * fixed key to ActionHolder.action, so its first call makes the action and adds its item, and
 * later calls return that same Action. Items therefore appear in the order the getters are first
 * called, not the order they are declared here.
 */
package jclient.action.ui2menu;

import javax.swing.Action;

import trader.common.tag.MenuTag;

public class ActionList extends ActionHolder {
    public ActionList(MenuTag tag) {
        super(tag);
    }

    public Action getQuoteAction() {
        return action("Quote");
    }

    public Action getChartAction() {
        return action("Chart");
    }

    public Action getMarketDepthAction() {
        return action("Market_Depth");
    }

    public Action getNewsAction() {
        return action("News");
    }

    public Action getResearchAction() {
        return action("Research");
    }

    public Action getTradeOptionAction() {
        return action("Trade_Option");
    }

    public Action getWatchlistAction() {
        return action("Watchlist");
    }

    public Action getExportAction() {
        return action("Export");
    }

    public Action getPrintAction() {
        return action("Print");
    }

    public Action getSortAction() {
        return action("Sort");
    }

    public Action getGeneralAction() {
        return action("General");
    }

    public Action getDateRangeAction() {
        return action("Date_Range");
    }

    public Action getCalendarAction() {
        return action("Calendar");
    }
}
