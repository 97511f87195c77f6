package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import jsetting.chart.TwsTextAnnotation;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Selects the text for the next drag, as a marker's pointer action does. */
@SuppressWarnings("serial")
class TextPointerAction extends MarkerPointerAction {
	TextPointerAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final ChartInteractionHandler handler, final MouseEvent event, final Rectangle2D area, final TwsTextAnnotation info) {
		super(menu, text, icon, handler, event, area, info);
	}
}
