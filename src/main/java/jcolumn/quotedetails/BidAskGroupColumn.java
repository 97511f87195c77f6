/*
 * Renders a row's bid/ask quote as a compact two-line cell. The four renderers returned by
 * collectRenderers are handed to one reusable BidAskPanel, which BidAskLayout arranges as two
 * rows, each with a value, a separator and a value. initColumn must run before renderCell, because
 * it sets the sub-columns and creates the panel that every render reuses.
 */
package jcolumn.quotedetails;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.List;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.ContractRow;

import jcolumn.ColumnCategory;
import jcolumn.Layout;

import jtable.basic.BasicTable;

import veldaren.table.sparse.AggregateCellRenderer;

import trader.common.tag.MenuTags;

/**
 * Combines Bid/Ask prices and sizes, to display price and size on one line
 *
 */
public class BidAskGroupColumn extends PricesGroupColumn {
    private static final Dimension ZERO_SIZE = new Dimension(0, 0);
    /**
     * Created once in initColumn and shared by every row, so each render must either replace its
     * children or clear them. It is transient, so it is not serialized with the column.
     */
    private transient BidAskPanel panel;

    public int preferredWidth() {
        return 140;
    }

    public BidAskGroupColumn(){
        super(2001, 2, ColumnCategory.QUOTE_DETAILS);
        setDefaultWidth(preferredWidth());
    }

    @Override
    public void initColumn(AppContext appContext, Layout layout, int position){
        super.initColumn(appContext, layout, position);
        // Exactly four ids are set. The length check in renderCell compares against this count,
        // and BidAskPanel.setComponents reads list indexes 0 to 3.
        setSubColumnIds(new Integer[]{4, 3, 5, 6});
        panel = new BidAskPanel(this);
    }

    @Override
    public void renderCell(final BasicTable table, Object obj,
            Component component, boolean isSelected, boolean hasFocus) {
        AggregateCellRenderer cell = (AggregateCellRenderer)component;
        applyTag(component, MenuTags.BID_ASK);
        List elements = collectRenderers(table, obj, getSubColumns(), component, isSelected, hasFocus);
        ContractRow row = (ContractRow)obj;
        // With no renderers the panel is still added, emptied, so that it shows no children left
        // over from the previous row.
        if (elements == null) {
            panel.removeAll();
            cell.addComponent(panel);
            return;
        }

        // The panel is emptied rather than filled when a sub-column produced no renderer, when the
        // row's details are unavailable, or when the row's type does not support bid/ask.
        if (elements.size() != getSubColumns().size() ||
                ContractDetails.isUnavailable(row.getDetails()) ||
                !row.getDetails().getType().supportsBidAsk()) {
            panel.removeAll();
        } else {
            panel.setComponents(elements);
        }
        cell.addComponent(panel);
    }
    
    @Override
    public String getTooltip(final BasicTable table, Object obj,
            final MouseEvent e) {
        StringBuilder sb = new StringBuilder();
        appendLine(sb, MenuTags.BID_ASK_TOOLTIP.getText());
        appendLine(sb, getSubColumnsText(table));
        return sb.toString();
    }

    // size used in place of a missing component
    static Dimension emptySize() {
        return ZERO_SIZE;
    }

}
