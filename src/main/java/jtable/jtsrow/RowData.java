package jtable.jtsrow;

/** The data object of one table row. */
public interface RowData {
}
