/*
 * Exposes a SparseRowTable's context item as a read-only ItemList of at most one element, looking
 * it up again on every call. The size is 1 when the context is non-null and 0 otherwise. indexOf
 * and contains compare by identity, and elementAt ignores its index. Adds only report "Not
 * supported" and return 0, removes return null or false, and clear only reports.
 */
package veldaren.table.sparse;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jclient.RowItem;

import jtable.basic.ItemList;

import jutils.AppUtil;

class SelectionList implements ItemList {

    final SparseRowTable selection;

    SelectionList(SparseRowTable selection) {
        this.selection = selection;
    }

    public int add(RowItem positionKey) {
        AppUtil.reportMessage("Not supported");
        return 0;
    }

    public int add(int index, RowItem positionKey) {
        AppUtil.reportMessage("Not supported");
        return 0;
    }

    public int indexOf(Object obj) {
        return SparseRowTable.getContextOf(this.selection) == obj ? 0 : -1;
    }

    public RowItem elementAt(int index) {
        return SparseRowTable.getContextOf(this.selection);
    }

    public int size() {
        return SparseRowTable.getContextOf(this.selection) != null ? 1 : 0;
    }

    public RowItem removeAt(int index) {
        return null;
    }

    public boolean remove(Object ph) {
        return false;
    }

    public void clear() {
        AppUtil.reportMessage("ignored");
    }

    public Iterator iterator() {
        return toList().iterator();
    }

    public List toList() {
        // Builds a new fixed-size list on each call, so an iterator taken from it does not follow
        // later changes to the context.
        return Arrays.asList(SparseRowTable.getContextOf(this.selection) != null ? new RowItem[]{SparseRowTable.getContextOf(this.selection)} : new RowItem[0]);
    }

    public boolean contains(Object obj) {
        return SparseRowTable.getContextOf(this.selection) == obj;
    }

    public Object remove(int index) {
        return removeAt(index);
    }

    public Object get(int index) {
        return elementAt(index);
    }

    public int add(int index, Object obj) {
        return add(index, (RowItem) obj);
    }

    public int add(Object obj) {
        return add((RowItem) obj);
    }
}
