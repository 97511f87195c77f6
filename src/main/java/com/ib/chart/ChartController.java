/*
 * Holds one chart window's settings, contract source, chart view, menus and commands, and starts
 * the loading of each combo leg's contract. Construction order matters: ChartActions reads the
 * canvas from this controller in its constructor, so the view is created first. The menus come
 * from a field initialiser and so receive this before any of the other fields are assigned.
 */
package com.ib.chart;

import jclient.AppContext;
import jclient.ContractDetails;

import jcomb.ComboLeg;

import jsetting.chart.ChartContractData;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;

import jutils.AppUtil;

import solleza.settings.DataSources;
import solleza.settings.GraphLayout;

import com.ib.chart.charting.ChartView;

/** One chart window's parts: its settings, chart, commands, menus and contracts. */
public class ChartController {
	private final TwsChartSettings settings;
	private final ChartView view;
	private final ChartActions actions;
	private final ChartPopupMenus menus = new ChartPopupMenus(this);
	private final ContractSource contractSource;

	ChartController(ChartWindow window, TwsChartSettings settings) {
		this.settings = settings;
		this.contractSource = new ContractSource(settings);
		view = new ChartView(window);
		actions = new ChartActions(this, window);
		// Each combo leg gets its own trades graph, using the active graph's bar size and a "leg"
		// layout. The contract data subclass copies the leg's contract into that graph when it
		// arrives. The registry request is posted through AppUtil.runLater rather than made
		// inline.
		for (ComboLeg leg : getContract().getLegs()) {
			TwsGraphSettings g = new TwsGraphSettings(null, DataSources.TRADES, settings.getActiveGraph().getBarSize());
			g.setLayout(new GraphLayout("leg"));
			LegRequestHandler h = new LegRequestHandler(view, g, new ChartContractData(null, leg.getRatio(), leg.getAction()) {
				public void setContract(ContractDetails cd) {
					super.setContract(cd);
					g.setContract(cd);
				}
			});
			AppUtil.runLater(() -> AppContext.getInstance().getContractRegistry().request(leg.getConId(), h));
		}
	}

	public ChartActions getActions() {
		return actions;
	}

	/**
	 * Returns the same object as getActions.
	 */
	public ChartActions getArrowTools() {
		return actions;
	}

	public TwsChartSettings getSettings() {
		return settings;
	}

	public ChartView getChartCanvas() {
		return view;
	}

	/** No chart tools are installed. */
	public ToolsMenuFactory getToolsMenuFactory() {
		return null;
	}

	public ChartPopupMenus getMenus() {
		return menus;
	}

	public ContractSource getContractSource() {
		return contractSource;
	}

	public ContractDetails getContract() {
		return contractSource.getContractProvider().getContract();
	}
}
