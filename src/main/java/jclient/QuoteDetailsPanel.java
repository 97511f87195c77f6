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

import jclient.record.AccessLevels;
import jclient.record.IAccessLevelListener;

import veldaren.table.sparse.SparseTable;
import veldaren.table.sparse.SparseTableModel;
import veldaren.table.sparse.SparseRowTable;

/**
 * The quote details of the contract selected in the trading page: its price groups in a table whose
 * cells wrap to the width, repainted as its market data arrives. A contract whose quotes the account may not
 * see shows none, until its access listeners hear it has access.
 */
public class QuoteDetailsPanel extends JScrollPane implements QuoteListener {
    private final SparseRowTable row = new SparseRowTable();
    private final SparseTable table;
    private final IAccessLevelListener access = (record, action) -> showRow();
    private ContractDetails contract;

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
        ContractDetails old = contract;
        if (cd != null) {
            cd.addListener(this);
            AccessLevels.addListener(cd, access);
            cd.getEntry().subscribe();
        }
        if (old != null) {
            old.removeListener(this);
            AccessLevels.removeListener(old, access);
            old.getEntry().unsubscribe();
        }
        contract = cd;
        showRow();
    }

    private void showRow() {
        row.setContext(contract == null || contract.getEntry().isAccessRestricted() ? null : new ClientRow(contract));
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
