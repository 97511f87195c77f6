package jclient;

/** A row of a client table. */
public interface RowItem extends jcolumn.RowItem {
}
