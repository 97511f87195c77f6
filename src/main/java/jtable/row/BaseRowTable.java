/*
 * A table model base that maps view rows to ClientRow objects and adds expand and collapse, layout
 * rules, fonts and selection on top of the inherited row model. The constructor subscribes a
 * UiConfigListener to the application UI config. Dispose removes that listener unless the table is
 * a ReusableTable marked as reused, then tears down the layout rule, row layout, row store and
 * selection model. Row queries (find, filter, collect, sum) walk rows by view index through
 * getRowAt. Subclasses supply buildLayout and createColumn, and prepareCell builds a column for
 * each cell before rendering it. The row layout exists only after initRowLayout, so calls that
 * depend on it check for null first.
 */
package jtable.row;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ChangeListener;

import jalrotor.Account;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.ClientRow;
import jclient.ContractDetails;
import jclient.ReusableTable;
import jclient.RowCommand;
import jclient.RowElement;
import jclient.RowList;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.IColumn;
import jtable.expandable.MarkerCellRenderer;
import jtable.jtsrow.RowData;
import jtable.jtsrow.RowTableModel;
import jtable.layout.RowConsumer;
import jtable.layout.RowPredicate;
import jtable.layout.RowValue;

import jutils.AppUtil;

import trader.common.IdList;
import trader.common.data.table.ContractFilter;
import trader.common.data.table.IdFilter;
import trader.common.data.table.RowFilter;
import trader.common.data.table.RowVisitor;
import trader.common.layoutrule.LayoutRule;

public abstract class BaseRowTable extends RowTableModel implements jtable.basic.RowModel, jtable.layout.RowQuery, jtable.active.SelectionAware {
	/**
	 * Table-wide expand state; selectionChanged forwards selection ranges only while it is true.
	 */
	private boolean expanded;
	private Font baseFont;
	/**
	 * Null means no row-specific size; otherwise it is derived from baseFont at the size given to
	 * setRowFontSize.
	 */
	private Font rowFont = null;
	private LayoutRule layoutRule;
	/**
	 * Final so that dispose removes the same instance the constructor registered.
	 */
	private final ChangeListener uiConfigListener; 
	private RowLayout rowLayout;
	private final RowStore rowStore = new RowStore( this);
	/**
	 * Last JTable passed to selectionChanged; dispose clears it, and package helpers read it
	 * through tableOf.
	 */
	private JTable table;
	private final RowSelectionModel selectionModel = new RowSelectionModel( this);

	public boolean isExpanded() {
		return expanded;
	}

	public Font getBaseFont() {
		return baseFont;
	}

	public Font getRowFont() {
		return rowFont;
	}

	public RowStore getRowStore() {
		return rowStore;
	}

    /**
     * Returns null here; the method is not final, so a subclass can supply an account.
     */
    public Account getAccount() {
        return null;
    }

    public RowSelectionModel getSelectionModel() {
		return selectionModel;
	}

	protected RowLayout getRowLayout() {
		return rowLayout;
	}
	public LayoutRule getLayoutRule() {
        return layoutRule;
    }
	public static AppContext appContext() {
		return AppContext.getInstance();
	}

	public abstract Layout buildLayout();

	public BaseRowTable(boolean expanded) {
		super(null);
		this.expanded = expanded;

		this.uiConfigListener = new UiConfigListener(this);
		BaseRowTable.appContext().getConfig().getUiConfig().addChangeListener( uiConfigListener);
	}

    /**
     * Re-derives an existing row font in the new base font's style, keeping its size; with no row
     * font set, only the base font changes.
     */
    public void setBaseFont( Font font) {
		this.baseFont = font;
		if (rowFont != null) {
            rowFont = baseFont.deriveFont( baseFont.getStyle(), rowFont.getSize());
        }
	}

	protected void initRowLayout() {
		this.rowLayout = new RowLayout(this);
	}
	/**
	 * Idempotent: creates the rule once and keeps any existing one.
	 */
	public void initLayoutRule() {
		this.layoutRule = this.layoutRule != null ? this.layoutRule : LayoutRule.create( this);
	}
	public void refreshLayoutRule() {
	    if (this.layoutRule == null) {
	        return;
	    }
	    this.layoutRule.refresh();
	}
    public List getRows(ClientRow curRow) {
		return null;
	}

	protected void applyLayoutRule() {
	    if (this.layoutRule == null) {
	        return;
	    }
		this.layoutRule.apply();
	}

	protected void onUiConfigChanged() {
		fireTableDataChanged();
	}

	/**
	 * Skips positions whose row is null; collectIds and forEachRowOf follow the same pattern.
	 */
	public void forEachRow(RowCommand command) {
		for (int i = 0, n = getRowCount(); i < n; i++) {
			ClientRow row = getRowAt(i);
			if (row != null) {
                command.execute( row);
            }
		}
	}

    /**
     * Retrieve row of my table at specified position
     * @param row of my table
     */
    public final ClientRow getRowAt(int row) {
        // Passes -1 as the column, so the lookup is by row alone.
        return (ClientRow) super.getRowData(row, -1);
    }

    public ClientRow getRowAt(int viewRow, int viewCol) {
        return (ClientRow) super.getRowData(viewRow, viewCol);
    }

    public final ClientRow[] getRowsAt(int[] rowRows) {
        // Null input gives an empty array, not null. Positions map one to one, so a null row stays
        // null in the result.
        if (rowRows == null) return new ClientRow[0];
        ClientRow[] res = new ClientRow[rowRows.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = getRowAt(rowRows[i]);
        }

        return res;
    }

	public void copyRowsTo(RowList rows) {
        rows.addAll(getRowList().getRows());
    }

	public void collectIds(IdList ids) {
		for (int i = 0, n = getRowCount(); i < n; i++) {
			ClientRow row = getRowAt(i);
			if (row != null) {
                ids.add( row.getId());
            }
		}
	}
	public void forEachRowOf(RowVisitor whenFound) {
		for (int i = 0, n = getRowCount(); i < n; i++) {
			ClientRow row = getRowAt(i);
			if (row != null) {
				whenFound.visit( row);
			}
		}
	}
	/**
	 * Unlike forEachRow, null rows are passed to the filter. The return follows List.toArray: if
	 * two rows pass and result is a zero-length ClientRow[], a new two-element array comes back.
	 */
	public Object[] filterRows(RowFilter filter, Object[] result) {
		List temp = new ArrayList();
		for (int i = 0, n = getRowCount(); i < n; i++) {
			ClientRow row = getRowAt(i);
			if (filter.accept(row)) {
				temp.add(row);
			}
		}
		return temp.toArray(result);
	}

	/**
	 * Both checks return on the first match that findRow finds in view order.
	 */
	public boolean hasRow(ContractDetails cd ) {
		return findRow(new ContractFilter( cd)) != null;
	}

	public boolean hasRowWithId(int dbId) {
		return findRow(new IdFilter( dbId )) != null;
	}

	/**
	 * Compares elements by identity, not equals, and returns the first matching view index or -1.
	 */
	public int indexOfElement(RowElement el) {
		for (int i = 0; i < getRowCount(); i++) {
			RowElement rowEl = getRowAt(i).getElement();
			if (el == rowEl) {
				return i;
            }
		}

		return -1;
	}

	public ClientRow findRow(RowFilter filter) {
		ClientRow result = null;

		for (int i = 0, n = getRowCount(); i < n; i++) {
			ClientRow row = getRowAt(i);
			if (filter.accept(row)) {
				result = row;
				break;
			}
		}
		return result;
	}

	public void forEachMatch(RowConsumer consumer, RowPredicate predicate) {
		for (int i = 0; i < getRowCount(); i++) {
			ClientRow row = getRowAt(i);
			if (predicate.test(row)) {
				consumer.accept(row);
			}
		}
	}

	/**
	 * With expandedScope and a TreeRows row list, rows come from listRows(true); otherwise from
	 * getRows of the row list rather than by view index. Values equal to Double.MAX_VALUE are
	 * skipped, so values 2.0, MAX_VALUE and 3.5 sum to 5.5; no matches gives 0.0.
	 */
	public double sumMatching( RowValue getValue, RowPredicate fltr, boolean expandedScope) {
        double result = 0.0;
        List source = expandedScope && getRowList() instanceof TreeRows ?
                ((TreeRows) getRowList()).listRows(true) : getRowList().getRows();
        for (int i = 0; i < source.size(); i++) {
            ClientRow row = (ClientRow) source.get(i);

            if (fltr.test(row)) {
				double value = getValue.valueOf( row);
				if (value != Double.MAX_VALUE) {
					result += value;
				}
			}
		}

		return result;
	}
	public final void setExpanded(boolean expanded) {
		// Checks whether the flag really changes before overwriting it. The row layout is told the
		// state on every call, but ExpandNotifier runs through AppUtil.execute only on a change
		// from false to true.
		boolean expChanged = this.expanded != expanded;
		this.expanded = expanded;
		if (rowLayout != null) {
			rowLayout.setExpanded(this.expanded);
		}
		if (expanded) {
			if (expChanged) {
				AppUtil.execute( new ExpandNotifier( this));
			}
		}
	}
	/**
	 * Expands the rows first, then the layout, then sets the flag; collapseAll does the layout
	 * first and the rows afterwards.
	 */
	public void expandAll() {
		for (int i = 0; i < getRowCount(); i++) {
			ClientRow lrow = getRowAt(i);
			if (lrow != null) {
                lrow.expand();
			}
		}
		if (this.rowLayout != null) {
			this.rowLayout.expandAll();
		}
		setExpanded(true);
	}

	public void collapseAll() {
		if (this.rowLayout != null) {
			this.rowLayout.collapseAll();
		}
		for (int i = 0; i < getRowCount(); i++) {
			ClientRow lrow = getRowAt(i);
			if (lrow != null) {
                lrow.collapse();
			}
		}
		setExpanded(false);
	}
	/**
	 * Acts only when curExp differs from the current flag, so repeating a call with the same value
	 * does nothing.
	 */
	public void refreshExpanded(boolean curExp) {
		if (curExp) {
			if (!isExpanded()) {
				expandAll();
			}
		} else {
			if (isExpanded()) {
				collapseAll();
			}
		}
	}

	/**
	 * Does nothing until initRowLayout has run.
	 */
	public void attachRow(ClientRow lrow) {
		if (rowLayout == null) {
            return;
        }
		rowLayout.attachRow(lrow);
	}
	protected void resetLayout() {
        if (rowLayout == null) {
            return;
        }
		rowLayout.reset();
	}
	
	@Override
	public void dispose() {
	    // Order matters here: drop the table reference, dispose the layout rule, unsubscribe,
	    // collapse while rowLayout still exists, then dispose the layout, store and selection
	    // model before the parent.
	    table = null;
	    if (layoutRule != null) {
	    	layoutRule.dispose();
	    	layoutRule = null;
	    }

	    // A reused table keeps its listener, so the same instance goes on receiving UI config
	    // changes.
	    if (!(this instanceof ReusableTable) || !((ReusableTable) this).isReused()) {
	    	BaseRowTable.appContext().getConfig().getUiConfig().removeChangeListener( uiConfigListener);
	    }

	    collapseAll();

	    if (rowLayout != null) {
	    	rowLayout.collapseAll();
	    	rowLayout.dispose();
	    	rowLayout = null;
	    }

	    rowStore.dispose();
	    selectionModel.dispose();

	    super.dispose();
	}
	@Override
	public void prepareComponent(Component comp, int row, int col, boolean isSelected) {
		// Sets the application table font before the parent prepares the component, so the parent
		// can still change it.
		comp.setFont(appContext().getTableFont());
		super.prepareComponent(comp, row, col, isSelected);
	}

	@Override
	public final void prepareCell(JTable table, Component c, int row, int col, boolean checkLocking, boolean isAccounted) {
		ClientRow rowData = getRowAt(row, col);
		Column column = createColumn( col, row, rowData);
		renderCell(table, c, rowData, column, row, col, checkLocking, isAccounted);
	}
	public void renderCell(JTable table, Component c, ClientRow rowData, Column column, int row, int col, boolean checkLocking, boolean isAccounted) {
		// With null row data the row is not rendered, but decorate still runs.
		if (rowData != null) {
			rowData.render(this, column, c, checkLocking, isAccounted);
		}
		decorate( table, c);
	}
	protected boolean renderMarkedRow(Component c, ClientRow rowData, int row, int col, boolean isSelected) {
		return MarkerCellRenderer.renderAlternatingRow( this, c, rowData, row, col, isSelected);
	}
	/**
	 * -1 clears the row font. Any other size needs baseFont to be set first, because it is derived
	 * from that font.
	 */
	public void setRowFontSize(int rowFontSize) {
		if (rowFontSize == -1) {
			rowFont = null;
		} else {
			rowFont = baseFont.deriveFont( baseFont.getStyle(), rowFontSize);
		}
	}
    /**
     * Stores the JTable for tableOf; selection ranges reach the selection model only while
     * expanded.
     */
    public void selectionChanged(JTable table, int fromIndex, int toIndex) {
		this.table = table;
		if (expanded) {
			selectionModel.selectionChanged(fromIndex, toIndex);
		}
    }
    /**
     * Builds a column without row data; getColumnAt goes through here.
     */
    public final Column columnAt(int col, int row) {
    	return createColumn(col, row, null);
    }

	public abstract Column createColumn(int col, int row, ClientContext rowData);

	@Override
	public RowData getRowData(int row, int col) {
		return getRowAt(row, col);
	}

	@Override
	public IColumn getColumnAt(int col, int row) {
		return columnAt(col, row);
	}

	@Override
	public Object getRowObject(int row, int col) {
		return getRowAt(row, col);
	}

	// gives the package helpers access to the attached table
	static JTable tableOf(BaseRowTable owner) {
		return owner.table;
	}
}
