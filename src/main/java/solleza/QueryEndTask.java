package solleza;

/** Tells the chart, on the event thread, that the query's data changed it. */
public class QueryEndTask implements Runnable {
	private final HmdsDataManager manager;

	public QueryEndTask(HmdsDataManager m) {
		this.manager = m;
	}

	public void run() {
		HmdsDataManager.getChartListener(manager).onChartChanged();
	}
}
