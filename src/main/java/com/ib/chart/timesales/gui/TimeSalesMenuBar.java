/*
 * Builds a View menu of period moves and an Options menu of table switches, each item passing its
 * action to the window. Most switches write the field's enabled flag into the settings and then
 * call onOptionChanged; bid/ask instead calls a window show or hide method. The menu bar also
 * creates and owns the header panel, and refresh runs once at the end of the constructor, after
 * every item exists.
 */
package com.ib.chart.timesales.gui;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import jhmds.settings.TimeSalesConfig;
import jhmds.settings.TimeSalesField;
import ji18n.Language;

/** The window's menus: the period (View) and the table (Options). */
public class TimeSalesMenuBar extends JMenuBar {
	private final TimeSalesWindow window;
	private final TimeSalesHeaderPanel headerPanel;
	/**
	 * Kept so that live mode can disable moving to the next period.
	 */
	private final JMenuItem next;
	private final JCheckBoxMenuItem bidAsk = new JCheckBoxMenuItem(Language.get("Bid/Ask_Columns"));
	private final JCheckBoxMenuItem marketCenter = new JCheckBoxMenuItem(Language.get("Market_Center"));
	private final JCheckBoxMenuItem volumeRate = new JCheckBoxMenuItem(Language.get("Volume_Rate"));
	private final JCheckBoxMenuItem options = new JCheckBoxMenuItem(Language.get("Trade_Conditions"));
	private final JCheckBoxMenuItem twsZone = new JCheckBoxMenuItem(Language.get("TWS_Time_Zone"));
	private final JCheckBoxMenuItem chart = new JCheckBoxMenuItem(Language.get("Chart"));

	public TimeSalesMenuBar(TimeSalesWindow window) {
		this.window = window;
		headerPanel = new TimeSalesHeaderPanel(window);
		JMenu view = add(new JMenu(Language.get("View")));
		item(view, "Now", window::onNow);
		item(view, "Previous_Period", window::onPrevBar);
		next = item(view, "Next_Period", window::onNextBar);
		JMenu opts = add(new JMenu(Language.get("Options")));
		item(opts, "Reverse_Order", window::onReverse);
		// Bid/ask goes through the window rather than the settings, and refresh sets its check
		// mark from the BID field.
		opts.add(bidAsk).addActionListener(e -> {
			if (bidAsk.isSelected())
				window.onShowBidAskColumns();
			else
				window.onHideBidAskColumns();
		});
		option(opts, marketCenter, TimeSalesField.MARKET_CENTER);
		option(opts, volumeRate, TimeSalesField.VOLUME_RATE);
		option(opts, options, TimeSalesField.OPTIONS);
		opts.add(twsZone).addActionListener(e -> window.toggleTimeZoneFlag());
		opts.add(chart).addActionListener(e -> TimeSalesWindow.getChartPanel(window).setChartShown(chart.isSelected()));
		item(opts, "Settings...", window::onConfigure);
		refresh();
	}

	/**
	 * Adds a localized item that runs r on every action, and returns it so the caller can keep it.
	 */
	private JMenuItem item(JMenu menu, String text, Runnable r) {
		JMenuItem i = menu.add(new JMenuItem(Language.get(text)));
		i.addActionListener(e -> r.run());
		return i;
	}

	private void option(JMenu menu, JCheckBoxMenuItem item, TimeSalesField field) {
		// The settings are written before onOptionChanged, so the window sees the new flag.
		menu.add(item).addActionListener(e -> {
			window.getConfig().setEnabled(field, item.isSelected());
			window.onOptionChanged();
		});
	}

	public TimeSalesHeaderPanel getHeaderPanel() {
		return headerPanel;
	}

	/** The check marks follow the settings. */
	public void refresh() {
		TimeSalesConfig c = window.getConfig();
		bidAsk.setSelected(c.isEnabled(TimeSalesField.BID));
		marketCenter.setSelected(c.isEnabled(TimeSalesField.MARKET_CENTER));
		volumeRate.setSelected(c.isEnabled(TimeSalesField.VOLUME_RATE));
		options.setSelected(c.isEnabled(TimeSalesField.OPTIONS));
		twsZone.setSelected(c.isOverrideTimeZone());
		// The chart item is usable only while the settings allow the chart. It is checked only
		// when, in addition, a chart panel exists and reports that it is shown.
		chart.setEnabled(c.isChartVisible());
		chart.setSelected(c.isChartVisible() && TimeSalesWindow.getChartPanel(window) != null && TimeSalesWindow.getChartPanel(window).isChartShown());
	}

	/** Live: no next period. */
	public void setLiveEnabled(boolean on) {
		next.setEnabled(!on);
		headerPanel.setLive(on);
	}
}
