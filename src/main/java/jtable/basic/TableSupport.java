package jtable.basic;

import javax.swing.JTable;

/** Common table support: cells are not edited on typing. */
public class TableSupport {
	public static boolean isInstalled(JTable table) {
		return Boolean.FALSE.equals(table.getClientProperty("JTable.autoStartsEdit"));
	}

	public static void install(JTable table) {
		table.putClientProperty("JTable.autoStartsEdit", Boolean.FALSE);
	}
}
