package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

/** The chosen tool works until the release, then the chart goes back to picking a tool on each press. */
class ActiveToolImpl extends ActiveTool {
	final ChartMenuContext context;
	private ChartTool tool;

	ActiveToolImpl(ChartMenuContext context) {
		super(context.getPlot());
		this.context = context;
	}

	void setTool(ChartTool tool) { this.tool = tool; }

	@Override
	public void mousePressed(MouseEvent e, Rectangle2D cb) { tool.mousePressed(e, cb); }

	@Override
	public void mouseDragged(MouseEvent e, Rectangle2D cb) { tool.mouseDragged(e, cb); }

	@Override
	public void mouseReleased(MouseEvent e, Rectangle2D cb) {
		tool.mouseReleased(e, cb);
		context.refresh();
	}

	@Override
	public Cursor getCursor() { return tool.getCursor(); }
}
