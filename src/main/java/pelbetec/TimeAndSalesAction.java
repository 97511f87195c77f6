/*
 * Opens a time-and-sales window on the given contract, built over an HMDS data manager that uses
 * the app's time-and-sales settings and their chart settings.
 */
package pelbetec;

import com.ib.chart.timesales.gui.TimeSalesWindow;
import com.ib.chart.timesales.gui.WindowChartListener;

import jclient.AppContext;
import jclient.ContractDetails;
import jhmds.settings.TimeSalesConfig;
import solleza.HmdsDataManager;
import solleza.freechartbridge.FreeChartBridge;

public class TimeAndSalesAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(TimeAndSalesAction::new);

	public TimeAndSalesAction() {
		super("Time_and_Sales");
	}

	@Override
	protected void open(ContractDetails contract) {
		AppContext app = AppContext.getInstance();
		TimeSalesConfig config = app.getTimeSalesConfig();
		// The data manager's supplier returns this listener, which cannot hold the window yet
		// because the window needs the manager first.
		WindowChartListener listener = new WindowChartListener();
		TimeSalesWindow w = new TimeSalesWindow(new HmdsDataManager(() -> listener, null, new FreeChartBridge(), config.getChartConfig()), "TimeSales", null, config, app.getWindowRegistry());
		// Links the listener to the window once it exists, before showContract starts the
		// contract's display.
		listener.setWindow(w);
		w.showContract(contract, null);
	}
}
