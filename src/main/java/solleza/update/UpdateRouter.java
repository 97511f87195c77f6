package solleza.update;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ContractDetails;
import jclient.QuoteListener;
import jutils.BarUpdateSeries;
import jutils.TimeUtil;
import solleza.HmdsDataManager;
import solleza.data.BarData;

/**
 * A chart's live bars: while active it follows the market data of its observers' contracts and
 * sends each quote on to every observer and listener as a bar of the current bar interval.
 */
public class UpdateRouter extends BarUpdateSeries implements QuoteListener {
	private final CopyOnWriteArrayList<BarUpdateListener> listeners = new CopyOnWriteArrayList<>();
	private final Set<ContractDetails> watched = new LinkedHashSet<>();
	private boolean active;
	private boolean fiveSecondUpdates;
	private int ownerId;
	private long barSeconds = 1;
	private long startTime;

	public synchronized void start() {
		if (!active) {
			active = true;
			startTime = TimeUtil.currentTime();
		}
		for (Observer o : getObservers()) {
			watch(o);
		}
	}

	public synchronized void stop() {
		active = false;
		for (ContractDetails cd : watched) {
			cd.removeListener(this);
			cd.getEntry().unsubscribe();
		}
		watched.clear();
		clearObservers();
		listeners.clear();
	}

	public boolean isActive() {
		return active;
	}

	public int getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(int ownerId) {
		this.ownerId = ownerId;
	}

	/** When live data starts: the start, or now when not started. */
	public Date getStartDate() {
		return new Date(active ? startTime : TimeUtil.currentTime());
	}

	public void setFiveSecondUpdates(boolean b) {
		fiveSecondUpdates = b;
	}

	/** The bar size and step, in seconds; bars are sent in the bar size. */
	public void setIntervals(long barSeconds, long stepSeconds) {
		this.barSeconds = Math.max(1, barSeconds);
	}

	public void addListener(BarUpdateListener l) {
		listeners.addIfAbsent(l);
	}

	@Override
	public synchronized void addObserver(String key, Observer o) {
		super.addObserver(key, o);
		if (active) {
			watch(o);
		}
	}

	private void watch(Observer o) {
		if (o instanceof UpdateObserver u) {
			for (ContractDetails cd : u.getContracts()) {
				if (cd != null && watched.add(cd)) {
					cd.getEntry().subscribe();
					cd.addListener(this);
				}
			}
			u.getObservers().forEach(this::watch);
		}
	}

	public void onQuote(ContractDetails cd) {
		long bar = 1000L * (fiveSecondUpdates ? HmdsDataManager.FIVE_SECOND_BAR_SECONDS : barSeconds);
		long now = TimeUtil.currentTime();
		BarData b = BarData.fromQuote(cd, now - now % bar);
		if (b != null && active) {
			forward(b);
			listeners.forEach(l -> l.onBarUpdate(b));
		}
	}
}
