/*
 * Registers a table with the shared tooltip manager and marks it with a client property keyed by
 * this class, which isInstalled reads back.
 */
package jtable.basic;

import javax.swing.JTable;
import javax.swing.ToolTipManager;

/** Installs the program's table support (cell tooltips) once per table. */
public final class TableSupport {
    private TableSupport() {
    }

    public static boolean isInstalled(JTable table) {
        return Boolean.TRUE.equals(table.getClientProperty(TableSupport.class));
    }

    public static void install(JTable table) {
        ToolTipManager.sharedInstance().registerComponent(table);
        table.putClientProperty(TableSupport.class, Boolean.TRUE);
    }
}
