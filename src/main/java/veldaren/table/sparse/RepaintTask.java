/*
 * A Runnable that, when run, makes the table refit its column widths.
 */
package veldaren.table.sparse;

class RepaintTask implements Runnable {

    final SparseTable table;

    RepaintTask(SparseTable tableArg) {
        this.table = tableArg;
    }

    public void run() {
        this.table.fitColumnWidths();
    }
}
