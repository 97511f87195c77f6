/*
 * Tests that a position tracker registers one listener for its contract and reacts only to updates
 * for that contract and the application's account. It also checks that turning the positions
 * display off stops the callbacks.
 */
package com.ib.chart.charting;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ia.ContractState;
import jalrotor.def.AccountSpec;
import jclient.AppContext;
import jsetting.chart.TwsChartSettings;

import com.ib.chart.data.ChartDataSource;

class PositionTrackerTest {
	@Test
	void listenerOnceAndFilteredEvents() throws Exception {
		AppContext app = AppContext.getInstance();
		TwsChartSettings settings = new TwsChartSettings();
		int[] changes = new int[1];
		PositionTracker t = new PositionTracker(new ChartDataSource() {
			public TwsChartSettings getChartSettings() { return settings; }
			public AppContext getAccountSettings() { return app; }
			public AppContext getContext() { return app; }
		}, () -> changes[0]++);
		assertEquals(Double.MAX_VALUE, t.getUpper());
		t.updateContract(app.getContractRegistry().getContract(1003));
		t.refresh();
		// Of the three updates, only the first matches both contract 1003 and the application's
		// account, so the counter must reach exactly 1.
		SwingUtilities.invokeAndWait(() -> {
			app.getPositions().update(new ContractState(app.getAccountSpec(), 1003));
			app.getPositions().update(new ContractState(app.getAccountSpec(), 1002));
			app.getPositions().update(new ContractState(new AccountSpec("DU10002"), 1003));
		});
		assertEquals(1, changes[0], "one listener, one matching event");
		settings.toggle("positions");
		t.refresh();
		SwingUtilities.invokeAndWait(() -> app.getPositions().update(new ContractState(app.getAccountSpec(), 1003)));
		assertEquals(1, changes[0], "display off stops listening");
		// With no contract, the lower bound reads Double.MAX_VALUE, as the upper bound did before
		// any contract was set.
		t.updateContract(null);
		assertEquals(Double.MAX_VALUE, t.getLower());
	}
}
