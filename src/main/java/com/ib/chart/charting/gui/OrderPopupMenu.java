/*
 * Popup for an order line with a single Cancel order item. init must be called once to add the
 * item, show records the target and labels the menu, and destroy hides and empties it.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import com.ib.chart.order.OrderTarget;

import ji18n.Language;
import jsetting.chart.TwsChartSettings;

/** The menu of an order's line. */
@SuppressWarnings("serial")
class OrderPopupMenu extends JPopupMenu {
	final ChartMenuContext context;
	final TwsChartSettings settings;
	/**
	 * Set by show and read by the cancel listener, so the item cancels the order shown most
	 * recently.
	 */
	private OrderTarget target;

	OrderPopupMenu(ChartMenuContext context, TwsChartSettings settings) {
		this.context = context;
		this.settings = settings;
	}

	void init() {
		JMenuItem cancel = new JMenuItem(Language.get("Cancel_order"));
		cancel.addActionListener(e -> {
			context.getChart().getOrderManager().cancel(target);
			context.getPlot().redraw();
		});
		add(cancel);
	}

	void show(MouseEvent e, OrderTarget target) {
		this.target = target;
		// The label is the target's series id.
		setLabel(target.getSeriesId());
		show(e.getComponent(), e.getX(), e.getY());
	}

	void destroy() {
		setVisible(false);
		removeAll();
	}
}
