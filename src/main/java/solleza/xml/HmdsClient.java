package solleza.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import jclient.AppContext;
import jclient.ContractDetails;
import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.data.QueryRequest;

/** The client side of the historical data server: a data manager's queries and what is done with their answers. */
public class HmdsClient {
	private static int nextRequestId = 1;

	public static void load(HmdsDataManager m, long start, long end) {
		load(m, start, end, s -> s.getDataSource().createProcessor(m, s));
	}

	/**
	 * Queries every graph a data manager holds, from start to end, takes each answer through the graph's
	 * result processor, and ends the query. A live query then routes its graphs' five-second bars and starts
	 * the live updates.
	 */
	public static void load(HmdsDataManager m, long start, long end, Function<TwsGraphSettings, ResultProcessor> processors) {
		Set<TwsGraphSettings> done = Collections.newSetFromMap(new IdentityHashMap<>());
		List<ResultProcessor> answered = new ArrayList<>();
		// A primary graph's data sets up its indicators, whose base bars are queried in turn.
		for (int n = -1; n != done.size();) {
			n = done.size();
			for (Object o : new ArrayList<>(m.getSettingsMap().values())) {
				TwsGraphSettings s = (TwsGraphSettings) o;
				ContractDetails cd = s.getContract(AppContext.getInstance());
				if (cd != null && done.add(s)) {
					ResultProcessor p = processors.apply(s);
					QueryRequest q = new QueryRequest(cd, s.getDataSource(), p.getBarMillis(), start, end);
					p.onResult(q, HmdsServer.query(q));
					answered.add(p);
					if (m.isLiveUpdate() && m.usesFiveSecondUpdates(s)) {
						m.setupFiveSecondRouter(cd, 0, new ResultSetTickerId(m.getInstanceId(), nextRequestId++), new QueryError(0, s.getKey()));
					}
				}
			}
		}
		answered.forEach(ResultProcessor::onEndOfQuery);
		m.calculatePendingIndicators();
		m.onEndOfQuery(false);
		if (m.isLiveUpdate()) {
			m.startBarUpdates();
		}
	}
}
