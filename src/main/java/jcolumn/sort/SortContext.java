package jcolumn.sort;

/** What a column's comparator sorts by. */
public interface SortContext {
}
