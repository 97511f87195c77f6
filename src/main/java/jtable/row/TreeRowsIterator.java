/*
 * Wraps an iterator over a list copy of a TreeRows, casting each element to RowItem and refusing
 * remove, so rows leave the tree only through TreeRows.
 */
package jtable.row;

import java.util.Iterator;

import jcolumn.RowItem;

class TreeRowsIterator implements Iterator {
    final Iterator inner;
    final TreeRows owner;

    TreeRowsIterator(TreeRows rows, Iterator iter) {
        owner = rows;
        inner = iter;
    }

    public boolean hasNext() {
        return inner.hasNext();
    }

    public RowItem nextRow() {
        return (RowItem) inner.next();
    }

    public void remove() {
        throw new UnsupportedOperationException("Tree IRows doeasn't support remove from iterator");
    }

    public Object next() {
        return nextRow();
    }
}
