// Stands in for the historical market data server (HMDS): it answers a query (contract, data source, bar size,
// start and end) with the trades or bars built from data/ticks.csv, where every weekday's session (from 09:30,
// the file's times being seconds from the session start) replays the file's ticks of the contract; a combo trades
// at each tick of a leg, once every leg has one, at the legs' prices summed by signed ratio.
package solleza.xml;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jclient.ContractDetails;
import jclient.DataFile;
import jcomb.ComboLeg;
import solleza.data.BarData;
import solleza.data.QueryRequest;

public class HmdsServer {
	public static final LocalTime OPEN = LocalTime.of(9, 30);
	public static final long SESSION_MILLIS = 23400000L;
	/** conid -> rows of time (s), bid, bidSize, ask, askSize, last, lastSize. */
	private static final Map<Integer, List<double[]>> TICKS = DataFile.ticks();

	/** The session open (ms) of a day. */
	private static long sessionOpen(LocalDate day) {
		return day.atTime(OPEN).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** The trades (bar size 0) or bars in [start, end), oldest first; the close time is the last session's close. */
	public static ResultSet query(QueryRequest q) {
		TreeMap<Long, BarData> bars = new TreeMap<>();
		List<double[]> ticks = ticks(q.getContract());
		ZoneId zone = ZoneId.systemDefault();
		LocalDate last = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(q.getEnd()), zone);
		long close = 0;
		for (LocalDate d = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(q.getStart()), zone); !d.isAfter(last); d = d.plusDays(1)) {
			long open = sessionOpen(d);
			if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY || open >= q.getEnd()) {
				continue;
			}
			close = open + SESSION_MILLIS;
			for (double[] t : ticks) {
				long time = open + (long) (t[0] * 1000);
				if (time >= q.getStart() && time < q.getEnd()) {
					long k = q.getBarMillis() > 0 ? time - (time - open) % q.getBarMillis() : time;
					BarData b = bars.get(k);
					bars.put(k, b == null ? new BarData(q.getContract().getConid(), k, t[5], t[5], t[5], t[5], t[6], t[1], t[3])
							: new BarData(b.conid, k, b.open, Math.max(b.high, t[5]), Math.min(b.low, t[5]), t[5], b.volume + t[6], t[1], t[3]));
				}
			}
		}
		List<BarData> rows = new ArrayList<>(bars.values());
		return new ResultSet(rows, rows.isEmpty() ? "HMDS query returned no data" : null, ticks.isEmpty(), close);
	}

	/** The ticks of a contract; a combo's are built from its legs'. */
	private static List<double[]> ticks(ContractDetails cd) {
		List<ComboLeg> legs = cd.getLegs();
		if (legs.isEmpty()) {
			return TICKS.getOrDefault(cd.getConid(), List.of());
		}
		List<double[]> all = new ArrayList<>();
		for (int i = 0; i < legs.size(); i++) {
			for (double[] t : TICKS.getOrDefault(legs.get(i).getConId(), List.of())) {
				double[] e = Arrays.copyOf(t, 8);
				e[7] = i;
				all.add(e);
			}
		}
		all.sort(Comparator.comparingDouble(t -> t[0]));
		double[][] last = new double[legs.size()][];
		List<double[]> rows = new ArrayList<>();
		for (double[] t : all) {
			last[(int) t[7]] = t;
			if (!Arrays.asList(last).contains(null)) {
				double[] r = {t[0], 0, t[2], 0, t[4], 0, t[6]};
				for (int j = 0; j < legs.size(); j++) {
					// Selling the combo sells a bought leg at its bid and buys back a sold leg at its ask.
					int w = legs.get(j).getAction() == 'S' ? -legs.get(j).getRatio() : legs.get(j).getRatio();
					r[1] += w * last[j][w > 0 ? 1 : 3];
					r[3] += w * last[j][w > 0 ? 3 : 1];
					r[5] += w * last[j][5];
				}
				rows.add(r);
			}
		}
		return rows;
	}
}
