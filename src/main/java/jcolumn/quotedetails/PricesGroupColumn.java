package jcolumn.quotedetails;

import feature.indicator.quotedetail.IndicatorIcon;

import generictick.TickType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.ContractDetails;
import jclient.ContractRow;
import jclient.DataRow;
import jclient.TopView;

import jcolumn.Column;
import jcolumn.ColumnCategory;
import jcolumn.Columns;
import jcolumn.Layout;

import jtable.basic.BasicTable;
import jtable.row.BaseRowTable;

import jutils.AppUtil;

import trader.common.tag.MenuTag;

import veldaren.table.sparse.AggregateCellRenderer;
import veldaren.table.sparse.SparseTable;
import veldaren.table.sparse.SparseRowTable;

/**
 * A quote-details cell: a group of sub-columns of the row contract's market data, rendered together
 * into one AggregateCellRenderer, with an optional indicator icon at the cell's left.
 */
public abstract class PricesGroupColumn extends Column implements ColumnsProvider {
    /** The candle colour of the high/low indicators. */
    protected static final Color HILO_CANDLE = Color.GRAY;
    private final AggregateCellRenderer renderer = new AggregateCellRenderer();
    private final Columns subColumns = new Columns();

    protected PricesGroupColumn(int id, int position, ColumnCategory category) {
        super(id, position);
    }

    protected void setDefaultWidth(int width) {
        setWidth(width);
    }

    /** The layout's init step; the group columns build their sub-columns in it. */
    @Override
    public void init(AppContext context, Layout layout, int position) {
        initColumn(context, layout, position);
    }

    public void initColumn(AppContext context, Layout layout, int position) {
    }

    protected void setSubColumnIds(Integer[] ids) {
        subColumns.clear();
        for (Integer id : ids) {
            subColumns.add(new QuoteColumn(id));
        }
    }

    public Columns getSubColumns() {
        return subColumns;
    }

    public Columns getColumns() {
        return subColumns;
    }

    public Column getSubColumn(int id) {
        for (Column c : subColumns) {
            if (c.getId() == id) return c;
        }
        return null;
    }

    protected TickType[] getTickTypes() {
        return new TickType[0];
    }

    public abstract void renderCell(BasicTable table, Object row, Component component, boolean isSelected, boolean hasFocus);

    public void onClick(BasicTable table, Object row, MouseEvent e) {
    }

    /** Fills the indicator from the contract's market data; false leaves it empty. */
    protected boolean fillChartData(IndicatorIcon icon, ContractDetails details, TopView view) {
        return false;
    }

    @Override
    public TableCellRenderer getRenderer(BaseRowTable table) {
        return renderer;
    }

    @Override
    public void prepareRenderer(BaseRowTable table, ClientContext row, Component c, boolean isSelected, boolean hasFocus) {
        renderCell(tableOf(table), row, c, isSelected, hasFocus);
    }

    @Override
    public String getToolTip(BaseRowTable table, ClientContext row, MouseEvent e) {
        return getTooltip(tableOf(table), row, e);
    }

    @Override
    public void handleClick(BaseRowTable table, ClientContext row, MouseEvent e) {
        onClick(tableOf(table), row, e);
    }

    private static BasicTable tableOf(BaseRowTable table) {
        return (BasicTable) ((SparseRowTable) table).getTable();
    }

    /** The sub-columns' rendered components that are not null, or null without a row. */
    protected List collectRenderers(BasicTable table, Object row, List columns, Component component,
            boolean isSelected, boolean hasFocus) {
        if (row == null) return null;
        SparseRowTable model = ((SparseTable) table).getSparseModel().getRowTable();
        List list = new ArrayList();
        for (Object column : columns) {
            // the row table holds the context as its only row
            Component c = ((AggregateCellRenderer) component).renderCell(table, model, 0, (Column) column, isSelected, hasFocus);
            if (c != null) list.add(c);
        }
        return list;
    }

    protected void renderSubColumns(BasicTable table, Object row, List columns, Component component,
            boolean isSelected, boolean hasFocus) {
        List list = collectRenderers(table, row, columns, component, isSelected, hasFocus);
        if (list == null) return;
        for (Object c : list) {
            ((AggregateCellRenderer) component).addComponent((Component) c);
        }
    }

    /**
     * Adds the indicator, width wide and inset from the top and bottom of the cell's row; without
     * data it is filled with the cell's background, so the cell keeps its layout.
     */
    protected void renderIndicator(BasicTable table, Object row, Component component, IndicatorIcon icon, int inset, int width) {
        if (!(row instanceof ContractRow)) return;
        int height = table.getRowHeight(((SparseTable) table).getSparseModel().rowIndexOf(this));
        Dimension d = new Dimension(width, Math.max(1, height - 2 * inset));
        boolean filled = fillChartData(icon, ((ContractRow) row).getDetails(), TopView.REGULAR);
        ((AggregateCellRenderer) component).addIcon(filled ? icon.getIcon(d) : icon.getFilledIcon(d, component.getBackground()));
    }

    /** Whether the event is over the indicator: the strip at the cell's left that renderIndicator fills. */
    protected boolean isOverIndicator(BasicTable table, Object row, MouseEvent e, IndicatorIcon icon, int inset, int width,
            boolean includeSpacing) {
        Rectangle r = ((SparseTable) table).getCellRectAt(e.getPoint(), includeSpacing);
        int x = e.getX() - r.x;
        int y = e.getY() - r.y;
        return x >= 0 && x < inset + width && y >= inset && y < r.height - inset;
    }

    protected String getIndicatorTooltip(BasicTable table, Object row, MouseEvent e, IndicatorIcon icon, MenuTag tag) {
        return tag.getText() + "\n" + describe((DataRow) row, "\n");
    }

    /** The indicator takes a click on it. */
    protected void handleIndicatorClick(BasicTable table, Object row, MouseEvent e, IndicatorIcon icon, int inset, int width) {
        if (isOverIndicator(table, row, e, icon, inset, width, false)) e.consume();
    }

    /** The sub-columns' headers and values of the table's row, a line each. */
    protected String getSubColumnsText(BasicTable table) {
        return describe(((SparseTable) table).getSparseModel().getContext(), "<br>");
    }

    private String describe(DataRow row, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Column c : subColumns) {
            if (sb.length() > 0) sb.append(separator);
            sb.append(c.getHeaderText()).append(": ").append(row == null ? "" : AppUtil.toText(c.getValue(row)));
        }
        return sb.toString();
    }

    /** Captions the cell with the tag's text. */
    protected void applyTag(Component component, MenuTag tag) {
        ((AggregateCellRenderer) component).addLabel(tag.getText());
    }

    protected static void appendLine(StringBuilder sb, String text) {
        appendText(sb, text, true);
    }

    /** Appends non-empty text to an HTML tooltip, on a new line when asked. */
    protected static void appendText(StringBuilder sb, String text, boolean newLine) {
        if (AppUtil.isEmpty(text)) return;
        if (sb.length() == 0) sb.append("<html>");
        else if (newLine) sb.append("<br>");
        sb.append(text);
    }
}
