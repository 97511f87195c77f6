/*
 * JUnit tests that open real chart windows on the event thread and drive their popup menus, live
 * bars, contract sources and settings dialog, checking results through the controller and
 * settings. Window tests end with dispose. Steps that set readOnly set it back to false before
 * moving on, so later steps see editable settings.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.ContractDetails;
import jsetting.chart.ChartContractData;
import jsetting.chart.TwsAxisMarker;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;
import solleza.data.BarSeriesCollection;
import solleza.data.HighLowDataSeries;
import solleza.settings.BarSizes;
import solleza.settings.DataSources;
import solleza.settings.GraphLayout;

import com.ib.chart.gui.GraphItem;

class ChartWindowTest {
	/**
	 * Contracts 1001 and 1002 are fetched once from the application's contract registry for use by
	 * the tests below.
	 */
	static final ContractDetails ACME = AppContext.getInstance().getContractRegistry().getContract(1001);
	static final ContractDetails BOLT = AppContext.getInstance().getContractRegistry().getContract(1002);

	/**
	 * A one-element array carries the window out of the lambda, because a lambda cannot assign a
	 * local variable. invokeAndWait returns only after open has run.
	 */
	static ChartWindow window() throws Exception {
		ChartWindow[] w = new ChartWindow[1];
		SwingUtilities.invokeAndWait(() -> w[0] = ChartWindow.open(ACME));
		return w[0];
	}

	/**
	 * Menu items map to their text and other children to their simple class name, so a header
	 * label reads "JLabel" and a separator reads "Separator".
	 */
	private static List<String> texts(JPopupMenu p) {
		return Arrays.stream(p.getComponents()).map(c -> c instanceof JMenuItem i ? i.getText() : c.getClass().getSimpleName()).toList();
	}

	@Test
	void menusFollowSettingsAndPermission() throws Exception {
		ChartWindow w = window();
		ChartPopupMenus m = w.getController().getMenus();
		JPopupMenu edit = new JPopupMenu(), trading = new JPopupMenu(), acc = new JPopupMenu();
		m.buildEditMenu(edit, true);
		m.buildTradingMenu(trading);
		assertEquals(List.of("JLabel", "Undo", "Redo", "Copy", "Paste", "Separator", "Remove all"), texts(edit));
		assertEquals(5, trading.getComponentCount(), "DU10001 may trade: header and 4 items");
		m.buildAccessoriesMenu(acc, false);
		// The grid toggle is the last accessories item. It starts ticked, clicking it hides the
		// range gridlines, and a rebuilt menu shows it unticked.
		JMenuItem grid = (JMenuItem) acc.getComponent(acc.getComponentCount() - 1);
		assertTrue(grid.isSelected());
		grid.doClick();
		assertFalse(w.getController().getChartCanvas().getChart().getPlot().isRangeGridlinesVisible(), "toggling changes the chart");
		acc.removeAll();
		m.buildAccessoriesMenu(acc, false);
		assertFalse(((JMenuItem) acc.getComponent(acc.getComponentCount() - 1)).isSelected());
		// Under readOnly the edit menu shrinks to five entries and the trading menu stays empty.
		w.getChartSettings().setShown("readOnly", true);
		edit.removeAll();
		trading.removeAll();
		m.buildEditMenu(edit, true);
		m.buildTradingMenu(trading);
		assertEquals(5, edit.getComponentCount());
		assertEquals(0, trading.getComponentCount());
		w.getChartSettings().setShown("readOnly", false);
		JPopupMenu items = new JPopupMenu();
		m.buildChartItemsMenu(items);
		JMenuItem acme = (JMenuItem) items.getComponent(0);
		assertTrue(acme.isSelected(), "a shown graph is ticked");
		acme.doClick();
		assertEquals(Set.of(w.getChartSettings().getActiveGraph().getKey()), w.getChartSettings().getSelectedKeys());
		acme.doClick();
		// A null event is passed. The markers' labels must be the six listed levels, and any
		// marker of another type would show as null.
		w.getController().getActions().getFibonacciAction().actionPerformed(null);
		assertEquals(List.of("0.0%", "23.6%", "38.2%", "50.0%", "61.8%", "100.0%"), w.getController().getChartCanvas().getChart().getPlot()
				.getMarkers().stream().map(x -> x instanceof TwsAxisMarker a ? a.getLabel() : null).toList());
		w.getController().getChartCanvas().clear(true);
		w.dispose();
	}

	@Test
	void lastBarFollowsTheFeed() throws Exception {
		ChartWindow w = window();
		HighLowDataSeries s = ((BarSeriesCollection) w.getController().getChartCanvas().getBars()).getSeries(0);
		assertTrue(AppContext.getInstance().getRouting().countObservers() > 0, "the bars take the five-second route");
		// The last bar is cloned so the later comparison still has the old values if the array is
		// updated in place.
		double[] last = s.getItem(s.getItemCount() - 1).clone();
		// Sleeping 11000 ms spans more than two five-second steps, so the last bar's time must
		// equal the aligned current time and its values must have changed.
		Thread.sleep(11000);
		assertEquals(s.alignTime(System.currentTimeMillis()), s.getLastTime());
		assertFalse(Arrays.equals(last, s.getItem(s.getItemCount() - 1)));
		w.dispose();
	}

	@Test
	void contractsAndLegs() throws Exception {
		TwsChartSettings s = new TwsChartSettings();
		ContractSource src = new ContractSource(s);
		assertNull(src.getContractProvider().getContract());
		assertFalse(src.hasContract(0));
		s.addGraph(new TwsGraphSettings(ACME, DataSources.TRADES, BarSizes.DAY));
		s.addGraph(new TwsGraphSettings(ACME, DataSources.MIDPOINT, BarSizes.DAY));
		s.migrate();
		assertTrue(src.hasContract(1001));
		assertTrue(src.hasGraphNamed(1001));
		assertFalse(src.hasGraphNamed(1002));
		assertEquals(Set.of(ACME), src.collectContracts());

		// For a leg with no contract, requesting 1002 fills the contract data at once but hands
		// the graph to the callback only on a later event-thread turn, which the empty
		// invokeAndWait waits out.
		TwsGraphSettings leg = new TwsGraphSettings(null, DataSources.TRADES, BarSizes.DAY);
		leg.setLayout(new GraphLayout("leg"));
		ChartContractData data = new ChartContractData(null, 1, 'B');
		TwsGraphSettings[] added = new TwsGraphSettings[1];
		LegRequestHandler h = new LegRequestHandler(g -> added[0] = g, leg, data);
		SwingUtilities.invokeAndWait(() -> {
			AppContext.getInstance().getContractRegistry().request(1002, h);
			assertSame(BOLT, data.getContract());
			assertNull(added[0], "the pane is set up on a later turn");
		});
		SwingUtilities.invokeAndWait(() -> {});
		assertSame(leg, added[0]);
		AppContext.getInstance().getContractRegistry().request(999, h);
		assertSame(BOLT, data.getContract());

		// getItem returns null for -1, and for 3 when three items exist. A graph without a
		// contract does not break allSameContract; a second distinct contract does.
		GraphItemList items = new GraphItemList();
		assertNull(items.getItem(-1));
		items.add(new GraphItem(new TwsGraphSettings(null, DataSources.TRADES, BarSizes.DAY)));
		items.add(new GraphItem(new TwsGraphSettings(ACME, DataSources.TRADES, BarSizes.DAY)));
		assertTrue(items.allSameContract());
		items.add(new GraphItem(new TwsGraphSettings(BOLT, DataSources.TRADES, BarSizes.DAY)));
		assertFalse(items.allSameContract());
		assertNull(items.getItem(3));
	}

	@Test
	void closeVolumeToggleAndMenuRefresh() throws Exception {
		ChartWindow w = window();
		// The close action must hide the window but keep it displayable, so the dialog below still
		// has a live window.
		SwingUtilities.invokeAndWait(() -> w.getController().getActions().getCloseAction().actionPerformed(null));
		assertFalse(w.isVisible());
		assertTrue(w.isDisplayable(), "hidden, not disposed");
		ChartSettingsDialog d = new ChartSettingsDialog(w);
		JCheckBox toggle = (JCheckBox) ChartSettingsDialog.getToggle(d);
		toggle.doClick();
		assertTrue(w.getConfig().isSuppressed(), "unticked volume is suppressed");
		toggle.doClick();
		assertFalse(w.getConfig().isSuppressed());
		w.getChartSettings().setShown("readOnly", true);
		// Selecting the Edit menu (index 1) under readOnly must leave it disabled, with a rebuilt
		// popup of four entries.
		w.getJMenuBar().getMenu(1).setSelected(true);
		assertFalse(w.getJMenuBar().getMenu(1).isEnabled());
		Component[] edit = w.getJMenuBar().getMenu(1).getPopupMenu().getComponents();
		assertEquals(4, edit.length, "rebuilt for read-only settings when opened");
		w.getChartSettings().setShown("readOnly", false);
		d.dispose();
		w.dispose();
	}
}
