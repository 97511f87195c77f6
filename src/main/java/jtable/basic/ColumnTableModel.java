package jtable.basic;

import java.util.List;

import javax.swing.table.TableCellRenderer;

/** A table model whose columns are Column objects, each with its renderer. */
public interface ColumnTableModel {
    List getColumns();

    Object getValueAt(int row, int col);

    TableCellRenderer getRenderer(int row, int col);
}
