/*
 * Base table column with an id and position fixed at construction, a width of 90 by default,
 * optional colours, and a header tag, tooltip and alignment. Subclasses override getValue to
 * supply the cell value, which feeds the default rendering, sorting and text. The BaseRowTable
 * hooks forward to the simpler methods, which subclasses can override.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.DataRow;

import jcolumn.sort.SortContext;

import jtable.basic.BasicTable;
import jtable.basic.IColumn;
import jtable.row.BaseRowTable;

/** A table column: id, width, header tag, tooltip and the value it takes from a row. */
public class Column implements IColumn {
	/**
	 * One shared renderer instance serves every column that does not override getRenderer.
	 */
	private static final TableCellRenderer RENDERER = new DefaultTableCellRenderer();
	private final int id;
	private final int position;
	private int width = 90;
	private Color foreground;
	private Color background;
	protected String tag;
	protected String tooltip;
	protected int m_alignment = SwingConstants.LEFT;

	public Column(int id, int position) {
		this.id = id;
		this.position = position;
	}

	public static AppContext getAppContext() {
		return AppContext.getInstance();
	}

	/** Called once by the layout that holds the column; subclasses set their tag and tooltip. */
	public void init(AppContext appContext, Layout layout, int id) {
	}

	public int getId() {
		return id;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * The key is the tag itself, so it stays null until a subclass or setTag sets it.
	 */
	public String getKey() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public void alignment(int alignment) {
		m_alignment = alignment;
	}

	public void width(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * Sets the same field as width(int).
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public String getHeaderText() {
		// An unset tag shows as an empty header rather than null.
		return tag == null ? "" : tag;
	}

	public String getHeaderText(BasicTable table) {
		return getHeaderText();
	}

	public String getTooltip(BasicTable table, Object row, MouseEvent e) {
		return tooltip;
	}

	public Object getValue(DataRow row) {
		return null;
	}

	public boolean isRequired() {
		return false;
	}

	/** Sorts rows by the column's value, ascending, rows without one last. */
	public Comparator getComparator(SortContext sorter) {
		// getValue must return mutually comparable values for this to sort; nulls go after all
		// values, so 3, null, 1 sorts as 1, 3, null.
		return Comparator.comparing((DataRow r) -> (Comparable) getValue(r), Comparator.nullsLast(Comparator.naturalOrder()));
	}

	public TableCellRenderer getRenderer(BaseRowTable table) {
		return RENDERER;
	}

	/** Shows the column's value of the row in the renderer component. */
	public void prepareRenderer(BaseRowTable table, ClientContext row, Component c, boolean isSelected, boolean hasFocus) {
		if (c instanceof JLabel) {
			// A null row and a null value both render as an empty string.
			Object value = row == null ? null : getValue(row);
			((JLabel) c).setText(value == null ? "" : value.toString());
			((JLabel) c).setHorizontalAlignment(m_alignment);
		}
		// Colours apply only to unselected cells, so the table's selection colours still show.
		if (foreground != null && !isSelected) c.setForeground(foreground);
		if (background != null && !isSelected) c.setBackground(background);
	}

	public String getToolTip(BaseRowTable table, ClientContext row, MouseEvent e) {
		// Passes a null table, so an override of getTooltip reached this way cannot rely on its
		// table argument.
		return getTooltip(null, row, e);
	}

	public void handleClick(BaseRowTable table, ClientContext row, MouseEvent e) {
	}
}
