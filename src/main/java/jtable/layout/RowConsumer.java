/*
 * Callback that receives one client row at a time and returns nothing.
 */
package jtable.layout;

import jclient.ClientRow;

public interface RowConsumer {
	void accept(ClientRow row);
}
