/*
 * A yes-or-no test applied to a single client row.
 */
package jtable.layout;

import jclient.ClientRow;

public interface RowPredicate {
	boolean test(ClientRow row);
}
