package jtable.expandable;

import java.awt.Color;
import java.awt.Component;

import jclient.ClientRow;

import jtable.row.BaseRowTable;

/** Shades every second row. */
public class MarkerCellRenderer {
	static final Color ALTERNATE = new Color(238, 242, 248);

	/** Returns true when the cell got the alternate background. */
	public static boolean renderAlternatingRow(BaseRowTable table, Component c, ClientRow rowData, int row, int col, boolean isSelected) {
		boolean alt = !isSelected && row % 2 == 1;
		if (alt) c.setBackground(ALTERNATE);
		return alt;
	}
}
