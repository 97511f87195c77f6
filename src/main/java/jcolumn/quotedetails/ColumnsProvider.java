package jcolumn.quotedetails;

import jcolumn.Columns;

/**
 * Supplies the Columns of a column group.
 *
 */
public interface ColumnsProvider {
    /**
     * Returns the columns that make up the group.
     */
    Columns getColumns();
}
