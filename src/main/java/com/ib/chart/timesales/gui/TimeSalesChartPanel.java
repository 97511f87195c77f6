/*
 * Draws the trades of the window's table model as a price line, with time running across, and puts
 * a dot on the trade marked by the table selection. While inactive or without trades it shows a
 * hint instead and ignores clicks. A click maps its x back to a time and asks the window to scroll
 * there. Whether the chart is shown is kept in the window's content under chartShown.
 */
package com.ib.chart.timesales.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;

import jhmds.settings.TimeSalesConfig;
import solleza.data.BarData;
import ji18n.Language;

/**
 * The chart above the table: the trade prices of the period as a line, the selected trade marked; a click
 * scrolls the table to the trade at that time.
 */
public class TimeSalesChartPanel extends JPanel {
	private final TimeSalesWindow window;
	private boolean active;
	private BarData marker;

	public TimeSalesChartPanel(TimeSalesWindow window, TimeSalesConfig config) {
		this.window = window;
		setPreferredSize(new Dimension(400, 150));
		setMinimumSize(new Dimension(100, 60));
		setBackground(config.getColors().getBackgroundColor());
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				scrollTo(e.getX());
			}
		});
	}

	private void scrollTo(int x) {
		List<BarData> trades = TimeSalesWindow.getTableModel(window).getTrades();
		if (!active || trades.isEmpty())
			return;
		// Time runs linearly from the first trade to the last across the width, less 5-pixel
		// margins. With width 210, w is 200; for a span of 100000 ms, a click at x 105 gives t0 +
		// 100 * 100000 / 200 = t0 + 50000.
		long t0 = trades.get(0).time, span = Math.max(1, trades.get(trades.size() - 1).time - t0);
		int w = Math.max(1, getWidth() - 10);
		window.scrollToTime(t0 + Math.min(Math.max(0, x - 5), w) * span / w);
	}

	/** Shown unless the window's content says otherwise. */
	public boolean isChartShown() {
		// Any stored value other than the text false, including no value at all, counts as shown.
		return !"false".equals(window.getContent().get("chartShown"));
	}

	public void setChartShown(boolean on) {
		window.getContent().put("chartShown", on);
		window.layoutChart(on);
	}

	/** Stacked above the table while not shown, it takes no height. */
	public Dimension getPreferredSize() {
		return isChartShown() ? super.getPreferredSize() : new Dimension(0, 0);
	}

	public void saveSettings() {
		window.getContent().put("chartShown", isChartShown());
	}

	void setActive(boolean on) {
		active = on;
		repaint();
	}

	void setMarker(BarData trade) {
		marker = trade;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		List<BarData> trades = TimeSalesWindow.getTableModel(window).getTrades();
		g.setColor(Color.GRAY);
		if (!active || trades.isEmpty()) {
			g.drawString(Language.get(active ? "No_trades" : "Double-click_a_trade_to_show_the_chart"), 10, 20);
			return;
		}
		// The range places the highest price at the top margin; the 1e-9 floor keeps equal prices
		// from dividing by zero.
		double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
		for (BarData t : trades) {
			lo = Math.min(lo, t.close);
			hi = Math.max(hi, t.close);
		}
		long t0 = trades.get(0).time, span = Math.max(1, trades.get(trades.size() - 1).time - t0);
		int w = getWidth() - 10, h = getHeight() - 10, px = -1, py = -1;
		g.setColor(Color.GREEN);
		for (BarData t : trades) {
			int x = 5 + (int) ((t.time - t0) * w / span), y = 5 + (int) ((hi - t.close) * h / Math.max(hi - lo, 1e-9));
			if (px >= 0)
				g.drawLine(px, py, x, y);
			px = x;
			py = y;
			// The marker is matched by identity (==), not by value.
			if (t == marker)
				g.fillOval(x - 3, y - 3, 7, 7);
		}
	}
}
