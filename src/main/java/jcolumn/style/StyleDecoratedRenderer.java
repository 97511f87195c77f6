package jcolumn.style;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.ClientContext;

/** Measures columns as their renderers draw them. */
public final class StyleDecoratedRenderer {
    private StyleDecoratedRenderer() {
    }

    /** The preferred size of the renderer's component for the value of the cell. */
    public static Dimension getColumnPreferredSize(JTable table, TableCellRenderer renderer, Object value, ClientContext context,
            int row, int col, boolean decorated) {
        return renderer.getTableCellRendererComponent(table, value, false, false, row, col).getPreferredSize();
    }
}
