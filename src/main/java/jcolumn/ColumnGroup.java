/*
 * Enumerates the groups a TickerColumn can be assigned to.
 */
package jcolumn;

public enum ColumnGroup {
	SYMBOL, RATINGS, MUNI
}
