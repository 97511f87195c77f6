/*
 * When the menu is selected, refreshes the window's menu state and then enables the item according
 * to ChartCanvas.isEditable(window), so its state is checked again each time the menu opens.
 */
package com.ib.chart;

import javax.swing.event.MenuEvent;

import com.ib.chart.charting.ChartCanvas;

import veldaren.MenuItemComponent;
import veldaren.MenuListenerAdapter;

class MenuRefreshListener extends MenuListenerAdapter {

	final MenuItemComponent menuItem;
	final ChartWindow window;

	MenuRefreshListener( ChartWindow window, MenuItemComponent menuItem) {
		super();
		this.window = window;
		this.menuItem = menuItem;
	}

	@Override
	public void menuSelected( MenuEvent e) {
		window.updateMenuState();
		menuItem.setEnabled( ChartCanvas.isEditable(window) );
	}
}
