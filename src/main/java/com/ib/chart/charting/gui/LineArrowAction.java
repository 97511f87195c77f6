/*
 * Menu action that, when performed, sets a line-type arrow on the owning arrow submenu's
 * annotation at that submenu's arrow end, through the submenu's plot; all three come from
 * ArrowSubmenu accessors.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import jsetting.chart.ChartArrow;
import jsetting.chart.TwsChartAnnotation.ArrowType;

import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

class LineArrowAction extends MenuAction {

    final ArrowSubmenu owner;

    LineArrowAction(final ArrowSubmenu owner, final MenuTag text, final MenuCallback iconId) {
        super(text, iconId);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent e) {
        ArrowSubmenu.getPlot(owner).setArrow(ArrowSubmenu.getAnnotation(owner), ArrowSubmenu.getArrowEnd(owner), new ChartArrow(ArrowType.LINE));
    }
}
