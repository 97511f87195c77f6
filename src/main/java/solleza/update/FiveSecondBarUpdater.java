package solleza.update;

import java.util.Observable;

import jclient.AppContext;
import jclient.ContractDetails;
import solleza.ChartListener;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.ChartSeries;
import solleza.settings.DataSource;

/** A bar updater that takes the five-second bars of its route once the route is ready, and the router's bars before. */
@SuppressWarnings("deprecation")
public class FiveSecondBarUpdater extends BarUpdater {
	private FiveSecondRouter router;

	public FiveSecondBarUpdater(ChartListener l, ContractDetails contract, DataSource source, HighLowDataSeries series,
			ChartSeries volume) {
		super(l, contract, source, series, null, volume);
	}

	public void onRouterReady() {
		detach();
		router = AppContext.getInstance().getRouting().getRouter(contract);
		if (router != null) {
			router.addObserver(this);
		}
	}

	public void detach() {
		if (router != null) {
			router.deleteObserver(this);
			router = null;
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		if ((router != null) == (o instanceof FiveSecondRouter)) {
			super.update(o, arg);
		}
	}
}
