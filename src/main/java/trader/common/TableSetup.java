package trader.common;

import javax.swing.JTable;

import jclient.AppContext;

/** The settings every table of the program starts with. */
public final class TableSetup {
    private TableSetup() {
    }

    public static void configure(JTable table) {
        table.setFont(AppContext.getInstance().getTableFont());
    }
}
