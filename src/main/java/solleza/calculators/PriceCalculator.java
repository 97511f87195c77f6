package solleza.calculators;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.ib.support.indicator.IndicatorInstance;

import jutils.CalculationTask;
import solleza.IndicatorDataHandler;
import solleza.data.SeriesUpdate;

/**
 * The indicator dependency graph: each source key (base bars, or a nested indicator's line) lists
 * the indicators reading it by their output key. Calculating a key runs its dependents, then theirs,
 * in registration order, each once.
 */
public class PriceCalculator {
	private final Map<String, Map<String, IndicatorInstance>> dependents = new HashMap<>();
	private final Map<String, Long> lookbacks = new HashMap<>();

	public synchronized void reset() {
		dependents.clear();
		lookbacks.clear();
	}

	/** The indicator writing outKey reads the source, looking back the source update's time. */
	public synchronized void register(SeriesUpdate source, String outKey, IndicatorInstance indicator) {
		dependents.computeIfAbsent(source.getKey(), k -> new LinkedHashMap<>()).put(outKey, indicator);
		lookbacks.merge(source.getKey() + ";" + outKey, source.getTime(), Math::max);
	}

	public synchronized void removeDependency(String source, String outKey) {
		Map<String, IndicatorInstance> m = dependents.get(source);
		if (m != null) {
			m.remove(outKey);
			if (m.isEmpty()) {
				dependents.remove(source);
			}
		}
		lookbacks.remove(source + ";" + outKey);
	}

	public void calculate(String key, IndicatorDataHandler handler, CalculationTask task) {
		Queue<String> todo = new ArrayDeque<>();
		Set<String> done = new HashSet<>();
		todo.add(key);
		while (!todo.isEmpty()) {
			Map<String, IndicatorInstance> m;
			synchronized (this) {
				m = new LinkedHashMap<>(dependents.getOrDefault(todo.poll(), Map.of()));
			}
			for (Map.Entry<String, IndicatorInstance> e : m.entrySet()) {
				if (done.add(e.getKey())) {
					handler.onData(e.getValue());
					todo.add(e.getKey());
				}
			}
		}
		handler.onEnd();
	}

	/** A live trade: every indicator is brought up to date. */
	public void onTick(int tickerId, int tickType, long time, double price, int size) {
		Set<IndicatorInstance> all = new HashSet<>();
		synchronized (this) {
			dependents.values().forEach(m -> all.addAll(m.values()));
		}
		all.forEach(IndicatorInstance::calculate);
	}

	/** The history (ms) the indicator writing outKey needs before the data of the source. */
	public synchronized CompletableFuture<Long> getPreQueryLength(String source, String outKey) {
		return CompletableFuture.completedFuture(lookbacks.getOrDefault(source + ";" + outKey, 0L));
	}
}
