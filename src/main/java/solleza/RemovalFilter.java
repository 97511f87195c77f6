package solleza;

import java.util.LinkedHashSet;
import java.util.Set;

import jsetting.chart.TwsGraphSettings;
import solleza.settings.BarSizes;

/** The bar series removeBefore may trim: those of intraday graphs (daily bars feed pivots and stay). */
public class RemovalFilter {
	private final HmdsDataManager manager;
	private final Set<String> keys = new LinkedHashSet<>();

	public RemovalFilter(HmdsDataManager m) {
		this.manager = m;
	}

	public void add(TwsGraphSettings s) {
		if (s.getBarSize().getMillis() < BarSizes.DAY.getMillis() && !manager.isPivotIndicator(s)) {
			for (String k : s.getDataSource().getSeriesKeys(s, s.getKey())) {
				keys.add(k);
			}
		}
	}

	public boolean accepts(String key) {
		return keys.contains(key);
	}

	@Override
	public String toString() {
		return "RemovalFilter" + keys;
	}
}
