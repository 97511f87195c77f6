package solleza;

import java.util.logging.Level;

import jutils.CalculationTask;
import jutils.ChartLogWriter;
import jutils.DebugLog;

/** Counts the indicators of one calculation into its task and hands the count on at the end. */
public class IndicatorStageHandler {
	private final HmdsDataManager manager;
	private final String key;
	private final IndicatorResultHandler result;
	private final CalculationTask task;

	public IndicatorStageHandler(HmdsDataManager m, String key, IndicatorResultHandler result, CalculationTask task) {
		this.manager = m;
		this.key = key;
		this.result = result;
		this.task = task;
	}

	public void onCalculated(int n) {
		task.add(n);
	}

	public void onEnd() {
		DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, manager,
				new Object[]{"Indicators calculated", key, task.getCount(), task.getElapsed() + "ms"});
		result.onResult(task.getCount());
	}
}
