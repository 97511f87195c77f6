package trader.common.data.table;

/** Hears a table data source's status. */
public interface TableDataListener {
	void showMessage(String message);

	void showError(String message);

	void showDataError(String message);

	void onDataClientConnected();
}
