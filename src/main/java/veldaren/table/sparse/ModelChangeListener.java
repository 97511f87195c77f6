package veldaren.table.sparse;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class ModelChangeListener implements TableModelListener {

    final SparseTableModel model;

    ModelChangeListener(SparseTableModel modelArg) {
        this.model = modelArg;
    }

    /**
     * Any change, whatever its range, is sent on as an update from row 0 to the last row.
     */
    public void tableChanged(TableModelEvent e) {
        this.model.fireTableRowsUpdated(0, this.model.getRowCount() - 1);
    }
}
