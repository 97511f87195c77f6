package jtable.jtsrow;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import jclient.DataRow;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.IColumn;
import jtable.basic.IRows;
import jtable.basic.RowConfig;
import jtable.basic.RowHandler;

/**
 * Table model over a row list (from the row handler when none is given) and the columns of its
 * layout.
 */
public abstract class RowTableModel extends AbstractTableModel {
	private final IRows rows;
	private final List providedColumns = new ArrayList();
	private RowConfig rowConfig;

	protected RowTableModel(IRows rows) {
		this.rows = rows != null ? rows : createRowHandler().getRows();
	}

	protected RowHandler createRowHandler() {
		return new RowHandler();
	}

	public abstract Layout buildLayout();

	public IRows getRowList() {
		return rows;
	}

	public List getColumns() {
		return buildLayout().getColumns();
	}

	/** Columns that group columns of the layout bring with them. */
	public List getProvidedColumns() {
		return providedColumns;
	}

	public void setRowConfig(RowConfig rowConfig) {
		this.rowConfig = rowConfig;
	}

	public boolean isFixed() {
		return true;
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return getColumns().size();
	}

	@Override
	public String getColumnName(int col) {
		return ((Column) getColumns().get(col)).getHeaderText();
	}

	public Object getValueAt(int row, int col) {
		return ((Column) getColumnAt(col, row)).getValue((DataRow) getRowObject(row, col));
	}

	public RowData getRowData(int row, int col) {
		return (RowData) rows.get(row);
	}

	public Object getRowObject(int row, int col) {
		return rows.get(row);
	}

	public abstract IColumn getColumnAt(int col, int row);

	public void prepareComponent(Component comp, int row, int col, boolean isSelected) {
	}

	/** Fills the renderer component of a cell; the table calls it after prepareComponent. */
	public abstract void prepareCell(JTable table, Component c, int row, int col, boolean checkLocking, boolean isAccounted);

	public void decorate(JTable table, Component c) {
	}

	public void dispose() {
		for (TableModelListener l : getTableModelListeners()) removeTableModelListener(l);
	}
}
