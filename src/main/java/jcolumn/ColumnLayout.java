package jcolumn;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import jtable.basic.TableView;
import jtable.jtsrow.RowTableModel;

/** Gives a column of a table view its layout width, or half of it when compressed. */
public class ColumnLayout {
	public static void apply(TableView view, Column column, boolean compressed) {
		JTable table = view.getTable();
		int index = ((RowTableModel) table.getModel()).getColumns().indexOf(column);
		TableColumn tc = table.getColumnModel().getColumn(table.convertColumnIndexToView(index));
		tc.setPreferredWidth(compressed ? column.getWidth() / 2 : column.getWidth());
	}
}
