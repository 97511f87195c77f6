package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

/** A pointer chosen from the element menu: its tool takes the next drag, and the release ends it. */
class SelectorTool extends AbstractChartMouseHandler {
	final ChartMenuContext context;
	private ChartTool tool;

	SelectorTool(ChartMenuContext context) {
		super(context.getPlot());
		this.context = context;
	}

	void handle(ChartTool tool, MouseEvent e, Rectangle2D cb) {
		this.tool = tool;
		tool.mousePressed(e, cb);
	}

	@Override
	public void mouseDragged(MouseEvent e, Rectangle2D cb) { tool.mouseDragged(e, cb); }

	@Override
	public void mouseReleased(MouseEvent e, Rectangle2D cb) {
		tool.mouseReleased(e, cb);
		context.refresh();
	}
}
