package veldaren.table.sparse;

/** Marks the renderers SparseTableUI paints. */
public interface SparseCellRenderer {
}
