package jtable.basic;

/** A table model whose rows are row objects. */
public interface RowModel {
	Object getRowObject(int row, int col);
}
