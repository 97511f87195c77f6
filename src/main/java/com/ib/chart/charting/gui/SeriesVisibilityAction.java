/*
 * Menu action that toggles one data series on a plot through the context menu's chart.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.plot.SeriesPlot;

import solleza.data.DataSeries;

import java.awt.event.ActionEvent;

import trader.action.MenuAction;
import trader.common.MenuCallback;

class SeriesVisibilityAction extends MenuAction {

    final ChartContextMenu menu;
    final SeriesPlot plot;
    final DataSeries item;

    SeriesVisibilityAction(
            final ChartContextMenu menu,
            final String text,
            final MenuCallback iconId,
            final SeriesPlot plot,
            final DataSeries item) {
        super(text, iconId);
        this.menu = menu;
        this.plot = plot;
        this.item = item;
    }

    @Override
    public void perform(ActionEvent e) {
        // The menu chose the label and icon from the series' visibility when it was built, so
        // performing only asks the chart to toggle, passing null as the third argument.
        ChartContextMenu.getChart(menu).toggleSeries(plot, item, null);
    }
}
