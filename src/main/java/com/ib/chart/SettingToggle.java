package com.ib.chart;

import java.awt.event.ActionEvent;

import ji18n.Language;

/** Turns a display option of the chart settings on or off and shows the chart with it. */
@SuppressWarnings("serial")
class SettingToggle extends trader.action.BaseAction {
	private final ChartController controller;
	private final String flag;

	SettingToggle(ChartController controller, String key, String flag) {
		super(Language.get(key));
		this.controller = controller;
		this.flag = flag;
	}

	public void actionPerformed(ActionEvent e) {
		controller.getSettings().toggle(flag);
		controller.getChartCanvas().refresh();
	}
}
