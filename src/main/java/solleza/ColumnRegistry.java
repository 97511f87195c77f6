package solleza;

import java.util.LinkedHashSet;
import java.util.Set;

import jsetting.chart.TwsGraphSettings;
import jutils.AppUtil;

/**
 * The value columns of a chart's graphs (one per graph key), shown by the window. A refresh is queued
 * on the event thread; while it waits the manager holds its updates back, and the refresh fires them.
 */
public class ColumnRegistry {
	private final ChartHostBridge bridge;
	private final HmdsDataManager manager;
	private final Set<String> columns = new LinkedHashSet<>();
	private boolean pending;

	public ColumnRegistry(ChartHostBridge bridge, HmdsDataManager manager) {
		this.bridge = bridge;
		this.manager = manager;
	}

	public synchronized boolean hasPending() {
		return pending;
	}

	public synchronized void refresh() {
		if (!pending) {
			pending = true;
			AppUtil.invokeLater(() -> {
				synchronized (this) {
					pending = false;
				}
				manager.fireUpdate();
				update();
			});
		}
	}

	/** The columns show the latest values. */
	public void update() {
		bridge.getChartListener().onChartChanged();
	}

	/** New indicator series need their columns filled. */
	public void onIndicatorsCreated() {
		refresh();
	}

	public synchronized void addGraphs(TwsGraphSettings[] graphs) {
		for (TwsGraphSettings s : graphs) {
			columns.add(s.getKey());
		}
		refresh();
	}

	public synchronized void removeColumn(String key) {
		columns.remove(key);
	}

	public synchronized Set<String> getColumns() {
		return new LinkedHashSet<>(columns);
	}
}
