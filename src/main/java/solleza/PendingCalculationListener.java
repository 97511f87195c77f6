/*
 * Calculation callback for one key: when it finishes, it passes the manager, the shared pending
 * set and its key to HmdsDataManager.onCalculationFinished, ignoring the indicator count.
 */
package solleza;

import java.util.Set;

import com.ib.support.indicator.CalculationCallback;

import jutils.CalculationTask;

/** Counts a pending key as done when its calculation finishes. */
public class PendingCalculationListener implements CalculationCallback {
	private final HmdsDataManager manager;
	private final String key;
	private final Set pending;

	public PendingCalculationListener(HmdsDataManager m, String key, CalculationTask task, Set pending) {
		this.manager = m;
		this.key = key;
		this.pending = pending;
	}

	public void onFinished(int n) {
		HmdsDataManager.onCalculationFinished(manager, pending, key);
	}
}
