package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.ClientContext;

import jtable.row.BaseRowTable;

/**
 * A P&L column; its values come from the position store (issue 11). With the colour-code setting
 * on, gains show in the up colour and losses in the down colour.
 */
public class PnlColumn extends Column {
	static final Color UP = new Color(0, 140, 0);

	public PnlColumn(int id, int position, String tag) {
		super(id, position);
		this.tag = tag;
		m_alignment = SwingConstants.RIGHT;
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
