// Stands in for the trading-hours service: a contract with ticks in data/ticks.csv trades in the historical data
// stand-in's session (09:30 for 6.5 hours); any other contract has no known schedule (null).
package com.ib.chart.data;

import javax.swing.SwingUtilities;

import jclient.ContractDetails;
import jutils.Callback;
import solleza.data.QueryRequest;
import solleza.settings.DataSources;
import solleza.xml.HmdsServer;

public class TradingHoursServer {
	public static void request(ContractDetails cd, Callback<TradingSchedule> callback) {
		long now = System.currentTimeMillis();
		boolean known = !HmdsServer.query(new QueryRequest(cd, DataSources.TRADES, 86400000L, now - 7 * 86400000L, now)).getRows().isEmpty();
		TradingSchedule s = known ? new TradingSchedule(HmdsServer.OPEN.toSecondOfDay() * 1000L, HmdsServer.SESSION_MILLIS) : null;
		SwingUtilities.invokeLater(() -> callback.onSchedule(s));
	}
}
