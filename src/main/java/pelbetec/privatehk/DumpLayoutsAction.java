/*
 * Writes one output line per layout: its name, then each column title in brackets, with group
 * columns expanded recursively.
 */
package pelbetec.privatehk;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.quotedetails.ColumnsProvider;

class DumpLayoutsAction extends SimulationAction {

    DumpLayoutsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** Each layout's name, then its column titles. */
    void run(String command) {
        for (Layout layout : Layout.getLayouts()) {
            log(layout.getName() + ":" + titles(layout.getColumns()));
        }
    }

    /** A group column's titles are those of its columns. */
    private static String titles(Columns columns) {
        StringBuilder titles = new StringBuilder();
        for (Column column : columns) {
            // Example: column Bid, then a group of Last and Size, gives " [Bid] [[Last] [Size]]";
            // trim drops the group's leading space.
            titles.append(" [").append(column instanceof ColumnsProvider group ? titles(group.getColumns()).trim() : column.getHeaderText()).append(']');
        }
        return titles.toString();
    }
}
