package jsetting.chart;

import jclient.ContractDetails;
import jhmds.settings.ChartWindowConfig;
import solleza.settings.BarSizes;
import solleza.settings.DataSources;

/** A new chart of a contract: one trades graph, trade by trade for a contract with tick history, else in one-minute bars, in the window's graph style. */
public class ChartSettingsFactory {
	public static TwsChartSettings create(ContractDetails cd, ChartWindowConfig config) {
		TwsChartSettings cs = new TwsChartSettings();
		TwsGraphSettings g = new TwsGraphSettings(cd, DataSources.TRADES, BarSizes.fromMillis(cd.hasTickHistory() ? 0 : 60000L));
		g.setStyle(config.getGraphStyle());
		cs.addGraph(g);
		cs.setTitle(TwsChartSettings.getSymbol(cd));
		return cs;
	}
}
