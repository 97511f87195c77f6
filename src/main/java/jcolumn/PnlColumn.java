package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.ClientContext;
import jclient.ContractDetails;
import jclient.DataRow;
import jclient.TopView;
import jclient.record.QuoteRecord;

import jtable.row.BaseRowTable;

/**
 * A P&L column; its values come from the position store. With the colour-code setting
 * on, gains show in the up colour and losses in the down colour.
 */
public class PnlColumn extends Column {
	static final Color UP = new Color(0, 140, 0);

	public PnlColumn(int id, int position, String tag) {
		super(id, position);
		this.tag = tag;
		m_alignment = SwingConstants.RIGHT;
	}

	/**
	 * The account's P&L in the row's contract, to the cent: unrealized (id 14) is the position at
	 * the last price less its cost, realized (id 15) the book's. Unknown values show nothing.
	 */
	@Override
	public Object getValue(DataRow row) {
		ContractDetails cd = row.getContractDetails();
		talrenex.ContractTrades book = getAppContext().getPositions().forAccount(getAppContext().getAccountSpec()).getPosition(cd.getConid());
		QuoteRecord q = cd.getMarketData().getRecord(TopView.REGULAR);
		double size = book.getPositionSize(), cost = book.getAvgCost();
		double v = getId() == 15 ? book.getRealizedPnl()
				: size == Double.MAX_VALUE || q.getLast() == Double.MAX_VALUE ? Double.MAX_VALUE
				: size == 0 ? 0 : cost == Double.MAX_VALUE ? Double.MAX_VALUE : size * (q.getLast() - cost) * cd.getMultiplier();
		return v == Double.MAX_VALUE ? null : Math.round(v * 100) / 100.0;
	}

	@Override
	public void prepareRenderer(BaseRowTable table, ClientContext row, Component c, boolean isSelected, boolean hasFocus) {
		super.prepareRenderer(table, row, c, isSelected, hasFocus);
		Object v = row == null ? null : getValue(row);
		if (v instanceof Number && getAppContext().getSettings().getDisplaySettings().isColorCodePnl()) {
			double d = ((Number) v).doubleValue();
			if (d != 0) c.setForeground(d > 0 ? UP : Color.RED);
		}
	}
}
