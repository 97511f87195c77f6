/*
 * Maps a single client row to one double value.
 */
package jtable.layout;

import jclient.ClientRow;

public interface RowValue {
	double valueOf(ClientRow row);
}
