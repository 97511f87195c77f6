/*
 * Flips the hidden flag of the chart's graph settings stored under the key, then refreshes the
 * chart so the graph appears or disappears.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import jsetting.chart.GraphKey;
import jsetting.chart.TwsGraphSettings;
import solleza.indicator.StudyValueProvider;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Shows or hides the study graph the indicator reads. */
@SuppressWarnings("serial")
class StudyProviderAction extends MenuAction {
	final ChartContextMenu menu;
	final GraphKey key;
	final StudyValueProvider provider;

	StudyProviderAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final GraphKey key, final StudyValueProvider provider) {
		super(text, icon);
		this.menu = menu;
		this.key = key;
		this.provider = provider;
	}

	@Override
	public void perform(ActionEvent e) {
		// The key must have an entry in the chart's graphs; if get returns null, the next line
		// throws.
		TwsGraphSettings g = ChartContextMenu.getChart(menu).getGraphs().get(key);
		g.setHidden(!g.isHidden());
		ChartContextMenu.getChart(menu).refresh();
	}
}
