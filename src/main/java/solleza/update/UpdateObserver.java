package solleza.update;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import jclient.ContractDetails;
import jutils.BarUpdateSeries;
import solleza.ChartListener;
import solleza.data.BarData;

/**
 * Takes live bars into a chart's series while started and active, and passes every bar on to the
 * observers kept under it (each keeps what is its own).
 */
@SuppressWarnings("deprecation")
public abstract class UpdateObserver extends BarUpdateSeries implements Observer, StoppableObserver {
	protected final ChartListener listener;
	private boolean running;
	private boolean active;

	protected UpdateObserver(ChartListener listener) {
		this.listener = listener;
	}

	public void start() {
		running = true;
	}

	public void stop() {
		running = false;
	}

	/** Bars reach the series from now on. */
	public void activate() {
		active = true;
	}

	protected boolean isActive() {
		return active;
	}

	/** The contracts whose live bars this observer takes. */
	public abstract List<ContractDetails> getContracts();

	/** Takes the bar when it is this observer's; true when taken. */
	protected abstract boolean apply(BarData b);

	public void update(Observable o, Object arg) {
		if (running && isActive()) {
			apply((BarData) arg);
		}
		forward(arg);
	}
}
