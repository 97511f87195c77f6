/*
 * Enumerates column categories; QUOTE_DETAILS is the only one defined.
 */
package jcolumn;

public enum ColumnCategory {
	QUOTE_DETAILS
}
