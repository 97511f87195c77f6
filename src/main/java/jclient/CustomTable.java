/*
 * Shows a row-table model in a Swing table and hands rendering, tooltips and selection to the
 * model and its columns. A double click toggles tree rows. View column indexes are turned into
 * model indexes before the model is asked, so reordered columns still map to the right model
 * column.
 */
package jclient;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableCellRenderer;

import jcolumn.Column;
import jcolumn.RowItem;

import jtable.active.SelectionAware;
import jtable.basic.BasicTable;
import jtable.basic.TableView;
import jtable.row.BaseRowTable;
import jtable.row.TreeRows;

/**
 * Table over a row table model: cells are filled by the model, selection goes to it, and a double
 * click in the first column opens or closes a parent row.
 */
public class CustomTable extends BasicTable {
	private final TableView context;

	public CustomTable(BaseRowTable model, TableView context) {
		super(model, null);
		this.context = context;
		setAutoResizeMode(AUTO_RESIZE_OFF);
		// Widths come from the model's columns by index, which matches view order only as built;
		// auto resize is off so the widths are kept.
		for (int i = 0; i < model.getColumnCount(); i++) {
			getColumnModel().getColumn(i).setPreferredWidth(((Column) model.getColumns().get(i)).getWidth());
		}
	}

	private BaseRowTable model() {
		return (BaseRowTable) getModel();
	}

	public TableView getContext() {
		return context;
	}

	/** The column under the mouse, on the table or its header. */
	public Column getClickedTickerColumn(MouseEvent me) {
		// Only the x position is used, so header events work too; a point outside every column
		// gives -1 and thus null.
		int col = columnAtPoint(new Point(me.getX(), 0));
		return col < 0 ? null : (Column) model().getColumns().get(convertColumnIndexToModel(col));
	}

	/** This table has no order columns. */
	public Column getClickedOrderColumn(MouseEvent me) {
		return null;
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		int row = rowAtPoint(e.getPoint());
		Column column = getClickedTickerColumn(e);
		return row < 0 || column == null ? null : column.getToolTip(model(), model().getRowAt(row), e);
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
		Component c = super.prepareRenderer(renderer, row, col);
		int mc = convertColumnIndexToModel(col);
		// The model first styles the component for the model column and selection state, then
		// fills the cell's content.
		model().prepareComponent(c, row, mc, isRowSelected(row));
		model().prepareCell(this, c, row, mc, false, false);
		return c;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
		// Only settled selections are passed on, not each step of a drag.
		if (!e.getValueIsAdjusting() && getModel() instanceof SelectionAware) {
			((SelectionAware) getModel()).selectionChanged(this, e.getFirstIndex(), e.getLastIndex());
		}
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		// Default handling runs first so the click still selects the row; after a toggle the model
		// must refire, since the number of visible rows changes.
		super.processMouseEvent(e);
		int row = rowAtPoint(e.getPoint());
		if (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2 && row >= 0
				&& convertColumnIndexToModel(columnAtPoint(e.getPoint())) == 0 && model().getRowList() instanceof TreeRows) {
			TreeRows rows = (TreeRows) model().getRowList();
			RowItem item = rows.getRow(row);
			if (rows.hasChildren(item)) {
				rows.setExpanded(item, !rows.isExpanded(item));
				model().fireTableDataChanged();
			}
		}
	}
}
