package jtable.basic;

import javax.swing.JTable;
import javax.swing.UIManager;

/** Grid lines of a table. */
public class GridLines {
	public static void setShown(JTable table, boolean shown) {
		table.setShowGrid(shown);
	}

	/** Whether the look and feel shows table grids. */
	public static boolean isDefaultShown() {
		return !Boolean.FALSE.equals(UIManager.get("Table.showGrid"));
	}
}
