package jtable.basic;

import java.util.Enumeration;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class TableUtils {
	/** Takes the column headers from the model again; with resize the columns are laid out anew. */
	public static void refreshColumns(JTable table, boolean resize) {
		for (Enumeration<TableColumn> e = table.getColumnModel().getColumns(); e.hasMoreElements();) {
			TableColumn tc = e.nextElement();
			tc.setHeaderValue(table.getModel().getColumnName(tc.getModelIndex()));
		}
		if (resize) table.doLayout();
		table.getTableHeader().repaint();
	}
}
