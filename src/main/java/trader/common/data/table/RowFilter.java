/*
 * Decides for a table row whether it is accepted.
 */
package trader.common.data.table;

import jclient.ClientRow;

public interface RowFilter {
	boolean accept(ClientRow row);
}
