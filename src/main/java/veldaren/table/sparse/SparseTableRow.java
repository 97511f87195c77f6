/*
 * A table row whose refresh runs the base refresh and then applies its model's current layout; it
 * reports a fixed size of 6 and a row kind of 2.
 */
package veldaren.table.sparse;

import jclient.RowBase;

public class SparseTableRow extends RowBase {

    public static int count = 0;

    private SparseTableModel model;

    public int getFixedSize() {
        return 6;
    }

    @Override
    public int getRowKind() {
        return 2;
    }

    public SparseTableRow(SparseTableModel model, SparseRowTable context) {
        super(context);
        this.model = model;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The layout is read from the model on every refresh, so a layout changed in the model
        // takes effect at the next refresh.
        applyLayout(this.model.getLayout());
    }
}
