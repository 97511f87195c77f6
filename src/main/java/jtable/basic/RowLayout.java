package jtable.basic;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/** Sizes a table's viewport to show at least mode and at most limit rows. */
public class RowLayout {
    private final JTable table;
    private int mode;
    private int limit;

    public RowLayout(JTable table, int mode, int limit) {
        this.table = table;
        this.mode = mode;
        this.limit = limit;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public Dimension getViewportSize(int width) {
        int rows = Math.min(Math.max(table.getRowCount(), mode), limit);
        int height = 0;
        for (int row = 0; row < rows; row++) {
            height += table.getRowHeight(row);
        }
        return new Dimension(width, height);
    }

    /** Lays out again what holds the table's scroll pane, so the viewport takes its new size. */
    public void update() {
        JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
        JComponent holder = pane != null && pane.getParent() instanceof JComponent ? (JComponent) pane.getParent() : table;
        holder.revalidate();
    }
}
