/*
 * Table popup menu for a CustomTable. It takes its actions from the display options, attaches
 * itself to the table header with the header traverse policy, and finds the clicked ticker or
 * order column by asking the table.
 */
package jclient.popup;

import java.awt.event.MouseEvent;

import jclient.CustomTable;

import jcolumn.Column;

import trader.action.DisplayOptions;

import twslaunch.trader.common.traverse.TraversePolicy;

public class CustomTablePopupMenu extends TablePopupMenu
{
	public CustomTablePopupMenu(final CustomTable ticker, final DisplayOptions displayOptions)
	{
		super(ticker, displayOptions.getMenuActions(), ticker.getContext());
		attachTo(ticker.getTableHeader(), TraversePolicy.HEADER);
	}	
	
	@Override
	protected Column getTickerColumn(final MouseEvent me) {
		return ((CustomTable) getTable()).getClickedTickerColumn(me);
	}	
	
	@Override
    protected Column getOrderColumn(final MouseEvent me) {
		return ((CustomTable) getTable()).getClickedOrderColumn(me);
	}
}
