/*
 * Callback given table rows one at a time.
 */
package trader.common.data.table;

import jclient.ClientRow;

public interface RowVisitor {
	void visit(ClientRow row);
}
