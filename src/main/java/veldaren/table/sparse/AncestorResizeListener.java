/*
 * Schedules the table's refresh task when the window holding the table, or the viewport around it,
 * changes size. On each ancestor resize it compares the window, the window size and the viewport
 * size with the values SparseTable stores for this table. It saves any new value, and if any of
 * them changed it schedules the refresh task through DelayedExecutor with a delay of 10; otherwise
 * it schedules nothing.
 */
package veldaren.table.sparse;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import twslaunch.jutils.thread.DelayedExecutor;

class AncestorResizeListener extends HierarchyBoundsAdapter {

    final SparseTable table;

    AncestorResizeListener(SparseTable tableArg) {
        this.table = tableArg;
    }

    @Override
    public void ancestorResized(final HierarchyEvent e) {
        boolean constructing = SparseTable.constructing;
        boolean changed = false;
        // Outside construction, a table that is not yet in a window returns at once.
        Window dialog = SwingUtilities.getWindowAncestor(this.table);
        if (!constructing) {
            if (dialog == null) {
                return;
            }
            // Moving the table into a different window counts as a change, even at the same size.
            if (dialog != SparseTable.getDialogWindow(this.table)) {
                SparseTable.setDialogWindow(this.table, dialog);
                changed = true;
            }
        }
        // A window size different from the saved one is stored and counts as a change; for
        // example, saved 800x600 and now 900x600.
        Dimension dim = dialog.getSize();
        if (constructing || dim != null) {
            boolean sameSize = dim.equals(SparseTable.getSavedSize(this.table));
            if (constructing) {
                changed = sameSize;
            } else if (!sameSize) {
                SparseTable.setSavedSize(this.table, dim);
                changed = true;
            }
        }
        // holds the change flag until a refresh is known to be due, then the delay
        int delay = changed ? 1 : 0;
        // The viewport size is compared with the saved preferred size; a new size is stored and
        // also marks the refresh as due.
        JViewport vp = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, this.table);
        if (constructing || vp != null) {
            Dimension viewSize = vp.getSize();
            if (constructing || viewSize != null) {
                boolean sameViewSize = viewSize.equals(SparseTable.getSavedPreferredSize(this.table));
                if (constructing) {
                    delay = sameViewSize ? 1 : 0;
                } else if (!sameViewSize) {
                    SparseTable.setSavedPreferredSize(this.table, viewSize);
                    delay = 1;
                }
            }
        }
        // Outside construction, a delay of 0 means nothing changed, so the method returns.
        // Otherwise the delay becomes 10, whichever check found the change.
        if (!constructing) {
            if (delay == 0) {
                return;
            }
            delay = 10;
        }
        DelayedExecutor.schedule(delay, SparseTable.getRefreshTask(this.table));
    }
}
