package jtable.basic;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/** The columns of a table with the column model that shows them, in the same order. */
public class ColumnSet {
	private final List<IColumn> columns = new ArrayList<>();
	private final TableColumnModel columnModel = new DefaultTableColumnModel();

	public void add(IColumn column, TableColumn tableColumn) {
		tableColumn.setModelIndex(columns.size());
		columns.add(column);
		columnModel.addColumn(tableColumn);
	}

	public IColumn get(int index) {
		return columns.get(index);
	}

	public int size() {
		return columns.size();
	}

	public TableColumnModel getColumnModel() {
		return columnModel;
	}

	/** Index of the column with the id, or -1. */
	public int findColumn(int id) {
		for (int i = 0; i < columns.size(); i++) if (columns.get(i).getId() == id) return i;
		return -1;
	}
}
