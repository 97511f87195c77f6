package solleza;

/** Refreshes the chart when a query brought nothing to calculate. */
public class IdleRefreshTask implements Runnable {
	private final HmdsDataManager manager;

	public IdleRefreshTask(HmdsDataManager m) {
		this.manager = m;
	}

	public void run() {
		HmdsDataManager.refreshChart(manager);
	}
}
