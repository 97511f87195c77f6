/*
 * A read-only JTable whose rows each hold their own list of columns and their own height. All
 * geometry comes from the SparseTableModel rather than the column model: cell rectangles, the row
 * under a point and the cell index under a point. fitColumnWidths wraps the layout's columns into
 * as many rows as fit the viewport, and updateRowHeight collapses them back into a single row;
 * both hand the new rows and heights to the model and then refresh the row layout. A press is
 * recorded so that the matching release can be dispatched as a click to the model and to the
 * subclass hooks. Static package-level accessors expose the private mouse handlers and the saved
 * window and size state to the other classes in this package.
 */
package veldaren.table.sparse;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.Columns;

import jtable.basic.BasicTable;
import jtable.basic.GridLines;
import jtable.basic.HighlightSupport;
import jtable.basic.MousePress;
import jtable.basic.RowLayout;
import jtable.basic.TableColors;
import jtable.basic.TableSupport;
import jtable.basic.TextRenderer;

import jutils.AppUtil;

import trader.common.TableSetup;
import jclient.QuoteListener;

/**
 * This is a JTable extension that is based on the use of a SparseTableModel.
 */
public class SparseTable extends BasicTable {

	/**
	 * Look-and-feel key whose colour is restored when the grid is switched off.
	 */
	private static final String GRID_COLOR_KEY = "Table.gridColor";

	/**
	 * A viewport narrower than this is treated as not yet laid out, so fitColumnWidths leaves the
	 * layout unchanged.
	 */
	private static final int MIN_VIEWPORT_WIDTH = 100;
	/**
	 * This value is added to each measured column width and subtracted from the single row height
	 * in updateRowHeight. It is also the smallest height rowHeightFor accepts before it falls
	 * back.
	 */
	private static final int ROW_PADDING = 10;
	/** Left false: the normal path. */
	static boolean constructing;

	/**
	 * Starts at mode 1 and limit 1, the values updateRowHeight restores; fitColumnWidths sets both
	 * to the number of wrapped rows.
	 */
	private RowLayout rowLayout = new RowLayout( this, 1, 1 );
	/**
	 * A value of zero or less means measured cell heights are used instead of a hint.
	 */
	private int rowHeightHint;
	private boolean highlighted = false;

	/**
	 * Set on every press and cleared on every release, so it is non-null only while a button is
	 * held.
	 */
	private MousePress pressEvent;
	/**
	 * May be null; forwardToQuoteListener checks before calling it.
	 */
	private QuoteListener quoteListener;

	private Window dialogWindow;
	private Dimension savedSize, savedPreferredSize;

	private final Runnable refreshTask = new RepaintTask( this );
	/**
	 * Holds a reference to this table until dispose removes it from the hierarchy.
	 */
	private HierarchyBoundsListener hierarchyListener = new AncestorResizeListener( this );

	/**
	 * The model is passed in both constructor roles. The header is removed because columns differ
	 * from row to row. TableSupport is installed only if it is not already present, so it is never
	 * installed twice.
	 */
	@SuppressWarnings("WeakerAccess")
	public SparseTable(SparseTableModel sparseTableModel) {
		super(sparseTableModel, sparseTableModel);
		setUI( createTableUI() );
		setTableHeader( null );
		TableSetup.configure(this);
		MouseHandler mouseHandler = new MouseHandler( this );
		addMouseListener( mouseHandler );
		addMouseMotionListener( mouseHandler );
		if( !TableSupport.isInstalled( this ) ) {
			TableSupport.install( this );
		}
		addHierarchyBoundsListener( hierarchyListener );
	}

	/**
	 * Undoes the hierarchy listener registration made in the constructor and drops the quote
	 * listener, so later popups are not forwarded.
	 */
	public void dispose() {
		removeHierarchyBoundsListener( hierarchyListener );
		quoteListener = null;
	}

	/**
	 * Called from the constructor, so an override runs before the subclass's own field
	 * initialisers have run.
	 */
	protected SparseTableUI createTableUI() {
		return new SparseTableUI();
	}

	protected MousePress getPressEvent() {
		return pressEvent;
	}

	/**
	 * Empty hooks for subclasses, called from the private mouse handlers after the built-in
	 * handling.
	 */
	protected void onPress(MouseEvent evt) {
	}

	protected void onRelease(MouseEvent evt) {
	}

	protected void onDoubleClick(MouseEvent evt) {
	}

	protected void onSingleClick(MouseEvent evt) {
	}

	/**
	 * Enabling uses the application grid colour, and disabling restores the look-and-feel colour.
	 * Lines stay shown when they are shown by default, even with enabled false.
	 */
	public void setGridVisible( boolean enabled ) {
		setGridColor( enabled ? TableColors.GRID_COLOR : UIManager.getColor( GRID_COLOR_KEY ) );
		GridLines.setShown( this, enabled || GridLines.isDefaultShown() );
	}

	/**
	 * Fails with a ClassCastException if the model has been replaced by one that is not a
	 * SparseTableModel.
	 */
	public SparseTableModel getSparseModel() {
		return (SparseTableModel) getModel();
	}

	public void setLayoutMode( int mode ) {
		rowLayout.setMode( mode );
	}

	public void setLayoutLimit( int layoutLimit ) {
		rowLayout.setLimit( layoutLimit );
	}

	public void setRowHeightHint( int rowHeightHint ) {
		this.rowHeightHint = rowHeightHint;
	}

	public void setQuoteListener(QuoteListener quoteListener) {
		this.quoteListener = quoteListener;
	}

	private AppContext getAppContext() {
		return AppContext.getInstance();
	}

	/**
	 * Only the width comes from JTable; the row layout supplies the size based on its mode and
	 * limit.
	 */
	@Override
	public Dimension getPreferredScrollableViewportSize() {
		return rowLayout.getViewportSize( super.getPreferredScrollableViewportSize().width );
	}

	/**
	 * Cells for which the model supplies no renderer are drawn as plain text.
	 */
	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {
		TableCellRenderer renderer = getSparseModel().getCellRenderer( row, column );
		return renderer != null ? renderer : TextRenderer.INSTANCE;
	}

	/**
	 * Final and always null, so no subclass can make a cell editable.
	 */
	@Override
	public final TableCellEditor getCellEditor(int row, int column) {
		return null;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public boolean isSelectionEnabled() {
		return false;
	}

	/**
	 * View and model column indices are the same, because each row indexes its own cells.
	 */
	@Override
	public int convertColumnIndexToModel(int column) {
		return column;
	}

	/**
	 * Returns null when the pointer is over no cell, which suppresses the tooltip.
	 */
	@Override
	public String getToolTipText(MouseEvent event) {
		Column cell = getColumnForEvent( event );
		return cell == null ? null : getSparseModel().getToolTip( cell, event );
	}

	public void setHighlighted( boolean highlighted ) {
		this.highlighted = highlighted;
		HighlightSupport.setHighlighted( this, this.highlighted );
	}

	/**
	 * When the point lies below every row, a row of -1 reaches the model, which decides the
	 * result.
	 */
	public Column getColumnForPoint( Point location ) {
		int row = rowAtPoint( location );
		return getSparseModel().getCellAtOffset( row, location.x );
	}

	public Rectangle getCellRectAt( Point location, boolean align ) {
		int row = rowAtPoint( location );
		int column = getSparseModel().indexAtOffset( row, location.x );
		return getCellRect( row, column, align );
	}

	@Override
	public Rectangle getCellRect( int row, int column, boolean includeSpacing ) {
		boolean clipped = true;
		Rectangle cellRect = new Rectangle();
		if( row >= 0 ) {
			if( row < getRowCount() ) {
				cellRect.height = getRowHeight( row );
				cellRect.y = getSparseModel().rowOffset( row, super.getRowHeight() );
			} else {
				clipped = false;
				cellRect.y = getHeight();
			}
		} else {
			clipped = false;
		}
		if( column < 0 ) {
			clipped = false;
			if( !getComponentOrientation().isLeftToRight() ) {
				cellRect.x = getWidth();
			}
		} else if( column >= getSparseModel().getRowSize( row ) ) {
			clipped = false;
			if( getComponentOrientation().isLeftToRight() ) {
				cellRect.x = getWidth();
			}
		} else {
			Column cell;
			if( getComponentOrientation().isLeftToRight() ) {
				int i = 0;

				while( true ) {
					if( i >= column ) {
						break;
					}

					cell = getSparseModel().getCell( row, i );
					if( cell != null ) {
						cellRect.x += cell.getWidth() + getSparseModel().getColumnMargin();
					}
					++i;
				}
			} else {
				int size = getSparseModel().getRowSize( row );

				for( int i = size - 1; i > column; --i ) {
					cell = getSparseModel().getCell( row, i );
					if( cell != null ) {
						cellRect.x += cell.getWidth() + getSparseModel().getColumnMargin();
					}
				}
			}
			cell = getSparseModel().getCell( row, column );
			if( cell != null ) {
				cellRect.width = cell.getWidth() + getSparseModel().getColumnMargin();
			}
		}

		// a valid cell without spacing is shrunk by the row and column margins
		if( clipped && !includeSpacing ) {
			// The spacing is capped at the cell size so the width and height cannot go negative.
			// For example, width 52 with a column margin of 2 gives x + 1 and width 50.
			int spacingHeight = Math.min( getRowMargin(), cellRect.height );
			int spacingWidth = Math.min( getColumnModel().getColumnMargin(), cellRect.width );
			cellRect.setBounds( cellRect.x + spacingWidth / 2,
					cellRect.y + spacingHeight / 2,
					cellRect.width - spacingWidth,
					cellRect.height - spacingHeight );
		}

		return cellRect;
	}

	@Override
	public int getRowHeight(int row) {
		int rowHeight = getSparseModel().getRowHeight( row );
		return rowHeight > 0 ? rowHeight + getRowMargin() : super.getRowHeight();
	}

	/**
	 * Measures every column, which may widen it, and keeps the tallest row height. The model
	 * receives that full height as its only row, while the table's uniform height loses the
	 * padding: 24 becomes 14, but 8 stays 8. Failures are logged and not rethrown.
	 */
	public void updateRowHeight() {
		try {
			if( getRowCount() > 1 ) {
				getSparseModel().rebuild();
			}

			Columns columns = getSparseModel().getLayout().getColumns();
			int rowHeight = 0;

			Dimension columnSize;
			for( int i = 0; i < columns.size(); ++i ) {
				columnSize = measureColumn( (Column) columns.get( i ) );
				rowHeight = Math.max( rowHeightFor( columnSize ), rowHeight );
			}

			ArrayList<Integer> rowHeights = new ArrayList<>( 1 );
			rowHeights.add( rowHeight );
			int height = rowHeight > ROW_PADDING ? rowHeight - ROW_PADDING : rowHeight;
			setRowHeight( height );
			getSparseModel().setRowHeights( rowHeights );
			// Clearing the fixed preferred size makes getPreferredSize compute a fresh value from
			// the new rows.
			setPreferredSize( null );
			setPreferredScrollableViewportSize( getPreferredSize() );
			rowLayout.setMode( 1 );
			rowLayout.setLimit( 1 );
			rowLayout.update();
		} catch( Exception e ) {
			AppUtil.logError( e );
		}

	}

	/**
	 * Greedy wrapping: each column's width plus the margin is added to the current row until the
	 * next column would reach the viewport width. For example, with a viewport of 300, a margin of
	 * 2 and widths 100, 120 and 90, the first row holds 224, and 224 + 92 = 316 starts a second
	 * row. The currentRowWidth check always places the first column of a row, even when it is
	 * wider than the viewport.
	 */
	public void fitColumnWidths() {
		try {
			JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass( JScrollPane.class, this );
			int width = 0;
			boolean verticalScrollVisible = false;
			if( pane == null ) {
				width = getWidth();
			} else {
				width = pane.getViewport().getWidth();
				verticalScrollVisible = pane.getVerticalScrollBar().isVisible();
			}

			if( width < MIN_VIEWPORT_WIDTH ) {
				return;
			}

			List<Dimension> sizes = new ArrayList<>();
			Columns columns = getSparseModel().getLayout().getColumns();

			// Columns are measured before wrapping because measureColumn can widen a column, and
			// the wrap loop reads the widened width.
			for( int i = 0; i < columns.size(); ++i ) {
				Dimension columnSize = measureColumn( (Column) columns.get( i ) );
				sizes.add( columnSize );
			}

			List<List<Column>> newCellList = new ArrayList<>();
			List<Integer> rowHeightList = new ArrayList<>();
			int columnMargin = getSparseModel().getColumnMargin();
			int currentRow = 0;
			int currentRowWidth = 0;

			for( int cellIndex = 0; cellIndex < columns.size(); ++cellIndex ) {
				Column column = (Column) columns.get( cellIndex );
				int columnWidth = column.getWidth();
				int totalWidth = columnWidth + columnMargin;
				// only the first row may extend under a visible vertical scroll bar
				int scrollOffset = 0;
				if( currentRow == 0 ) {
					scrollOffset = verticalScrollVisible ? pane.getVerticalScrollBar().getWidth() : 0;
				}
				if( currentRowWidth != 0 && currentRowWidth + totalWidth >= width + scrollOffset ) {
					++currentRow;
					currentRowWidth = totalWidth;
				} else {
					currentRowWidth += totalWidth;
				}

				// Rows are only ever appended in order, so a new row's index always equals the
				// current list size.
				if( currentRow >= newCellList.size() ) {
					newCellList.add( currentRow, new ArrayList<>() );
				}

				newCellList.get( currentRow ).add( column );
				if( currentRow >= rowHeightList.size() ) {
					rowHeightList.add( currentRow, 0 );
				}

				int colHeight = rowHeightFor( sizes.get( cellIndex ) );
				rowHeightList.set( currentRow, Math.max( rowHeightList.get( currentRow ), colHeight ) );
			}

			// The structure change is fired after setData so the table reads the new row sizes and
			// heights.
			getSparseModel().setData( newCellList, rowHeightList );
			getSparseModel().fireTableStructureChanged();
			setPreferredSize( null );
			setPreferredScrollableViewportSize( getPreferredSize() );
			setLayoutMode( newCellList.size() );
			setLayoutLimit( newCellList.size() );
			rowLayout.update();
		} catch( Exception e ) {
			AppUtil.logError( e );
		}

	}

	/**
	 * Widens the column to at least 60 plus the padding and never narrows it. A preferred width of
	 * 45 sets the column to 70 unless it is already wider. The returned size is the unpadded
	 * preferred size, whose height the callers use.
	 */
	private Dimension measureColumn(Column column) {
		Dimension columnSize = getSparseModel().getPreferredSize( this, column );
		int cellWidth = Math.max( columnSize.width, 60 );
		cellWidth += ROW_PADDING;
		if( cellWidth > column.getWidth() ) {
			column.setWidth( cellWidth );
		}

		return columnSize;
	}

	/**
	 * On high-DPI settings a hint is used as it is. Otherwise a hint is scaled by the base font
	 * size over 13, so a hint of 20 with a 16-point font gives (int) 24.6 = 24. Heights below the
	 * padding fall back to the hint or to the table row height minus its margin.
	 */
	private int rowHeightFor(Dimension dimension) {
		boolean hdpi = AppContext.getInstance().getSettings().isHighDpi();
		int dimensionHeight;
		if( hdpi ) {
			if( this.rowHeightHint > 0 ) {
				dimensionHeight = this.rowHeightHint;
			} else {
				dimensionHeight = dimension.height;
			}
		} else if( this.rowHeightHint > 0 ) {
			double stretch = 1.0D * getAppContext().getBaseFont().getSize() / 13.0D;
			dimensionHeight = (int) (this.rowHeightHint * stretch);
		} else {
			dimensionHeight = dimension.height;
		}

		if( dimensionHeight < ROW_PADDING ) {
			dimensionHeight = this.rowHeightHint > 0 ? this.rowHeightHint : getRowHeight() - getRowMargin();
		}

		return dimensionHeight;
	}

	private boolean hasMultiRowSelection() {
		return getSelectedRowCount() > 1;
	}

	/**
	 * The popup trigger is checked here and again on release because platforms differ on which
	 * event carries it. An existing multi-row selection is kept when the popup opens. The press is
	 * recorded for every button.
	 */
	private final void onMousePressed(MouseEvent evt) {
		if( evt.isPopupTrigger() ) {
			if( !this.hasMultiRowSelection() ) this.selectAtPoint( evt );
			this.forwardToQuoteListener( evt );
		} else if( SwingUtilities.isLeftMouseButton( evt ) ) {
			this.checkPopupHit( evt );
			this.onPress( evt );
		}

		this.pressEvent = new MousePress( evt );
	}

	/**
	 * A release counts as a click only when the recorded press says so. The press is cleared
	 * afterwards so a stray later release is not treated as a click.
	 */
	private final void onMouseReleased(MouseEvent evt) {
		if( evt.isPopupTrigger() ) {
			if( !this.hasMultiRowSelection() ) this.selectAtPoint( evt );
			this.forwardToQuoteListener( evt );
		} else if( SwingUtilities.isLeftMouseButton( evt ) ) {
			this.checkDragHit( evt );
			this.onRelease( evt );
		}

		if( this.pressEvent != null && this.pressEvent.isClick( evt ) ) {
			this.handleClick( evt, false );
		}

		this.pressEvent = null;
	}

	/**
	 * A row or column index of -1 leaves the existing selection on that axis unchanged. The column
	 * index is the cell's index within its row.
	 */
	public void selectAtPoint(MouseEvent event) {
		int row = rowAtPoint( event.getPoint() );
		int col = getSparseModel().indexAtOffset( row, event.getPoint().x );
		requestFocus();
		if( row != -1 ) setRowSelectionInterval( row, row );
		if( col != -1 ) setColumnSelectionInterval( col, col );
	}

	private void ensureColumnHit(MouseEvent event) {
		Column cell = getColumnForPoint( event.getPoint() );
		if( cell == null ) {
		}
	}

	private void onMouseMoved(MouseEvent event) {
	}

	/**
	 * A left double click runs the double-click hook. A left single click first lets the model
	 * handle the cell and then runs the single-click hook. The right-button state is read from the
	 * event itself.
	 */
	private void handleClick(MouseEvent evt, boolean right) {
		if( SwingUtilities.isLeftMouseButton( evt ) ) {
			if( evt.getClickCount() == 2 ) {
				this.checkConsumedHit( evt );
				this.onDoubleClick( evt );
			} else {
				this.onColumnClick( evt );
				this.onSingleClick( evt );
			}
		}

		right = SwingUtilities.isRightMouseButton( evt );
		if( right && evt.getClickCount() == 1 ) {
			this.checkSelectHit( evt );
		}

	}

	public final Column getColumnForEvent(MouseEvent evt) {
		return this.getColumnForPoint( evt.getPoint() );
	}

	@Override
	public int rowAtPoint(Point p) {
		// Rows differ in height, so the row is found from the model's offsets, not the uniform height.
		for( int row = 0; p.y >= 0 && row < getRowCount(); ++row ) {
			if( p.y < getSparseModel().rowOffset( row + 1, super.getRowHeight() ) ) return row;
		}
		return -1;
	}

	@Override
	public int columnAtPoint(Point p) {
		int row = rowAtPoint( p );
		return getSparseModel().indexAtOffset( row, p.x );
	}

	/**
	 * Only clicks that land on a cell reach the model.
	 */
	private final void onColumnClick(MouseEvent evt) {
		Column column = this.getColumnForPoint( evt.getPoint() );
		if( column == null ) {
		} else {
			getSparseModel().handleClick( column, evt );
		}
	}

	private final void checkConsumedHit(MouseEvent evt) {
		if( evt.isConsumed() ) {
		} else {
			Column column = this.getColumnForEvent( evt );
			if( column == null ) {
			}
		}
	}

	private final void checkSelectHit(MouseEvent evt) {
		Column column = this.getColumnForEvent( evt );
		if( column == null ) {
		}
	}

	private final void checkPopupHit(MouseEvent evt) {
		Column column = this.getColumnForEvent( evt );
		if( column == null ) {
		}
	}

	private final void checkDragHit(MouseEvent evt) {
		Column column = this.getColumnForEvent( evt );
		if( column == null ) {
		}
	}

	/**
	 * Protected so subclasses can redirect popup events; nothing is forwarded while no listener is
	 * set.
	 */
	protected void forwardToQuoteListener(MouseEvent evt) {
		if( this.quoteListener != null ) {
			this.quoteListener.onPopup( evt );
		}
	}

	/**
	 * Static accessors for package classes that need this table's dialog window, saved sizes and
	 * refresh task.
	 */
	static Window getDialogWindow(SparseTable table) {
		return table.dialogWindow;
	}

	static Window setDialogWindow(SparseTable table, Window dialogWindow) {
		table.dialogWindow = dialogWindow;
		return dialogWindow;
	}

	static Dimension getSavedSize(SparseTable table) {
		return table.savedSize;
	}

	static Dimension setSavedSize(SparseTable table, Dimension savedSize) {
		table.savedSize = savedSize;
		return savedSize;
	}

	static Dimension getSavedPreferredSize(SparseTable table) {
		return table.savedPreferredSize;
	}

	static Dimension setSavedPreferredSize(SparseTable table, Dimension savedPreferredSize) {
		table.savedPreferredSize = savedPreferredSize;
		return savedPreferredSize;
	}

	static Runnable getRefreshTask(SparseTable table) {
		return table.refreshTask;
	}

	/**
	 * Routes mouse events from package classes into the private handlers above.
	 */
	static void pressFromOuter(SparseTable table, MouseEvent evt) {
		table.onMousePressed(evt);
	}

	static void releaseFromOuter(SparseTable table, MouseEvent evt) {
		table.onMouseReleased(evt);
	}

	static void moveFromOuter(SparseTable table, MouseEvent evt) {
		table.onMouseMoved(evt);
	}

	static void ensureHitFromOuter(SparseTable table, MouseEvent evt) {
		table.ensureColumnHit(evt);
	}

}
