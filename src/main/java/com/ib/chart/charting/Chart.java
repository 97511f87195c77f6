/*
 * Works on the price pane of a ChartView and its ChartPlot. It installs decorate on the plot,
 * which adds a dashed last-price line and a pointer to the marked high each time the plot is
 * drawn. It tracks the marked high through update as bars arrive, and maps pointer positions to
 * the marked high or to a bar series. Settings and bars are read from the view on every call, not
 * kept. Many getters return this Chart itself, so callers asking for its axes, scale, model or
 * markers all get the same object.
 */
package com.ib.chart.charting;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.Map;

import javax.swing.JFrame;

import org.jfree.chart.annotations.XYPointerAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.data.xy.OHLCDataset;

import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.HoverState;
import com.ib.chart.charting.plot.PlotHitInfo;
import com.ib.chart.charting.plot.SeriesPlot;
import com.ib.chart.order.OrderManager;

import jclient.AppContext;
import jclient.ContractDetails;
import jhmds.data.series.DataSeries;
import jhmds.data.series.SeriesInfo;
import jhmds.settings.AdjustableChartColor;
import jhmds.settings.ChartColorMgr;
import jsetting.chart.GraphKey;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;
import solleza.data.HighLowDataItem;
import trader.action.MenuAction;
import trader.common.tag.MenuTags;

/**
 * The interactive side of a chart's price pane: what lies under the pointer (bars, the marked high,
 * the price line), the tooltip, the working orders and the chart's settings as the menus see them.
 */
public class Chart {
	private final ChartView view;
	private final ChartPlot plot;
	private final ChartColorMgr colors = new ChartColorMgr();
	private final HoverState hoverState = new HoverState();
	private final OrderManager orders;
	/**
	 * One legend action, returned by all five legend getters.
	 */
	private final MenuAction legend;
	/**
	 * The marked high: null until update sees bars, and again after removeHighLow. Its count is
	 * the number of bars when it was marked.
	 */
	private HighLowDataItem high;
	private boolean tooltipVisible;

	Chart(ChartView view, ChartPlot plot, ContractDetails cd) {
		this.view = view;
		this.plot = plot;
		orders = new OrderManager(cd.getConid());
		legend = new MenuAction(MenuTags.PRIMARY_LEGEND_TOGGLE, null) {
			public void perform(ActionEvent e) {
				settings().toggle("legend");
				refresh();
			}
		};
		plot.setDecorator(this::decorate);
		plot.setOrders(orders);
	}

	private TwsChartSettings settings() {
		return view.getChartSettings();
	}

	private OHLCDataset bars() {
		return view.getBars();
	}

	/**
	 * Guards a dataset with no series, for which getItemCount(0) can't be asked.
	 */
	private int count() {
		return bars().getSeriesCount() == 0 ? 0 : bars().getItemCount(0);
	}

	/** New bars: the marked high is the highest bar. */
	void update() {
		// top ends at the first bar with the greatest high, because ties don't replace it: for
		// highs 5, 7, 7 and 6, top is 1.
		int n = count(), top = 0;
		for (int i = 1; i < n; i++) {
			if (bars().getHighValue(0, i) > bars().getHighValue(0, top)) top = i;
		}
		// A new mark is made only when there is none or the bar count differs from the one it was
		// made for. Updates that keep the count leave the marked index as it is.
		if (n > 0 && (high == null || high.count != n)) {
			high = new HighLowDataItem(true, top, n);
		}
		plot.redraw();
	}

	private void decorate() {
		// The price line is gray and dashed, 4 pixels on and 4 off, at the last close.
		if (isPriceLineEnabled() && count() > 0) {
			plot.addRangeMarker(new ValueMarker(getValue(), Color.GRAY, new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] {4f}, 0f)));
		}
		// The index check skips the mark when the bars have become fewer than its index.
		if (high != null && !high.isDisabled() && high.index < count()) {
			// The mark shows the price as the price axis does, or as the tooltip does where the axis has no format.
			NumberFormat format = ((NumberAxis) plot.getRangeAxis()).getNumberFormatOverride();
			double top = bars().getHighValue(0, high.index);
			plot.addAnnotation(new XYPointerAnnotation(MenuTags.HIGH_LOW.getText() + " " + (format != null ? format : NumberFormat.getInstance()).format(top),
					bars().getXValue(0, high.index), top, -Math.PI / 4));
		}
	}

	public ChartView getView() { return view; }
	public Chart getWindowHost() { return this; }
	public JFrame getFrame() { return (JFrame) view.getHost().getWindow(); }
	public Chart getActionSet() { return this; }
	public MenuAction getLegendItem() { return legend; }
	public MenuAction getLegendOptionsItem() { return legend; }
	public MenuAction getPrimaryLegendToggle() { return legend; }
	public MenuAction getSecondaryLegendToggle() { return legend; }
	public MenuAction getLegendSettingsItem() { return legend; }
	public ChartColorMgr getColorMgr() { return colors; }
	public Chart getSettings() { return this; }
	public HotButtonPanel getHotButtonPanel() { return null; }
	public boolean isSelectionEnabled() { return !settings().isReadOnly(); }
	public boolean isMarkerLinkEnabled() { return true; }
	public Chart getDataContext() { return this; }
	public Chart getModel() { return this; }
	public Map<GraphKey, TwsGraphSettings> getGraphs() { return settings().getGraphs(); }
	public ChartPlot getPlot() { return plot; }
	public Chart getPanel() { return this; }
	public ChartArea getFocusOwner() { return view.getChartArea(); }
	public Chart getTooltipSettings() { return this; }
	public boolean isTooltipEnabled() { return tooltipVisible; }
	public Chart getPlotInteraction() { return this; }
	public HoverState getHoverState() { return hoverState; }
	public int getHoverDelta() { return 0; }
	public Chart getAxes() { return this; }
	public Chart getPrimary() { return this; }
	public Chart getScale() { return this; }
	public Chart getMarkers() { return this; }
	/**
	 * Follows the legend's visibility in the settings.
	 */
	public boolean isEnabled() { return settings().isLegendVisible(); }
	public boolean hasPendingUpdate() { return false; }
	public OrderManager getOrderManager() { return orders; }
	public TwsChartSettings getMenuSettings() { return settings(); }

	/**
	 * Clears the mark until the next update marks again.
	 */
	public void removeHighLow() {
		high = null;
		refresh();
	}

	public void refresh() {
		view.refresh();
		plot.redraw();
	}

	public void setTooltipVisible(boolean b) {
		tooltipVisible = b;
		// Tooltips show only when requested and the hover option is on; the field keeps the
		// request alone.
		view.getChartArea().setDisplayToolTips(b && settings().isHoverVisible());
	}

	public void clearHoverState() {
		hoverState.setVisible(false);
	}

	/** The last price, where the price line is drawn. */
	public double getValue() {
		// decorate calls this only when there is at least one bar.
		return bars().getCloseValue(0, count() - 1);
	}

	public boolean isPriceLineEnabled() {
		return settings().isShown("priceLine");
	}

	public double getTickSize() {
		return settings().getActiveGraph().getContract(AppContext.getInstance()).getMinTick();
	}

	public boolean accepts(PlotHitInfo hit) {
		return hit != null && hit.isInside();
	}

	public double toPrice(int y, Rectangle2D area, PlotHitInfo hit) {
		// The hit argument is not used; the price comes from the plot's y mapping alone.
		return plot.fromY(y, area);
	}

	/** Where the point lies on the price pane. */
	public PlotHitInfo hitAt(int x, int y) {
		// The price area is null until the chart has been drawn with a subplot.
		return new PlotHitInfo(plot, view.getChartArea().getPriceArea(), null, x, y);
	}

	/** The marked high when the point is within 6 pixels of it. */
	public HighLowDataItem findItem(int x, int y, Rectangle2D a, PlotHitInfo hit) {
		// Uses the pixel distance to the marked bar's high. For a mark at (100, 50), a point at
		// (104, 53) is 5 away and returns the mark; (105, 55) is about 7.07 away and returns null.
		return high == null || a == null || high.index >= count()
				|| Math.hypot(plot.toX(bars().getXValue(0, high.index), a) - x, plot.toY(bars().getHighValue(0, high.index), a) - y) > 6 ? null : high;
	}

	/** The bar series whose bar covers the point. */
	public DataSeries findSeries(int x, int y, Rectangle2D a, PlotHitInfo hit) {
		if (a == null || hit == null || !hit.isInside()) {
			return null;
		}
		// A bar is hit when the pointer lies within its half-width in pixels (at least 3) and
		// within its low-high range widened by slack, the price of 2 pixels. For 15-minute bars
		// half is 450000 ms. The first hit in series order, then bar order, wins.
		long half = settings().getActiveGraph().getBarSize().getMillis() / 2;
		double price = plot.fromY(y, a), slack = plot.fromY(y - 2, a) - price;
		for (int s = 0; s < bars().getSeriesCount(); s++) {
			for (int i = 0; i < bars().getItemCount(s); i++) {
				double bx = bars().getXValue(s, i);
				if (Math.abs(plot.toX(bx, a) - x) <= Math.max(3, plot.toX(bx + half, a) - plot.toX(bx, a))
						&& price >= bars().getLowValue(s, i) - slack && price <= bars().getHighValue(s, i) + slack) {
					GraphKey key = view.graphOf(s);
					String name = settings().getGraph(key).getContract(AppContext.getInstance()).getDescription(true);
					// The third argument is true when the graph's key is not among the selected
					// keys.
					return new DataSeries(new SeriesInfo(key.getKey(), name, !settings().getSelectedKeys().contains(key.getKey()),
							new AdjustableChartColor(Color.RED, name)));
				}
			}
		}
		return null;
	}

	/** Hides a shown series, shows a hidden one. */
	public void toggleSeries(SeriesPlot p, solleza.data.DataSeries series, Object unused) {
		// The hidden flag is the negation of whether the series key is selected. The plot and the
		// last argument are not used.
		view.setSeriesHidden(series.getKey(), !settings().getSelectedKeys().contains(series.getKey()));
		plot.redraw();
	}
}
