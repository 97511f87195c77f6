package solleza;

/** Refreshes the chart once every pending calculation has finished. */
public class CalculationsDoneTask implements Runnable {
	private final HmdsDataManager manager;

	public CalculationsDoneTask(HmdsDataManager m) {
		this.manager = m;
	}

	public void run() {
		HmdsDataManager.refreshChart(manager);
	}
}
