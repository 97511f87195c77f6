package jclient;

import jtable.jtsrow.RowData;

/** The contract row a table, cell or hotkey acts on. */
public interface ClientContext extends RowItem, DataRow, ContractRow, RowData {
	int getHotkeyType();
}
