/*
 * Shows one contract's quote as a single-row table that reads its values straight from the
 * contract each time a cell is painted. setContract first releases the listener and subscription
 * of the previous contract, then registers on and subscribes the new one, and dispose does the
 * same with ContractDetails.NONE. Each quote only queues a repaint of the row on the event thread.
 * Editing the symbol cell does not change the contract here: it looks the symbol up and passes the
 * result to the SecDefListener. A right-click makes the shown contract the application's current
 * selection before the listener shows its context menu.
 */
package trader.common.quote;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.QuoteListener;
import jclient.TopView;
import jclient.record.QuoteRecord;
import jsecdef.SecDefListener;
import jtable.basic.BasicTable;
import trader.common.hotkey.HotkeyHandler;

/**
 * One quote row of a contract from the market-data feed: the symbol (typing another symbol changes the
 * contract), last, bid, ask, sizes, high, low and volume.
 */
public class QuotePanel extends JPanel implements QuoteListener {
	/**
	 * The column order matches the value array in getValueAt, where column c (c ≥ 1) reads index c
	 * - 1.
	 */
	private static final String[] COLUMNS = { "Symbol", "Last", "Bid Size", "Bid", "Ask", "Ask Size", "High", "Low", "Volume" };
	private final AppContext app;
	private final SecDefListener listener;
	private final QuoteModel model = new QuoteModel();
	private final BasicTable table = new BasicTable(model, null);
	/**
	 * Starting as NONE means the first setContract has nothing to release.
	 */
	private ContractDetails contract = ContractDetails.NONE;

	public QuotePanel(AppContext app, SecDefListener listener, Object config, Object owner, HotkeyHandler hotkeys) {
		super(new BorderLayout());
		this.app = app;
		this.listener = listener;
		table.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (SwingUtilities.isRightMouseButton(e)) {
					// The selection is set before the menu opens, so the menu acts on this panel's
					// contract.
					app.getContractSelection().setCurrentContract(contract);
					listener.showContextMenu("", null);
				}
			}
		});
		add(table.getTableHeader(), BorderLayout.NORTH);
		add(table, BorderLayout.CENTER);
	}

	public BasicTable getTable() {
		return table;
	}

	public void setContract(ContractDetails cd) {
		// Listener and subscription are added and removed in pairs, one pair per contract.
		if (!ContractDetails.isNone(contract)) {
			contract.removeListener(this);
			contract.getEntry().unsubscribe();
		}
		contract = cd;
		if (!ContractDetails.isNone(cd)) {
			cd.addListener(this);
			cd.getEntry().subscribe();
		}
		refresh();
	}

	public void onQuote(ContractDetails cd) {
		// Table events must fire on the Swing event thread, so the repaint is queued there
		// whichever thread delivers the quote.
		SwingUtilities.invokeLater(this::refresh);
	}

	public void refresh() {
		// Row 0 is the only row, and updating it makes the table re-read every cell through
		// getValueAt.
		model.fireTableRowsUpdated(0, 0);
	}

	public void dispose() {
		setContract(ContractDetails.NONE);
	}

	private class QuoteModel extends AbstractTableModel {
		public int getRowCount() {
			return 1;
		}

		public int getColumnCount() {
			return COLUMNS.length;
		}

		public String getColumnName(int c) {
			return COLUMNS[c];
		}

		public boolean isCellEditable(int r, int c) {
			return c == 0;
		}

		public Object getValueAt(int r, int c) {
			if (ContractDetails.isNone(contract))
				return "";
			if (c == 0)
				return contract.getSymbol();
			QuoteRecord q = contract.getEntry().getRecord(TopView.REGULAR);
			// For example, c = 4 (Ask) reads index 3, which is q.getAsk().
			double v = new double[] { q.getLast(), q.getBidSize(), q.getBid(), q.getAsk(), q.getAskSize(), q.getHigh(), q.getLow(), contract.getEntry().getDayVolume() }[c - 1];
			// Either maximum value shows as an empty cell. Columns 2, 5 and 8 (bid size, ask size,
			// volume) show as whole numbers, and the other columns use the contract's price
			// format.
			return v == Double.MAX_VALUE || v == Long.MAX_VALUE ? "" : c == 2 || c == 5 || c == 8 ? String.valueOf((long) v) : contract.getEntry().getPriceFormat().format(v);
		}

		/** A typed symbol becomes the contract of the window. */
		public void setValueAt(Object value, int r, int c) {
			// The text is trimmed and upper-cased, so " abc " is looked up as "ABC".
			ContractDetails cd = app.getContractRegistry().lookup(value.toString().trim().toUpperCase());
			// An unknown symbol leaves the panel unchanged.
			if (!ContractDetails.isNone(cd))
				listener.onContractChanged(cd, null);
		}
	}
}
