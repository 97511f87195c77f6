package jtable.basic;

import java.util.List;

import javax.swing.table.TableCellRenderer;

/** The columns of a cell, with their values and renderers. */
public interface ColumnTableModel {
	List getColumns();

	Object getValueAt(int row, int col);

	TableCellRenderer getRenderer(int row, int col);
}
