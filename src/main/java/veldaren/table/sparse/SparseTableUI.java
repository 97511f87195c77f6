package veldaren.table.sparse;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.MouseInputListener;
import javax.swing.table.TableCellRenderer;

import jclient.ClientContext;

import jcolumn.Column;

import pelbetec.HotkeyMouseEvent;

import veldaren.plaf.BaseTableUI;

import trader.common.data.table.TableContext;

/**
 * UI that paints a sparse table, whose rows may hold different cells, and
 * checks mouse clicks for hotkey actions.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SparseTableUI extends BaseTableUI {

	private SparseTableModel model;
	
	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicTableUI#installUI(javax.swing.JComponent)
	 */
	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		
		// Cached once here, so the table's model must be a SparseTableModel when the UI is
		// installed, or this cast fails.
		model = (SparseTableModel) table.getModel();
	}
	
	/**
	 * We need a custom MouseInputListener on mouse events to check for a
	 * HotkeyAction on the clicked column.
	 */
	@Override
	protected MouseInputListener createMouseInputListener() {
		return new SparseMouseInputHandler(this);
	}

	/** Generate a one-off hotkey event */
	private HotkeyMouseEvent createHotkeyEvent(MouseEvent e, SparseTable table) {
		// Returns null when no column lies under the point or the model has no context, so callers
		// must check for null.
		Column col = table.getColumnForPoint(e.getPoint());
		ClientContext c = table.getSparseModel().getContext();
		if ( col == null || c == null )
			return null;
		// table contexts always use type 3
		int type = c instanceof TableContext ? 3 : 
			c.getHotkeyType();
		return new HotkeyMouseEvent( e, col.getKey(), type );		
	}
	
	/**
	 * Paints the rows of cells
	 * @param g the <code>Graphics</code> object
	 * @param c the <code>JComponent</code>
	 * 
	 * @see #installUI
	 */
	@Override
	public void paint(Graphics g, JComponent c) {
		Rectangle clip = g.getClipBounds();		

		Rectangle bounds = table.getBounds();
		// account for the fact that the graphics has already been translated
		// into the table's bounds
		bounds.x = bounds.y = 0;

		if ( table.getRowCount() <= 0 || table.getColumnCount() <= 0 ||
				// this check prevents us from painting the entire table
				// when the clip region is an empty rectangle
				!bounds.intersects(clip)) {
			super.paint(g, c);
			return;
		}

		boolean ltr = table.getComponentOrientation().isLeftToRight();
		Point upperLeft = clip.getLocation();
		if ( !ltr )
		    upperLeft.x += 1;
		// In left-to-right order x is the clip's last pixel, e.g. x 10 and width 100 give 109. y
		// is one past the clip, so it can fall below the last row.
		Point lowerRight = new Point(clip.x + clip.width - (ltr ? 1 : 0),
				clip.y + clip.height);
		int rMin = table.rowAtPoint(upperLeft);
		int rMax = table.rowAtPoint(lowerRight);
		// This should never happen (as long as our bounds intersect the clip,
		// which is why we bail above if that is the case).
		if (rMin == -1) {
			rMin = 0;
		}
		// If the table does not have enough rows to fill the view we'll get -1.
		if (rMax == -1) {
			// This also covers a clip reaching past the last row, so rows are painted through to
			// the end.
			rMax = table.getRowCount()-1;
		}

		paintRows(g, rMin, rMax, upperLeft, lowerRight);
	}

	/**
	 * Paints the cells of the rows from <code>rMin</code> to
	 * <code>rMax</code>, both inclusive.
	 * 
	 * @param g - the <code>Graphics</code> context in which to paint.
	 * @param rMin - the starting row index
	 * @param rMax - the ending row index
	 * @param upperLeft - the upper left point of the clip bounds
	 * @param lowerRight - the lower right point of the clip bounds
	 */
	private void paintRows(Graphics g, int rMin, int rMax, Point upperLeft, Point lowerRight) {
	    // The column margin is the horizontal gap between cells within a row.
	    int columnMargin = table.getColumnModel().getColumnMargin();
		boolean ltr = table.getComponentOrientation().isLeftToRight();

	    if (ltr) {
	        // Print from left to right
	        for (int row = rMin; row <= rMax ; row++) {
	            // A negative index means the offset is outside the row's cells, so painting starts
	            // at the row's first cell.
	            int minColIndex = model.indexAtOffset(row, upperLeft.x);
	            if (minColIndex < 0) {
	                minColIndex = 0;
	            }
	            int maxColIndex = model.indexAtOffset(row, lowerRight.x);
	            if (maxColIndex < 0) {
	                // Each row has its own cell count, so this falls back to that row's last cell,
	                // not the table's column count.
	                maxColIndex = model.getRowSize(row) - 1;
	            }
	            // Only the first cell's position comes from the table. Widths come from the sparse
	            // cells, so each next cell starts w plus margin further right. With margin 2, the
	            // first cell shifts right by 1.
	            Rectangle r = table.getCellRect(row, minColIndex, false);
	            r.x += columnMargin/2;
	            r.y += table.getRowMargin()/2;
	            for (int column = minColIndex; column <= maxColIndex; column++) {
	                int w = model.getCell(row, column).getWidth();
	                r.width = w; 
	                paintCell(g, r, row, column);
	                r.x += w + columnMargin;
	            }
	        }
	    } else {
	        // Print from right to left
	        for (int row = rMin; row <= rMax ; row++) {
	            // The model's offsets run from the row's first cell, which sits at the row's right
	            // end here, so the clip's x positions are mirrored within the row.
	            Rectangle first = table.getCellRect(row, 0, true);
	            int rowEnd = first.x + first.width;
	            int minColIndex = model.indexAtOffset(row, rowEnd - lowerRight.x);
	            if (minColIndex < 0) {
	                minColIndex = 0;
	            }
	            int maxColIndex = model.indexAtOffset(row, rowEnd - upperLeft.x);
	            if (maxColIndex < 0) {
	                maxColIndex = model.getRowSize(row) - 1;
	            }
	            Rectangle r = table.getCellRect(row, minColIndex, false);
	            // The first cell keeps the table's rectangle. Each later cell moves left by its
	            // own width plus the margin.
	            r.width = model.getCell(row, minColIndex).getWidth();
	            paintCell(g, r, row, minColIndex);
	            for (int column = minColIndex+1; column <= maxColIndex; column++) {
	                int w = model.getCell(row, column).getWidth();
	                r.width = w; 
	                r.x -= (w + columnMargin);
	                paintCell(g, r, row, column);
	            }
	        }
	    }
	}

	/**
	 * Paints one cell. A cell being edited only gets its editor laid out;
	 * other cells are painted only with a sparse cell renderer.
	 * 
	 * @param g the <code>Graphics</code> context in which to paint
	 * @param cellRect bounds of the cell
	 * @param row row of cell
	 * @param column column of cell
	 */
	private void paintCell(Graphics g, Rectangle cellRect, int row, int column) {
		// The editor is only laid out over the cell, not painted here; the table paints it as its
		// own child component.
		if ( table.isEditing() && 
			table.getEditingRow()==row && table.getEditingColumn()==column ) {
			Component editor = table.getEditorComponent();
			editor.setBounds(cellRect);
			editor.validate();
			return;
		}
		TableCellRenderer renderer = table.getCellRenderer(row, column);
		// Cells whose renderer is not a SparseCellRenderer are left unpainted.
		if ( renderer instanceof SparseCellRenderer ) {
			Component component = table.prepareRenderer(renderer, row, column);
			rendererPane.paintComponent(g, component, table, cellRect.x,
					cellRect.y, cellRect.width, cellRect.height, true);
		}
	}

	/**
	 * The minimum size of the table depends on the sparse model's
	 * width. Defer to the model to calculate
	 * 
	 * @param c the <code>JComponent</code> for which we are calculating the
	 *          minimum size
	 * @return the new size
	 */
	@Override
	public Dimension getMinimumSize(JComponent c) {
		// Minimum, preferred and maximum sizes are identical, so layout cannot stretch or shrink
		// the table away from the model's width.
		return calculateSize(model.getTotalColumnWidth());
	}

	/**
	 * The preferred size of the table depends on the sparse model's width.
	 * Defer to the model which is where these calculations have to be made.
	 * @param c <code>JTable</code>
	 * @return the new size
	 */
	@Override
	public Dimension getPreferredSize(JComponent c) {
		return calculateSize(model.getTotalColumnWidth());
	}

	/**
	 * The maximum size of the table depends on the sparse model's width.
	 * Defer to the model to calculate this
	 * @param c the <code>JComponent</code>
	 * @return the new size
	 */
	@Override
	public Dimension getMaximumSize(JComponent c) {
		return calculateSize(model.getTotalColumnWidth());
	}

	/**
	 * Size of the table depends on the sparse model's width. Defer to the
	 * model.
	 * 
	 * @param width width of the component
	 * @return the new dimension for the component
	 */
	private Dimension calculateSize(int width) {
		// Rows may differ in height, so each one is summed. A table with no rows gets height 0.
		int height = 0;
		int numRows = table.getRowCount();
		for (int i = 0; i < numRows; i++) {
			height += table.getRowHeight(i);
		}
		return new Dimension(width, height);
	}

	/** Gives the mouse handler access to the table. */
	static JTable tableOf(SparseTableUI ui) {
		return ui.table;
	}

	/** Gives the mouse handler access to the hotkey event creation. */
	static HotkeyMouseEvent hotkeyEventFor(SparseTableUI ui, MouseEvent e, SparseTable table) {
		return ui.createHotkeyEvent(e, table);
	}
}
