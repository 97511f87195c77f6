/*
 * Holds the user's markers and a selection set, and rebuilds them into JFreeChart value markers
 * and annotations each time redraw runs. setOrders, setMarker, select, clearSelection and setArrow
 * all end in redraw. redraw clears everything drawn, rebuilds from the marker list, adds a line
 * for each working order, and then runs the decorator. Hit tests work in pixels: toX and toY map
 * data values into the data area, and findMarker and hoverAt measure distances there. hoverAt
 * fills the single AnnotationInfo that callers read afterwards.
 */
package com.ib.chart.charting.plot;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jfree.chart.annotations.XYLineAnnotation;
import org.jfree.chart.annotations.XYPointerAnnotation;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.ui.RectangleAnchor;
import org.jfree.chart.ui.TextAnchor;
import org.jfree.data.xy.XYDataset;

import com.ib.chart.order.OrderManager;
import com.ib.chart.order.OrderTarget;
import com.ib.chart.order.OrderView;

import jsetting.chart.ChartArrow;
import jsetting.chart.TwsAxisMarker;
import jsetting.chart.TwsChartAnnotation;
import jsetting.chart.TwsChartAnnotation.ArrowEnd;
import jsetting.chart.TwsChartMarker;
import jsetting.chart.TwsTextAnnotation;

/** One pane of a chart, with the lines and texts the user drew on it and the working orders. */
@SuppressWarnings("serial")
public class ChartPlot extends XYPlot {
	/**
	 * The normal stroke, and the thicker one that redraw uses for markers in the selection.
	 */
	private static final Stroke LINE = new BasicStroke(1.5f), SELECTED = new BasicStroke(3f);
	/**
	 * findMarker walks this list in order and returns the first match.
	 */
	private final List<TwsChartMarker> markers = new ArrayList<>();
	/**
	 * A set, so selecting the same marker twice holds it once.
	 */
	private final Set<TwsChartMarker> selection = new HashSet<>();
	/**
	 * One shared instance, overwritten by each hoverAt call.
	 */
	private final AnnotationInfo annotationInfo = new AnnotationInfo();
	private OrderManager orders;
	/**
	 * Does nothing by default, so redraw can always run it.
	 */
	private Runnable decorator = () -> {};

	public ChartPlot(XYDataset data, ValueAxis axis, XYItemRenderer renderer) {
		// The given axis becomes the range axis; no domain axis is set here.
		super(data, null, axis, renderer);
	}

	public void setOrders(OrderManager orders) {
		this.orders = orders;
		redraw();
	}

	/** Draws the chart's own lines after the user's on every redraw. */
	public void setDecorator(Runnable decorator) {
		this.decorator = decorator;
	}

	public OrderView getOrderView() {
		return new OrderView(this, orders);
	}

	public List<TwsChartMarker> getMarkers() {
		return markers;
	}

	public void setMarker(TwsChartMarker m, boolean on) {
		// remove drops only the first equal element, so a marker added twice is still drawn after
		// one removal.
		if (on) markers.add(m); else markers.remove(m);
		redraw();
	}

	/** The annotations, which also answer for the lines and texts the user drew. */
	@Override
	public PlotAnnotations getAnnotations() {
		// A new wrapper over a copy of the current annotations on each call, so adding to it does
		// not change what is drawn.
		return new PlotAnnotations(this, super.getAnnotations());
	}

	public AnnotationInfo getAnnotationInfo() {
		return annotationInfo;
	}

	public void select(TwsChartMarker m) {
		selection.add(m);
		redraw();
	}

	public void clearSelection() {
		selection.clear();
		redraw();
	}

	public void setArrow(TwsChartAnnotation a, ArrowEnd end, ChartArrow arrow) {
		a.setArrow(end, arrow);
		redraw();
	}

	/** Draws the markers and order lines again. */
	public void redraw() {
		// Everything is cleared first, so repeated redraws never double a line.
		clearAnnotations();
		clearRangeMarkers();
		clearDomainMarkers();
		for (TwsChartMarker m : markers) {
			Stroke s = selection.contains(m) ? SELECTED : LINE;
			if (m instanceof TwsAxisMarker a) {
				ValueMarker v = new ValueMarker(a.getValue(), a.getColor(), s);
				v.setLabel(a.getLabel());
				if (a.isHorizontal()) addRangeMarker(v); else addDomainMarker(v);
			} else if (m instanceof TwsChartAnnotation a) {
				addAnnotation(new XYLineAnnotation(a.x1, a.y1, a.x2, a.y2, s, a.getColor()));
				// The angle is pi/2 when this end is higher than the other in data units and -pi/2
				// otherwise; for example, y1=10 and y2=5 give pi/2 at the start.
				if (a.getArrow(ArrowEnd.START) != null) addAnnotation(new XYPointerAnnotation("", a.x1, a.y1, a.y1 > a.y2 ? Math.PI / 2 : -Math.PI / 2));
				if (a.getArrow(ArrowEnd.END) != null) addAnnotation(new XYPointerAnnotation("", a.x2, a.y2, a.y2 > a.y1 ? Math.PI / 2 : -Math.PI / 2));
			} else if (m instanceof TwsTextAnnotation t) {
				XYTextAnnotation text = new XYTextAnnotation(t.text, t.x, t.y);
				text.setFont(t.getFont());
				text.setPaint(t.getColor());
				addAnnotation(text);
			}
		}
		for (OrderTarget t : orders == null ? List.<OrderTarget>of() : orders.getTargets()) {
			// Side 'B' is drawn dark green and any other side red.
			ValueMarker v = new ValueMarker(t.getOrder().getPrice(), t.getOrder().getSide() == 'B' ? Color.GREEN.darker() : Color.RED, LINE);
			v.setLabel(t.getSeriesId());
			v.setLabelAnchor(RectangleAnchor.TOP_RIGHT);
			v.setLabelTextAnchor(TextAnchor.BOTTOM_RIGHT);
			addRangeMarker(v);
		}
		// Runs last, so the decorator's lines are added after the user's and the orders'.
		decorator.run();
	}

	/**
	 * Maps a data value to a pixel inside area a, on the axis's edge; fromX and fromY do the
	 * reverse.
	 */
	public double toX(double v, Rectangle2D a) { return getDomainAxis().valueToJava2D(v, a, getDomainAxisEdge()); }
	public double toY(double v, Rectangle2D a) { return getRangeAxis().valueToJava2D(v, a, getRangeAxisEdge()); }
	public double fromX(double px, Rectangle2D a) { return getDomainAxis().java2DToValue(px, a, getDomainAxisEdge()); }
	public double fromY(double py, Rectangle2D a) { return getRangeAxis().java2DToValue(py, a, getRangeAxisEdge()); }

	/** The marker within a few pixels of the point. */
	public TwsChartMarker findMarker(int x, int y, Rectangle2D a, PlotHitInfo hit) {
		for (TwsChartMarker m : markers) {
			// Tolerances in pixels are 3 from an axis line, 4 from an annotation segment, and for
			// a text 30 either side and 8 above or below its anchor; for example, a text at
			// (100,50) is hit for x from 70 to 130 and y from 42 to 58. Any marker that is neither
			// an axis marker nor an annotation line is cast to a text.
			if (m instanceof TwsAxisMarker am ? Math.abs((am.isHorizontal() ? toY(am.getValue(), a) - y : toX(am.getValue(), a) - x)) <= 3
					: m instanceof TwsChartAnnotation an ? line(an, a).ptSegDist(x, y) <= 4
					: Math.abs(toX(((TwsTextAnnotation) m).x, a) - x) <= 30 && Math.abs(toY(((TwsTextAnnotation) m).y, a) - y) <= 8) {
				return m;
			}
		}
		return null;
	}

	private Line2D line(TwsChartAnnotation an, Rectangle2D a) {
		return new Line2D.Double(toX(an.x1, a), toY(an.y1, a), toX(an.x2, a), toY(an.y2, a));
	}

	/** Notes the annotation line under the point: the end near it, and the grabbed point unless it is at an end. */
	public void hoverAt(int x, int y, Rectangle2D a) {
		// Reset first, so a miss leaves all three fields null.
		annotationInfo.annotation = null;
		annotationInfo.anchorPoint = null;
		annotationInfo.arrowEnd = null;
		// The loop does not stop at a match, so where lines overlap, the last one in the list
		// wins.
		for (TwsChartMarker m : markers) {
			// A null area gives no hit.
			if (a != null && m instanceof TwsChartAnnotation an && line(an, a).ptSegDist(x, y) <= 4) {
				Line2D l = line(an, a);
				double d1 = l.getP1().distance(x, y), d2 = l.getP2().distance(x, y);
				annotationInfo.annotation = an;
				// The nearer end of the segment is chosen; on a tie it is END.
				annotationInfo.arrowEnd = d1 < d2 ? ArrowEnd.START : ArrowEnd.END;
				// Within 6 pixels of an end, anchorPoint stays null and the grab counts as the
				// end; for example, d1=4 and d2=80 give START and no anchor.
				if (Math.min(d1, d2) > 6) {
					// Stored in data units, not pixels.
					annotationInfo.anchorPoint = new Point2D.Double(fromX(x, a), fromY(y, a));
				}
			}
		}
	}
}
