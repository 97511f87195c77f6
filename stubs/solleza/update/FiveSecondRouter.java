// Stands in for the five-second bar routing service: for each routed contract it gathers the live quotes of
// the market-data feed (the ticks of data/ticks.csv) into five-second bars and sends them to its observers.
package solleza.update;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

import javax.swing.Timer;

import jclient.ContractDetails;
import jclient.QuoteListener;
import jutils.TimeUtil;
import solleza.data.BarData;

@SuppressWarnings("deprecation")
public class FiveSecondRouter extends Observable implements QuoteListener {
	/** Routes one contract may have at once. */
	private static final int LIMIT = 3;
	private final Map<ContractDetails, Set<String>> routes = new HashMap<>();
	private final Map<Integer, BarData> bars = new HashMap<>();
	private final Timer timer = new Timer(5000, e -> send());

	/** The router of a contract with tick data, null for others (combos). */
	public FiveSecondRouter getRouter(ContractDetails c) {
		return c != null && c.hasTickHistory() ? this : null;
	}

	public synchronized boolean isLimitReached(ContractDetails c, int type, int tickerId, int chartId) {
		Set<String> r = routes.get(c);
		return r != null && r.size() >= LIMIT && !r.contains(tickerId + ":" + chartId);
	}

	public synchronized void addRoute(ContractDetails c, int type, int tickerId, int requestId, String query, int chartId) {
		if (!routes.containsKey(c)) {
			c.getEntry().subscribe();
			c.addListener(this);
		}
		routes.computeIfAbsent(c, k -> new HashSet<>()).add(tickerId + ":" + chartId);
		timer.start();
	}

	public synchronized void onQuote(ContractDetails cd) {
		long now = TimeUtil.currentTime();
		BarData q = BarData.fromQuote(cd, now - now % 5000);
		BarData b = bars.get(cd.getConid());
		if (q != null) {
			if (b != null && b.time != q.time) {
				setChanged();
				notifyObservers(b);
			}
			bars.put(cd.getConid(), b == null || b.time != q.time ? q : new BarData(q.conid, q.time, b.open,
					Math.max(b.high, q.high), Math.min(b.low, q.low), q.close, b.volume + q.volume, q.bid, q.ask));
		}
	}

	private synchronized void send() {
		for (BarData b : bars.values()) {
			setChanged();
			notifyObservers(b);
		}
		bars.clear();
	}
}
