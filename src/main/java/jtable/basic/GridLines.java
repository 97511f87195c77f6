/*
 * Static helpers for table grid lines: they read the look and feel's Table.showGrid default and
 * set one table's grid.
 */
package jtable.basic;

import javax.swing.JTable;
import javax.swing.UIManager;

/** Shows or hides a table's grid lines. */
public final class GridLines {
    private GridLines() {
    }

    public static boolean isDefaultShown() {
        return UIManager.getBoolean("Table.showGrid");
    }

    public static void setShown(JTable table, boolean shown) {
        table.setShowGrid(shown);
    }
}
