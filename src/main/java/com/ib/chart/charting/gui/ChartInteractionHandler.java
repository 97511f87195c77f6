/*
 * Routes the chart's mouse events. Each move, drag, wheel turn and accepted press first refreshes
 * a cached picture of what lies under the pointer: order line and target, marker, bar, series,
 * plot item, quote zone, price-line nearness, hot buttons and legend. The event is then forwarded
 * to the current delegate. The delegate starts as the default interaction; a press may replace it
 * with the active tool wrapping an order drag, annotation drag, arrow drag, hover, marker or
 * default tool. Right-button popup triggers open either an order popup or a chart context menu
 * built from the cached hover state, and tooltips are shown through the shared Swing
 * ToolTipManager after a delay. Almost every method branches on the static
 * ChartContextMenu.debugMode flag.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.plot.AnnotationInfo;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.HoverState;
import com.ib.chart.charting.plot.PlotHitInfo;
import com.ib.chart.charting.plot.PlotItem;
import com.ib.chart.charting.quote.QuoteZone;
import com.ib.chart.order.OrderLine;
import com.ib.chart.order.OrderManager;
import com.ib.chart.order.OrderTarget;
import com.ib.chart.order.OrderView;
import com.ib.chart.settings.gui.TooltipInfo;

import solleza.data.HighLowDataItem;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import jclient.AppContext;
import jclient.FixOrder;

import jhmds.data.series.DataSeries;
import jhmds.data.series.SeriesInfo;
import jhmds.settings.AdjustableChartColor;
import jhmds.settings.ChartColorMgr;
import jhmds.settings.ConstantChartColor;

import ji18n.Language;

import jsetting.chart.TwsAxisMarker;
import jsetting.chart.TwsChartAnnotation;
import jsetting.chart.TwsChartMarker;

import jutils.AppUtil;

import trader.common.tag.MenuTag;
import trader.common.tag.MenuTags;

import twslaunch.jutils.thread.DelayedTask;

/**
 * Handles mouse interaction with the chart, passing it to the default interaction
 * or to the order, annotation, marker and selection tools.
 */
public class ChartInteractionHandler extends ChartInteraction implements ChartMenuContext {
	/**
	 * Pixel distance below which a release still counts as "at the press point": with 2, moving 1
	 * pixel on each axis counts, moving 2 on either axis does not.
	 */
	private static final int HIT_TOLERANCE = 2;

	/**
	 * Fallback tool when nothing more specific is under the pointer; handleSelection also hands it
	 * to the selector.
	 */
	private final ChartTool defaultTool = new DefaultTool(getPlot());
	/**
	 * One wrapper installed as the delegate after a press; handlePress only swaps its inner tool
	 * with setTool.
	 */
	private final ActiveTool activeTool = new ActiveToolImpl(this);
	private final SelectorTool selector = new SelectorTool(this);
	private final ChartTool hoverTool = new HoverTool(getChart(), getPlot());

	/**
	 * Created on the first order popup and reused afterwards; dispose destroys it.
	 */
	private OrderPopupMenu popupMenu;

	/**
	 * Receives every forwarded event. The constructor sets it, so it is not null afterwards.
	 */
	private ChartMouseHandler delegate;
	private TwsChartMarker hoveredMarker;
	private HighLowDataItem hoveredItem;
	private DataSeries hoveredSeries;
	private TooltipInfo tooltipInfo;
	private OrderTarget activeOrderTarget;
	private OrderLine activeOrderLine;
	/**
	 * Set only by updateHover, when something under the pointer changed and the chart has no
	 * update pending; hasPendingChange reports it.
	 */
	private boolean needsRepaint;
	private boolean nearPriceLine;
	private PlotItem hoveredPlotItem;
	private QuoteZone hoveredZone;
	private boolean hotButtonsHover;
	private boolean legendHover;
	/**
	 * Stored as a copy of the press location, so later events can be compared with where the
	 * button went down.
	 */
	private Point mousePressPoint;
	/**
	 * Pending delayed tooltip, scheduled for 500 ms and cancelled or restarted as the hovered bar
	 * or series changes.
	 */
	private DelayedTask hoverTimer;
	/**
	 * Field initializers run before the constructor body, so this is already set when
	 * initInteraction reads it.
	 */
	private final ChartInteraction defaultInteraction = new DefaultInteraction(this, this);

	/**
	 * Starts with the default interaction as delegate; refresh returns to the same state.
	 */
	public ChartInteractionHandler(ChartPlot plot, Chart chart) {
		super(plot, chart);
		initInteraction();
	}

	@Override
	public void mousePressed(MouseEvent e, Rectangle2D cb) {
		// Outside debug mode a right press only opens a menu when it is the popup trigger, and in
		// both cases the delegate never sees it. A detached order line is cancelled by the press,
		// which then goes no further.
		boolean debug = ChartContextMenu.debugMode;
		if (!debug) {
			mousePressPoint = e.getPoint().getLocation();
			if (SwingUtilities.isRightMouseButton(e)) {
				if (!e.isPopupTrigger()) {
					return;
				}
				showContextMenu(e, cb);
				return;
			}

			OrderLine oLine = getOrderLine();
			if (oLine != null && !oLine.isAttached()) {
				oLine.cancel();
				return;
			}

			// While a tool chosen on an earlier press is still the delegate, no new tool is picked
			// and that tool keeps the events until refresh restores the default interaction.
			if (!isCustomDelegate()) {
				handlePress(e, cb, findHit(e));
			}
		} else if (!getOrderLine().isAttached()) {
			handlePress(e, cb, findHit(e));
		}

		delegate.mousePressed(e, cb);
	}

	@Override
	public void mouseMoved(MouseEvent e, Rectangle2D cb) {
		// The hover cache is refreshed before forwarding, so menus and tooltips reflect the
		// current pointer position.
		updateHover(e, cb, findHit(e));
		delegate.mouseMoved(e, cb);
	}

	@Override
	public void mouseReleased(MouseEvent e, Rectangle2D cb) {
		// A non-right release goes to the delegate and then to handleHover, which can toggle the
		// tooltip on a click. A right release opens the menu only when it is the popup trigger,
		// and outside debug mode the delegate never sees it.
		boolean debug = ChartContextMenu.debugMode;
		boolean rightMouseButton = SwingUtilities.isRightMouseButton(e);
		if (!debug) {
			if (!rightMouseButton) {
				delegate.mouseReleased(e, cb);
				handleHover(e);
				return;
			}
			rightMouseButton = e.isPopupTrigger();
		}

		if (!rightMouseButton) {
			return;
		}

		showContextMenu(e, cb);
		if (!debug) {
			return;
		}

		delegate.mouseReleased(e, cb);
		handleHover(e);
	}

	@Override
	public void mouseDragged(MouseEvent e, Rectangle2D cb) {
		updateHover(e, cb, findHit(e));
		delegate.mouseDragged(e, cb);
	}

	@Override
	public void dispose() {
		// Outside debug mode the order popup is destroyed, the annotation selection cleared, and
		// disposal passed to the delegate.
		ChartMouseHandler handler = this;
		if (!ChartContextMenu.debugMode) {
			if (popupMenu != null) {
				popupMenu.destroy();
			}

			getPlot().getAnnotations().clearSelection();
			handler = delegate;
		}

		handler.dispose();
	}

	@Override
	public Cursor getCursor() {
		return delegate.getCursor();
	}

	@Override
	public boolean isHandled() {
		return delegate.isHandled();
	}

	/**
	 * Outside debug mode this is true when the last hover update asked for a repaint or the
	 * delegate has its own pending change; a null delegate counts as none.
	 */
	public boolean hasPendingChange() {
		boolean debug = ChartContextMenu.debugMode;
		if (!debug) {
			if (needsRepaint) {
				return true;
			}

			return delegate != null && delegate.hasPendingChange();
		}

		return needsRepaint;
	}

	@Override
	public void mouseClicked(MouseEvent e, Rectangle2D cb) {
		delegate.mouseClicked(e, cb);
	}

	@Override
	public boolean consumeWheel(MouseEvent e, Rectangle2D cb) {
		// The wheel is claimed when anything under the pointer is hovered or an order target is
		// active; without plot bounds it is never claimed.
		if (cb != null) {
			updateHover(e, cb, findHit(e));
			boolean handled = hasAnyHover();
			if (!ChartContextMenu.debugMode) {
				handled = handled || activeOrderTarget != null;
			}

			return handled;
		}

		return false;
	}

	@Override
	public MenuTag getHelpTag() {
		return MenuTags.CHART_INTERACTION;
	}

	@Override
	public ChartPlot getPlot() {
		return super.getPlot();
	}

	@Override
	public Chart getChart() {
		return super.getChart();
	}

	/**
	 * Drops any tool installed by an earlier press and goes back to the default interaction.
	 */
	public void refresh() {
		initInteraction();
	}

	private boolean hasHoverItem() {
		if (!ChartContextMenu.debugMode && hoveredItem != null) {
			return true;
		}

		return hoveredSeries != null;
	}

	/**
	 * Reads the application-wide settings on each call, so it follows changes made while the chart
	 * is open.
	 */
	private static boolean isOrderingEnabled() {
		return AppContext.getInstance().getSettings().isEnabled();
	}

	/**
	 * Outside debug mode nothing happens unless ordering is enabled and a bar or series is
	 * hovered. The current initial delay is saved and handed to TooltipShowTask, which runs later
	 * on the event thread.
	 */
	private void showTooltip(MouseEvent e) {
		boolean debug = ChartContextMenu.debugMode;
		int initialDelay;
		if (!debug) {
			if (!isOrderingEnabled() || !hasHoverItem()) {
				return;
			}

			getChart().getPanel().getFocusOwner().requestFocus();
			getChart().setTooltipVisible(true);
			initialDelay = ToolTipManager.sharedInstance().getInitialDelay();
		} else {
			initialDelay = isOrderingEnabled() ? 1 : 0;
		}

		// show at once; the task restores the previous delay afterwards
		ToolTipManager.sharedInstance().setInitialDelay(0);
		if (!debug) {
			if (!jutils.SystemInfo.state.isEnabled()) {
				getChart().clearHoverState();
				ToolTipManager.sharedInstance().mouseEntered(e);
			}
		} else {
			ToolTipManager.sharedInstance().mouseEntered(e);
		}

		SwingUtilities.invokeLater(new TooltipShowTask(this, e, initialDelay));
	}

	/**
	 * Outside debug mode the tooltip is hidden only when the tooltip setting is on and ordering is
	 * enabled.
	 */
	private void hideTooltip(MouseEvent e) {
		boolean tooltipEnabled = getChart().getTooltipSettings().isTooltipEnabled();
		if (!ChartContextMenu.debugMode) {
			if (!tooltipEnabled) {
				return;
			}
			tooltipEnabled = isOrderingEnabled();
		}

		if (tooltipEnabled) {
			getChart().setTooltipVisible(false);
			ToolTipManager.sharedInstance().mouseExited(e);
		}
	}

	/**
	 * With a press at (100,50), an event at (101,51) gives differences 1 and 1, both under 2, so
	 * it is near; (102,50) is not. With no recorded press, or a null event outside debug mode, it
	 * is never near.
	 */
	private boolean isNearPress(MouseEvent e) {
		boolean debug = ChartContextMenu.debugMode;
		if (mousePressPoint != null) {
			if (!debug) {
				if (e == null) {
					return false;
				}

				return Math.abs(e.getX() - mousePressPoint.getX()) < HIT_TOLERANCE
						&& Math.abs(e.getY() - mousePressPoint.getY()) < HIT_TOLERANCE;
			}

			double xDiff = Math.abs(e.getX() - mousePressPoint.getX());
			return xDiff != HIT_TOLERANCE;
		}

		return false;
	}

	/**
	 * Outside debug mode this acts only on a click that did not move and is not over a plot item:
	 * with the tooltip setting off it shows the tooltip, otherwise it hides it.
	 */
	private void handleHover(MouseEvent e) {
		boolean debug = ChartContextMenu.debugMode;
		if (isOrderingEnabled()) {
			if (!debug) {
				if (hoveredPlotItem != null || !isNearPress(e)) {
					return;
				}

				// a click without moving toggles the tooltip
				if (!getChart().getTooltipSettings().isTooltipEnabled()) {
					showTooltip(e);
					return;
				}
			} else if (!isNearPress(e)) {
				showTooltip(e);
			}

			hideTooltip(e);
		}
	}

	/**
	 * The selector runs its selection over the default tool and then becomes the delegate for the
	 * following events.
	 */
	public void handleSelection(MouseEvent e, Rectangle2D cb) {
		selector.handle(defaultTool, e, cb);
		setDelegate(selector);
	}

	/**
	 * Same pattern as handleSelection, but the selector works over a marker tool for the given
	 * marker.
	 */
	public void handleMarkerPress(MouseEvent e, Rectangle2D cb, TwsChartMarker marker) {
		MarkerInteraction markerTool = new MarkerInteraction(getChart(), getPlot(), marker, true);
		selector.handle(markerTool, e, cb);
		setDelegate(selector);
	}

	/**
	 * Outside debug mode a press outside the plot changes nothing, so the earlier delegate still
	 * gets it. The checks run in priority order: order target first, then annotation anchor, arrow
	 * end, visible hover area, and finally a marker or the default tool.
	 */
	private void handlePress(MouseEvent e, Rectangle2D cb, PlotHitInfo hit) {
		boolean debug = ChartContextMenu.debugMode;
		if (debug) {
			hit.isOutside();
			updateHover(e, cb, hit);
			getAnnotationInfo().getAnnotation();
			activeTool.setTool(defaultTool);
			setDelegate(activeTool);
			return;
		}

		if (hit != null && hit.isOutside()) {
			return;
		}

		int px = e.getX();
		int py = e.getY();
		// The hover cache must be current here, because every check below reads it.
		updateHover(e, cb, hit);

		// pick the tool for what lies under the mouse: order, annotation, arrow, hover area, marker
		if (getChart().getPlotInteraction().accepts(findHit(px, py)) && hasOrderAt(px, py, cb)) {
			activeTool.setTool(new OrderDragTool(getPlot(), getOrderTarget(), this));
			setDelegate(activeTool);
			return;
		}

		// An anchor point is only set while an annotation handle is hovered; the hovered marker is
		// then passed on as that annotation.
		if (getAnnotationInfo().getAnchorPoint() != null) {
			activeTool.setTool(new AnnotationDragTool(getPlot(), (TwsChartAnnotation) hoveredMarker,
					getAnnotationInfo().getAnchorPoint(), px, py, hit, cb));
			setDelegate(activeTool);
			return;
		}

		if (getAnnotationInfo().getAnnotation() != null && getAnnotationInfo().getArrow() != null
				&& getAnnotationInfo().getArrowEnd().hasArrow(getAnnotationInfo().getAnnotation())) {
			activeTool.setTool(new ArrowDragTool(getPlot(), getAnnotationInfo().getAnnotation(),
					getAnnotationInfo().getArrowEnd()));
			setDelegate(activeTool);
			return;
		}

		if (getHoverState().isVisible()) {
			activeTool.setTool(hoverTool);
			setDelegate(activeTool);
			return;
		}

		if (hoveredMarker != null) {
			activeTool.setTool(new MarkerInteraction(getChart(), getPlot(), hoveredMarker, false));
		} else {
			activeTool.setTool(defaultTool);
		}

		setDelegate(activeTool);
	}

	private void updateHover(MouseEvent e, Rectangle2D cb, PlotHitInfo hit) {
		boolean debug = ChartContextMenu.debugMode;
		int x = e.getX();
		int y = e.getY();
		OrderLine previousLine = activeOrderLine;
		OrderTarget previousTarget = activeOrderTarget;
		// These flags are cleared on every call so nothing from an earlier pointer position
		// survives a miss.
		needsRepaint = false;
		nearPriceLine = false;
		hotButtonsHover = false;
		this.legendHover = false;
		if (!debug) {
			// Inside the plot, a detached order line under the pointer supplies the target;
			// otherwise the target is searched at the point. Outside the plot both are cleared.
			if (hit != null && hit.isInside()) {
				activeOrderLine = getOrderView().findLine(x, y);
				if (activeOrderLine != null && !activeOrderLine.isAttached()) {
					activeOrderTarget = activeOrderLine.getTarget();
				} else {
					activeOrderTarget = getOrderView().findTarget(x, y, cb);
				}

				if (getChart().isPriceLineEnabled()) {
					double price = getChart().getPlotInteraction().toPrice(y, cb, hit);
					double linePrice = getChart().getAxes().getPrimary().getScale().getValue();
					double tickSize = getChart().getPlotInteraction().getTickSize();
					// Example: line price 100.00, pointer price 100.03, tick size 0.05 gives 0.03
					// < 0.05, so the pointer counts as near the price line.
					nearPriceLine = Math.abs(linePrice - price) < tickSize;
				}

				hotButtonsHover = hit.matches(e);
				this.legendHover = getChart().getMarkers().getSettings().isEnabled() && hit.isInside(x, y);
			} else {
				activeOrderLine = null;
				activeOrderTarget = null;
			}
		} else {
			activeOrderTarget = null;
		}

		QuoteZone zone;
		if (!debug) {
			zone = hit != null && hit.isOnQuote() ? hit.getZone(x, y) : null;
		} else {
			zone = hit.getZone(x, y);
		}
		hoveredZone = zone;

		// Previous values are kept so the changes below can decide on a repaint and on the tooltip
		// timer.
		TwsChartMarker previousMarker = hoveredMarker;
		HighLowDataItem previousItem = hoveredItem;
		TwsChartAnnotation.ArrowEnd previousArrowEnd = getPlot().getAnnotationInfo().getArrowEnd();
		Point2D previousAnchor = getPlot().getAnnotationInfo().getAnchorPoint();
		DataSeries previousSeries = hoveredSeries;
		boolean previousHoverVisible = getHoverState().isVisible();
		hoveredMarker = getPlot().findMarker(x, y, cb, hit);
		hoveredItem = getChart().findItem(x, y, cb, hit);
		getPlot().getAnnotations().hoverAt(x, y, cb);
		DataSeries series = getChart().findSeries(x, y, cb, hit);
		if (!debug) {
			hoveredSeries = series == null ? null : series.snapshot();
		} else {
			hoveredSeries = series.snapshot();
		}

		if (!debug) {
			hoveredPlotItem = hit == null ? null : hit.findItem(x, y);
		} else {
			hoveredPlotItem = hit.findItem(x, y);
		}

		// Must run after the order target, marker and series are updated, since the label colour
		// is chosen from them.
		updateLabelColor(x, y);
		updateHighlight(x, y, hit);

		// True while the hovered series is unchanged. If it changed, the chart's hover state is
		// cleared. If not, a repaint is flagged when any order, marker, bar, anchor, arrow or
		// hover-area value differs and no chart update is pending.
		boolean update = AppUtil.isEqual(previousSeries, hoveredSeries);
		if (!debug) {
			if (!update) {
				getChart().clearHoverState();
			} else if (!getChart().hasPendingUpdate()) {
				if (previousLine != activeOrderLine || previousTarget != activeOrderTarget
						|| previousMarker != hoveredMarker || hoveredItem != previousItem
						|| !AppUtil.isEqual(getPlot().getAnnotationInfo().getAnchorPoint(), previousAnchor)
						|| getPlot().getAnnotationInfo().getArrowEnd() != previousArrowEnd
						|| previousHoverVisible != getHoverState().isVisible()) {
					needsRepaint = true;
				}
			}

			// From here the tooltip logic runs only when ordering is enabled.
			update = isOrderingEnabled();
		}

		if (update) {
			if (!debug) {
				// A pointer inside the focus owner component leaves the tooltip and timer
				// untouched.
				if (getChart().getPanel().getFocusOwner() != null
						&& getChart().getPanel().getFocusOwner().isInside(x, y)) {
					return;
				}

				boolean seriesChanged = hasSeriesChanged(previousSeries, hoveredSeries);
				// Nothing the tooltip depends on changed, so the tooltip is kept as it is. A
				// pending wait starts again with this event, so that the tooltip is for the bar
				// under the pointer when it ends.
				if (!seriesChanged && hoveredItem == previousItem) {
					if (hoverTimer != null && hoverTimer.isRunning()) {
						hoverTimer.cancel();
						hoverTimer = DelayedTask.schedule(500, new HoverTooltipTask(this, e));
					}
					return;
				}

				// The tooltip is due when the pointer moved onto a different non-indicator series,
				// or onto a different bar that exists; staying on the same bar never starts it.
				boolean showHover;
				if (seriesChanged && hoveredSeries != null && !this.hoveredSeries.isIndicator()) {
					showHover = true;
				} else if (hoveredItem == previousItem) {
					showHover = false;
				} else {
					showHover = hoveredItem != null;
				}

				if (showHover) {
					// With the tooltip setting on, no timer is started.
					if (getChart().getTooltipSettings().isTooltipEnabled()) {
						return;
					}

					// show the tooltip after a short pause
					if (hoverTimer != null) {
						hoverTimer.cancel();
					}
					// The tooltip appears after 500 ms. Each further change that should show
					// it restarts the wait, for the bar under the pointer when it ends.
					hoverTimer = DelayedTask.schedule(500, new HoverTooltipTask(this, e));
					return;
				}

				// Nothing to show: any pending timer is dropped and the tooltip hidden.
				if (hoverTimer != null) {
					hoverTimer.cancel();
					hoverTimer = null;
				}
			} else {
				getChart().getPanel().getFocusOwner().isInside(x, y);
				if (hoveredItem != null) {
					return;
				}

				hoverTimer.restart();
			}

			hideTooltip(e);
		}
	}

	/**
	 * Outside debug mode, unequal series count as changed. Equal series that are both null do not.
	 * Equal series count as changed when their indicator flags differ, so a move between a price
	 * series and an equal indicator still counts.
	 */
	private boolean hasSeriesChanged(DataSeries before, DataSeries after) {
		boolean debug = ChartContextMenu.debugMode;
		if (!debug) {
			if (!AppUtil.isEqual(before, after)) {
				return true;
			}

			if (before == null) {
				return false;
			}

			return before.isIndicator() != after.isIndicator();
		}

		return before.isIndicator();
	}

	/**
	 * A locked hover state keeps its visibility outside debug mode. The bounds are padded 5 px
	 * left and right and 1 px top and bottom, so bounds (10,20,30,8) become (5,19,40,10). The area
	 * shows only when the hit is accepted and the pointer lies in the padded area.
	 */
	private void updateHighlight(int x, int y, PlotHitInfo hit) {
		boolean debug = ChartContextMenu.debugMode;
		if (!debug && getHoverState().isLocked()) {
			return;
		}

		if (getHoverState().getBounds() != null) {
			double padX = 5.0D;
			double padY = 1.0D;
			Rectangle2D area = new Rectangle2D.Double(getHoverState().getBounds().getMinX() - padX,
					getHoverState().getBounds().getMinY() - padY,
					getHoverState().getBounds().getWidth() + 2.0D * padX,
					getHoverState().getBounds().getHeight() + 2.0D * padY);
			HoverState hoverState = getHoverState();
			boolean visible = getChart().getPlotInteraction().accepts(hit);
			if (!debug) {
				visible = visible && area.contains(x, y);
			}

			hoverState.setVisible(visible);
		}
	}

	/**
	 * The first match decides: an order target, then an alert line, then the hovered series. The
	 * tooltip info stays null unless both a colour and a text were found.
	 */
	private void updateLabelColor(int x, int y) {
		boolean debug = ChartContextMenu.debugMode;

		// Get the adjustable chart colors and descriptive text
		ChartColorMgr chartColorManager = getChart().getColorMgr();
		AdjustableChartColor chartColor;
		String text;

		if (!debug) {
			// Handle active order targets
			if (activeOrderTarget != null) {
				// A scale price part under the pointer gets its bottom, top or start colour; any
				// other value leaves the info empty.
				FixOrder.ScalePriceType priceType = activeOrderTarget.getScaleType(x, y);
				if (priceType == null) {
					chartColor = activeOrderTarget.getColor(chartColorManager);
					text = chartColorManager.getSeriesColor(activeOrderTarget.getSeriesId(),
							activeOrderTarget.getOrder().getPriceFormat()).getDescription();
				} else {
					switch (priceType) {
						case BOTTOM:
							chartColor = chartColorManager.getScaleBottomColor();
							text = Language.get("Scale_bottom_price");
							break;
						case TOP:
							chartColor = chartColorManager.getScaleTopColor();
							text = Language.get("Scale_top_price");
							break;
						case START:
							chartColor = chartColorManager.getScaleStartColor();
							text = Language.get("Scale_start_price");
							break;
						default:
							chartColor = null;
							text = null;
					}
				}
			} else if (hoveredMarker instanceof TwsAxisMarker && ((TwsAxisMarker) hoveredMarker).isAlertLine()) {
				// Handle alerts
				chartColor = chartColorManager.getAlertLineColor();
				text = Language.get("Alert_line");
			} else if (hoveredSeries == null) {
				chartColor = null;
				text = null;
			} else {
				// Get the series color and its name
				chartColor = hoveredSeries.getSeriesInfo().getColor();
				text = ConstantChartColor.getName(chartColor);
			}
		} else {
			ConstantChartColor.getName(hoveredSeries.getSeriesInfo().getColor());
			chartColor = null;
			text = null;
		}

		// Create the tooltip info if the chart color and descriptive text are valid
		tooltipInfo = chartColor != null && text != null ? new TooltipInfoImpl(this, chartColor, text) : null;
	}

	/**
	 * True only when an order target lies at the point and reports itself hit.
	 */
	private boolean hasOrderAt(int x, int y, Rectangle2D cb) {
		boolean debug = ChartContextMenu.debugMode;
		OrderTarget orderTarget = getOrderView().findTarget(x, y, cb);
		boolean hit;
		if (!debug && orderTarget == null) {
			hit = false;
		} else {
			hit = orderTarget.isHit();
		}

		return hit;
	}

	private OrderLine getOrderLine() {
		return getOrderManager().getLine();
	}

	private OrderTarget getOrderTarget() {
		return getOrderManager().getTarget();
	}

	private OrderManager getOrderManager() {
		return getChart().getOrderManager();
	}

	private OrderView getOrderView() {
		return getPlot().getOrderView();
	}

	/**
	 * Outside debug mode an unlocked order target at the click opens the order popup, shown for
	 * the order manager's current target. Otherwise the chart menu opens only when something is
	 * hovered, and series info is passed only when its metadata is valid.
	 */
	private void showContextMenu(MouseEvent event, Rectangle2D cb) {
		boolean debug = ChartContextMenu.debugMode;
		OrderTarget orderTarget = getOrderView().findTarget(event.getX(), event.getY(), cb);
		if (!debug) {
			if (orderTarget != null && !orderTarget.isLocked()) {
				if (popupMenu == null) {
					this.popupMenu = new OrderPopupMenu(this, getChart().getMenuSettings());
					this.popupMenu.init();
				}

				popupMenu.show(event, getOrderTarget());
				return;
			}

			if (!hasAnyHover()) {
				return;
			}
		} else if (!orderTarget.isLocked()) {
			return;
		}

		PlotHitInfo hit = findHit(event);
		SeriesInfo seriesInfo;
		if (!debug) {
			if (hoveredSeries == null) {
				seriesInfo = null;
			} else if (hoveredSeries.getSeriesInfo().getMeta().isValid()) {
				seriesInfo = this.hoveredSeries.getSeriesInfo();
			} else {
				seriesInfo = null;
			}
		} else {
			seriesInfo = hoveredSeries.getSeriesInfo();
		}

		new ChartContextMenu(getChart(), this, event, cb, hit, hoveredMarker, getAnnotationInfo().getArrowEnd(),
				hoveredItem, seriesInfo, this.hoveredSeries, tooltipInfo, getHoverState().isVisible(), nearPriceLine,
				hoveredZone, hotButtonsHover, legendHover)
				.show(event.getComponent(), event.getX(), event.getY());
	}

	/**
	 * Outside debug mode the hover area counts only when the hover delta is positive; any other
	 * cached hover value counts on its own.
	 */
	private boolean hasAnyHover() {
		if (ChartContextMenu.debugMode) {
			return getHoverState().isVisible();
		}

		return hoveredMarker != null
				|| hoveredItem != null
				|| hoveredSeries != null
				|| tooltipInfo != null
				|| (getHoverState().isVisible() && getChart().getPlotInteraction().getHoverDelta() > 0)
				|| nearPriceLine
				|| hoveredZone != null
				|| hotButtonsHover
				|| legendHover;
	}

	private void initInteraction() {
		setDelegate(getDefaultInteraction());
	}

	private void setDelegate(ChartMouseHandler delegate) {
		this.delegate = delegate;
	}

	private ChartMouseHandler getDefaultInteraction() {
		return defaultInteraction;
	}

	/**
	 * Compared by identity, so any installed tool, even one wrapping the default tool, counts as
	 * custom.
	 */
	private boolean isCustomDelegate() {
		return delegate != getDefaultInteraction();
	}

	private AnnotationInfo getAnnotationInfo() {
		return getPlot().getAnnotationInfo();
	}

	/**
	 * Package-level way to reach the private showTooltip with a given handler and event.
	 */
	static void showTooltipOf(ChartInteractionHandler h, MouseEvent e) {
		h.showTooltip(e);
	}

	/**
	 * The hover state belongs to the chart's plot interaction, so it is shared with the tools that
	 * read or lock it.
	 */
	private HoverState getHoverState() {
		return getChart().getPlotInteraction().getHoverState();
	}
}
