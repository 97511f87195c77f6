package pelbetec;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import jclient.AppContext;
import jclient.ContractDetails;
import solleza.HmdsDataManager;

public class TimeAndSalesAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(TimeAndSalesAction::new);

	public TimeAndSalesAction() {
		super("Time_and_Sales");
	}

	@Override
	protected void open(ContractDetails contract) {
		AppContext app = AppContext.getInstance();
		new TimeSalesWindow(new HmdsDataManager(null), "TimeSales", null, app.getTimeSalesConfig(), app.getWindowRegistry()).showContract(contract, null);
	}
}
