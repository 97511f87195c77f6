/*
 * Forwards the table's mouse press, release and move events to SparseTable's static handlers, and
 * sends a mouse exit to moveFromOuter as a move.
 */
package veldaren.table.sparse;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class MouseHandler extends MouseAdapter implements MouseMotionListener {

    final SparseTable table;

    MouseHandler(SparseTable table) {
        this.table = table;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        SparseTable.pressFromOuter(this.table, e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        SparseTable.releaseFromOuter(this.table, e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        SparseTable.moveFromOuter(this.table, e);
    }

    /**
     * Drags are ignored, so only plain moves reach ensureHitFromOuter.
     */
    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseMoved(MouseEvent ev) {
        SparseTable.ensureHitFromOuter(this.table, ev);
    }
}
