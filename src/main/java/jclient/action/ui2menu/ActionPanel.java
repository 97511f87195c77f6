/*
 * Gives eight panel actions, each by a fixed key through ActionHolder.action; a getter's first
 * call makes the action and adds its item, later calls return the same Action, so items follow
 * first-call order.
 */
package jclient.action.ui2menu;

import javax.swing.Action;

import trader.common.tag.MenuTag;

public class ActionPanel extends ActionHolder {
    public ActionPanel(MenuTag tag) {
        super(tag);
    }

    public Action getPriceAction() {
        return action("Price");
    }

    public Action getSecondaryPriceAction() {
        return action("Secondary_Price");
    }

    public Action getScannerAction() {
        return action("Scanner");
    }

    public Action getChartStyleAction() {
        return action("Chart_Style");
    }

    public Action getCurrencyAction() {
        return action("Currency");
    }

    public Action getChartPeriodAction() {
        return action("Chart_Period");
    }

    public Action getOrderTimeAction() {
        return action("Order_Time");
    }

    public Action getHistoryAction() {
        return action("History");
    }
}
