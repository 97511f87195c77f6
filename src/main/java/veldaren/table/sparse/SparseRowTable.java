package veldaren.table.sparse;

import java.awt.Color;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.ClientContext;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.ColumnTableModel;
import jtable.basic.RowConfig;
import jtable.basic.RowHandler;
import jtable.row.BaseRowTable;

/**
 * Row table configuration for sparse tables, holding the context and the
 * table it is shown in.
 */
public class SparseRowTable extends BaseRowTable implements ColumnTableModel {

	private ClientContext context;

	public ClientContext getContext() {
		return context;
	}

	public JTable getTable() {
		return table;
	}

	public void setContext(ClientContext context) {
		this.context = context;
	}

	public void setTable(JTable table) {
		this.table = table;
	}

	private JTable table;

	private static final String name = "Sparse";
	/**
	 * Built once per instance, and buildLayout hands back this same object on every call.
	 */
	private final Layout layout = new Layout(name);
	
	@Override
	public boolean isFixed() { return false; }
	
	@Override
	protected RowHandler createRowHandler() {
		return new SparseRowHandler(this, null);
	}	
	
	@Override
	public Layout buildLayout() {
		return layout;
	}

	/** The row's cells are the columns the layout's groups provide. */
	@Override
	public List getColumns() {
		return getProvidedColumns();
	}

	public TableCellRenderer getRenderer(int row, int col) {
		return ((Column) getColumns().get(col)).getRenderer(this);
	}

    /**
     * this method should return the same color passed it, but you can use it
     *  for give different behaviors
     */
    public Color filterColor(Color color) 
    {
        return color;
    }	
    
	@Override
	public void dispose() {
		// The table reference is dropped before the base class is disposed.
		table = null;
		super.dispose();
	}
	
	/**
	 * @param index index of the column
	 * @param row row of the column
	 * @param rowContext context of the row
	 * @return the column at <code>index</code>
	 */
	@Override
	public Column createColumn(int index, int row, ClientContext rowContext) {
		// The row and rowContext are ignored, so every row gets the same column object for a given
		// index.
		return (Column) getColumns().get(index);
	}
	
	public SparseRowTable() {
		super(false);
		setRowConfig(new RowConfig());
	}

	/** Gives the row handler access to the context. */
	static ClientContext getContextOf(SparseRowTable row) {
		return row.context;
	}
}
