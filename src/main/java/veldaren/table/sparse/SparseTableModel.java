/*
 * Holds a grid of Column cells whose rows may differ in length, and serves it to Swing both as a
 * table model and as a column model. rebuild fills one row with the layout's ColumnsProvider
 * columns and gathers their provided columns into the row table, while setData replaces all rows
 * and heights at once. After either call, syncColumnModel makes a backing DefaultTableColumnModel
 * hold as many placeholder columns as the longest row has cells. Pixel lookups, total width and
 * row offsets add up each Column's own width or stored height plus a margin, not TableColumn
 * widths. Values, renderers, tooltips and clicks go to the Column in the cell, with the row table
 * and its context.
 */
package veldaren.table.sparse;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jclient.ClientContext;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.quotedetails.ColumnsProvider;
import jcolumn.style.StyleDecoratedRenderer;

import jtable.basic.CellRenderingModel;

import jutils.AppUtil;

public class SparseTableModel extends AbstractTableModel implements TableColumnModel, CellRenderingModel {

	private Layout layout;
	private SparseRowTable table;
	/**
	 * Backing model that holds placeholder TableColumns; selection, margin and listener calls are
	 * passed straight to it.
	 */
	private TableColumnModel columnModel;
	/**
	 * True while a Column's prepareRenderer runs, so a nested prepareCell call goes to the row
	 * table instead of back into the Column.
	 */
	private boolean rendering;
	private final List rows = new ArrayList(); // list of lists
	/**
	 * One Integer per row index; getRowHeight reads a missing entry as 0.
	 */
	private final List rowHeights = new ArrayList();
	/**
	 * Registered on the row table in the constructor and removed only by dispose.
	 */
	private final TableModelListener listener = new ModelChangeListener(this);

	public ClientContext getContext() {
		return table.getContext();
	}

	public SparseRowTable getRowTable() {
		return table;
	}

	public Layout getLayout() {
		return layout;
	}

	public SparseTableModel(Layout layout, SparseRowTable table) {
		this.layout = layout;
		this.table = table;
		columnModel = new DefaultTableColumnModel();
		// Starts with one placeholder; if rebuild finds no providers, the single row is empty and
		// syncColumnModel removes it.
		columnModel.addColumn(new TableColumn());
		this.table.addTableModelListener(listener);
		rebuild();
	}

	public void dispose() {
		table.removeTableModelListener(listener);
		// Heights and the backing column model are left as they are.
		rows.clear();
	}
	
	public void rebuild() {
		rows.clear();
		// The row table's provided columns are cleared too, so repeated rebuilds do not add
		// duplicates.
		table.getProvidedColumns().clear();
		rowHeights.clear();
		List row = new ArrayList();
		// After rebuild exactly one row exists, even if it is empty, so getRowCount is 1.
		rows.add(row);
		for (Column column : (Iterable<Column>) layout.getColumns()) {
			if (column instanceof ColumnsProvider) {
				ColumnsProvider provider = (ColumnsProvider) column;
				row.add(column);
				List columns = provider.getColumns();
				// A provider with a null or empty list still takes a cell but adds no provided
				// columns.
				if (columns != null && !columns.isEmpty()) {
					table.getProvidedColumns().addAll(columns);
				}
			}
		}
		syncColumnModel();
	}

	/**
	 * Sets data.
	 * 
	 * @param rows
	 *            list of lists
	 * @param rowHeights
	 *            heights of the rows
	 */
	public void setData(List rows, List rowHeights) {
		// The outer lists are copied entry by entry, but the inner row lists are shared by
		// reference; no table change event is fired here.
		this.rows.clear();
		this.rows.addAll(rows);
		this.rowHeights.clear();
		this.rowHeights.addAll(rowHeights);
		syncColumnModel();
	}

	/**
	 * Only heights change, so the column model is not resynced.
	 */
	public void setRowHeights(List heights) {
		rowHeights.clear();
		rowHeights.addAll(heights);
	}

	private void syncColumnModel() {
		int columns = getColumnCount();
		int modelColumns = columnModel.getColumnCount();
		// With rows of 3 and 5 cells and 1 model column, diff is 4, so columns 1 to 4 are added
		// with their index as header value. Removal runs from the end so the indexes still to be
		// removed stay valid.
		int diff = columns - modelColumns;
		if (diff > 0) {
			for (int u = modelColumns; u < columns; u++) {
				TableColumn column = new TableColumn();
				column.setHeaderValue(u);
				columnModel.addColumn(column);
			}
		} else if (diff < 0) {
			for (int u = modelColumns - 1; u >= columns; u--) {
				columnModel.removeColumn(columnModel.getColumn(u));
			}
		}
	}

	public int getRowCount() {
		return rows.size();
	}

	/**
	 * Recomputed on each call by scanning every row for the widest.
	 */
	public int getColumnCount() {
		int colCount = 0;
		for (int u = 0; u < getRowCount(); u++) {
			colCount = Math.max(colCount, ((List) rows.get(u)).size());
		}
		return colCount;
	}

	public Column getCell(int row, int column) {
		// Any index outside the grid yields null instead of throwing.
		if (row < 0)
			return null;
		if (row >= rows.size())
			return null;
		List line = (List) rows.get(row);
		if (column < 0)
			return null;

		return (column >= line.size()) ? null : (Column) line.get(column);
	}

	/**
	 * Gets a cell at received x coordinate.
	 * 
	 * @param row
	 *            index
	 * @param offset
	 *            x position
	 * @return the column at the offset or null if there is none.
	 */
	public Column getCellAtOffset(int row, int offset) {
		// A negative index means the offset lies past the row's last cell.
		return (indexAtOffset(row, offset) < 0) ? null : (Column) ((List) rows.get(row)).get(indexAtOffset(row, offset));
	}

	/**
	 * Returns the column index at specified offset
	 * 
	 * @param row
	 * @param columnOffset
	 * @return -1 if no column of the row lies at the offset.
	 */
	public int indexAtOffset(int row, int columnOffset) {
		// With widths 50 and 30 and margin 1, offsets 0 to 50 give 0, 51 to 81 give 1, and 82 or
		// more give -1.
		int margin = table.getTable().getColumnModel().getColumnMargin();
		if (row >= 0 && row < rows.size() && columnOffset >= 0) {
			List line = (List) rows.get(row);
			int count = line.size();
			int offset = columnOffset;
			for (int u = 0; u < count; u++) {
				Column jColumn = (Column) line.get(u);
				offset -= jColumn.getWidth() + margin;
				if (offset < 0)
					return u;
			}
		}
		return -1;
	}

	public int getRowSize(int row) {
		List data = getRow(row);
		if (data == null)
			return 0;
		return data.size();
	}

	public List getRow(int row) {
		if (row < 0)
			return null;
		if (row >= rows.size())
			return null;
		return (List) rows.get(row);
	}

	/**
	 * Matches by equals and returns the first row holding the column, or -1.
	 */
	public int rowIndexOf(Column column) {
		for (int u = 0; u < getRowCount(); u++) {
			if (((List) rows.get(u)).contains(column))
				return u;
		}
		return -1;
	}

	public int columnIndexOf(Column column) {
		for (int u = 0; u < getRowCount(); u++) {
			// Returns the position within the first row that holds the column, scanning rows in
			// order.
			int col = ((List) rows.get(u)).indexOf(column);
			if (col >= 0)
				return col;
		}
		return -1;
	}

	public int getRowHeight(int row) {
		if (row < 0)
			return 0;
		if (row >= rowHeights.size())
			return 0;
		return (Integer) rowHeights.get(row);
	}

	public int rowOffset(int row, int rowHeight) {
		// Sums heights of the rows before row, each plus the JTable's row margin. A row with no
		// stored height uses rowHeight. Heights [20], margin 1, rowHeight 16 and row 3 give 21 +
		// 17 + 17 = 55.
		int sum = 0;
		int margin = table.getTable().getRowMargin();
		for (int u = 0; u < row; u++) {
			sum += (u < 0 || u >= rowHeights.size()) ? (margin + rowHeight)
					: (((Integer) rowHeights.get(u)).intValue() + margin);
		}
		return sum;
	}

	public TableCellRenderer getCellRenderer(int row, int column) {
		Column jColumn = getCell(row, column);
		if (jColumn == null)
			return null;
		return jColumn.getRenderer(table);
	}

	public void prepareCell(JTable table0, Component node, int row, int column, boolean selected, boolean focused) {
		SparseTable sparseTable = (SparseTable) table0;
		if (rendering) {
			// Selection is passed on only when the SparseTable has selection enabled.
			table.prepareCell(table0, node, row, column, sparseTable.isSelectionEnabled() ? selected : false, focused);
			return;
		}
		rendering = true;
		try {
			Column jColumn = getCell(row, column);
			if (jColumn == null)
				return;
			jColumn.prepareRenderer(table, getContext(), node,
					sparseTable.isSelectionEnabled() ? selected : false, focused);
		} finally {
			// Cleared in finally, so an empty cell or a throwing renderer does not leave the guard
			// set.
			rendering = false;
		}
	}

	public String getToolTip(Column jColumn, MouseEvent e) {
		return (jColumn == null) ? null : jColumn.getToolTip(table, getContext(), e);
	}

	public Object getValueAt(int row, int column) {
		Column jColumn = getCell(row, column);
		return (jColumn == null) ? null : jColumn.getValue(getContext());
	}

	public Dimension getPreferredSize(JTable table0, Column jColumn) {
		TableCellRenderer cellRenderer = jColumn.getRenderer(table);
		ClientContext provider = getContext();
		// Uses the column's first found row and column index, which are -1 if it is not in the
		// grid.
		return StyleDecoratedRenderer.getColumnPreferredSize(table0, cellRenderer, jColumn.getValue(provider), provider,
				rowIndexOf(jColumn), columnIndexOf(jColumn), true);
	}

	public void handleClick(Column jColumn, MouseEvent mouse) {
		jColumn.handleClick(table, getContext(), mouse);
	}

	/***************************************************************************
	 * Implements phantom TableColumnModel
	 **************************************************************************/

	public void setSelectionModel(ListSelectionModel newModel) {
		columnModel.setSelectionModel(newModel);
	}

	public void setColumnSelectionAllowed(boolean flag) {
		columnModel.setColumnSelectionAllowed(flag);
	}

	public void setColumnMargin(int newMargin) {
		columnModel.setColumnMargin(newMargin);
	}

	public void removeColumnModelListener(TableColumnModelListener x) {
		columnModel.removeColumnModelListener(x);
	}

	/**
	 * Columns follow the rows through syncColumnModel, so direct changes are reported and ignored.
	 */
	public void removeColumn(TableColumn column) {
		AppUtil.reportError("Not supported");
	}

	public void moveColumn(int columnIndex, int newIndex) {
		AppUtil.reportError("Not supported");
	}

	public int getTotalColumnWidth() {
		// Uses the backing model's margin and returns the widest row's sum of cell widths plus one
		// margin per cell.
		int margin = getColumnMargin();
		int maxWidth = 0;
		for (int row = 0; row < getRowCount(); row++) {
			List line = (List) rows.get(row);
			int width = 0;
			for (Iterator u = line.iterator(); u.hasNext();) {
				Column jColumn = (Column) u.next();
				width += jColumn.getWidth() + margin;
			}
			maxWidth = Math.max(maxWidth, width);
		}
		return maxWidth;
	}

	public ListSelectionModel getSelectionModel() {
		return columnModel.getSelectionModel();
	}

	public int[] getSelectedColumns() {
		return columnModel.getSelectedColumns();
	}

	public int getSelectedColumnCount() {
		return columnModel.getSelectedColumnCount();
	}

	public Enumeration getColumns() {
		return columnModel.getColumns();
	}

	public boolean getColumnSelectionAllowed() {
		return columnModel.getColumnSelectionAllowed();
	}

	public int getColumnMargin() {
		return columnModel.getColumnMargin();
	}

	/**
	 * Not supported by this model; reports the call.
	 * 
	 * @param x
	 * @return -1
	 */
	public int getColumnIndexAtX(int x) {
		// Cells at a pixel position are found per row with indexAtOffset.
		AppUtil.reportError("Should not be called");
		return -1;
	}

	/**
	 * Not supported by this model; reports the call.
	 * 
	 * @param columnIdentifier
	 * @return -1
	 */
	public int getColumnIndex(Object columnIdentifier) {
		AppUtil.reportError("Should not be called");
		return -1;
	}

	public TableColumn getColumn(int columnIndex) {
		// Returns a placeholder, and its width plays no part in this model's width calculations.
		return columnModel.getColumn(columnIndex);
	}

	public void addColumnModelListener(TableColumnModelListener x) {
		columnModel.addColumnModelListener(x);
	}

	/**
	 * Reported and ignored, as in removeColumn.
	 */
	public void addColumn(TableColumn column) {
		AppUtil.reportError("Not supported");
	}
}
