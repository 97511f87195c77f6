package jcolumn;

import javax.swing.SwingConstants;

import jclient.DataRow;

/** The account's position in the row's contract (id 12) or its average cost (id 13), from the position store; unknown shows nothing. */
public class PositionColumn extends Column {
	public PositionColumn(int id, int position, String tag) {
		super(id, position);
		this.tag = tag;
		m_alignment = SwingConstants.RIGHT;
	}

	@Override
	public Object getValue(DataRow row) {
		talrenex.ContractTrades book = getAppContext().getPositions().forAccount(getAppContext().getAccountSpec()).getPosition(row.getContractDetails().getConid());
		double v = getId() == 12 ? book.getPositionSize() : book.getAvgCost();
		return v == Double.MAX_VALUE ? null : v;
	}
}
