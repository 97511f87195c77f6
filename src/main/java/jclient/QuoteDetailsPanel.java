package jclient;

import java.util.Collections;

import javax.swing.JScrollPane;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.quotedetails.BidAskGroupColumn;
import jcolumn.quotedetails.HighLowGroupColumn;
import jcolumn.quotedetails.HistoricalHighLowGroupColumn;
import jcolumn.quotedetails.LastGroupColumn;
import jcolumn.quotedetails.VolumeGroupColumn;

import veldaren.table.sparse.SparseTable;
import veldaren.table.sparse.SparseTableModel;
import veldaren.table.sparse.SparseTableRow2;

/**
 * The quote details of the contract selected in the trading page: its price groups in a table whose
 * cells wrap to the width, repainted as its market data arrives.
 */
public class QuoteDetailsPanel extends JScrollPane implements QuoteListener {
    private final SparseTableRow2 row = new SparseTableRow2();
    private final SparseTable table;

    public QuoteDetailsPanel() {
        super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_NEVER);
        Layout layout = row.buildLayout();
        Collections.addAll(layout.getColumns(), new LastGroupColumn(), new BidAskGroupColumn(), new HighLowGroupColumn(),
                new HistoricalHighLowGroupColumn(), new VolumeGroupColumn());
        for (Column c : layout.getColumns()) {
            c.init(AppContext.getInstance(), layout, c.getPosition());
        }
        table = new SparseTable(new SparseTableModel(layout, row));
        row.setTable(table);
        setViewportView(table);
        ContractSelection selection = AppContext.getInstance().getContractSelection();
        selection.addChangeListener(e -> setContract(selection.getCurrentContract()));
    }

    public SparseTable getTable() {
        return table;
    }

    /** Shows the contract's quote details, or none for null; the new one is subscribed before the old is let go. */
    public void setContract(ContractDetails cd) {
        ClientContext old = row.getContext();
        if (cd != null) {
            cd.addListener(this);
            cd.getEntry().subscribe();
        }
        if (old != null) {
            old.getDetails().removeListener(this);
            old.getDetails().getEntry().unsubscribe();
        }
        row.setContext(cd == null ? null : new ClientRow(cd));
        table.fitColumnWidths();
        table.repaint();
    }

    /** Values that arrive can change the cells' sizes, so the cells are fitted again. */
    @Override
    public void onQuote(ContractDetails cd) {
        table.fitColumnWidths();
        table.repaint();
    }
}
