/*
 * Owns all per-chart data containers, created once and only emptied, never replaced, so references
 * from the getters stay valid. fireUpdate notifies the seven collections unless held. resetUpdates
 * holds notifications and forgets lastTime until resumeUpdates releases them with one fireUpdate.
 * reset stops live routing and the flow calculator, clear empties the containers, and destroy does
 * both and drops the listener.
 */
package solleza;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import solleza.calculators.FlowCalculator;
import solleza.calculators.PriceCalculator;
import solleza.data.BarSeriesCollection;
import solleza.freechartbridge.SeriesCollection;
import solleza.misc.OverlayCollection;
import solleza.update.UpdateObserver;
import solleza.update.UpdateRouter;

/** The series, key maps, calculators and live-update parts of one chart. */
public class ChartState {
	private final SeriesCollection mainSeries = new SeriesCollection();
	private final SeriesCollection legSeries = new SeriesCollection();
	private final SeriesCollection volumeSeries = new SeriesCollection();
	private final OverlayCollection overlays = new OverlayCollection();
	private final BarSeriesCollection bars = new BarSeriesCollection();
	private final BarSeriesCollection bidAskBars = new BarSeriesCollection();
	private final BarSeriesCollection legBars = new BarSeriesCollection();
	private final Map graphSettings = new HashMap<>();
	private final Map dataSeries = new HashMap<>();
	private final Map chartSeries = new HashMap<>();
	private final Map volumeSeriesMap = new HashMap<>();
	private final Map legChartSeries = new HashMap<>();
	private final Map legBarSeries = new HashMap<>();
	private final Map indicatorBars = new HashMap<>();
	private final Map legKeyMap = new HashMap<>();
	private final Vector legKeys = new Vector<>();
	private final PriceCalculator priceCalculator = new PriceCalculator();
	private final UpdateRouter updateRouter = new UpdateRouter();
	/**
	 * Used only by toString, to tell instances apart.
	 */
	private final int instanceId;
	private FlowCalculator flowCalculator;
	private UpdateObserver updateObserver;
	private ChartListener chartListener;
	private boolean realtime;
	/**
	 * Starts false, so updates fire until the first resetUpdates.
	 */
	private boolean held;
	/**
	 * Long.MIN_VALUE means no time seen yet, so the first updateTime always takes its value.
	 */
	private long lastTime = Long.MIN_VALUE;

	public ChartState(int instanceId) {
		this.instanceId = instanceId;
	}

	public SeriesCollection getMainSeries() {
		return mainSeries;
	}

	public SeriesCollection getLegSeries() {
		return legSeries;
	}

	public SeriesCollection getVolumeSeries() {
		return volumeSeries;
	}

	public OverlayCollection getOverlays() {
		return overlays;
	}

	public BarSeriesCollection getBars() {
		return bars;
	}

	public BarSeriesCollection getBidAskBars() {
		return bidAskBars;
	}

	public BarSeriesCollection getLegBars() {
		return legBars;
	}

	public Map getGraphSettings() {
		return graphSettings;
	}

	public Map getDataSeries() {
		return dataSeries;
	}

	public Map getChartSeries() {
		return chartSeries;
	}

	public Map getVolumeSeriesMap() {
		return volumeSeriesMap;
	}

	public Map getLegChartSeries() {
		return legChartSeries;
	}

	public Map getLegBarSeries() {
		return legBarSeries;
	}

	public Map getIndicatorBars() {
		return indicatorBars;
	}

	public Map getLegKeyMap() {
		return legKeyMap;
	}

	public Vector getLegKeys() {
		return legKeys;
	}

	public PriceCalculator getPriceCalculator() {
		return priceCalculator;
	}

	public UpdateRouter getUpdateRouter() {
		return updateRouter;
	}

	public FlowCalculator getFlowCalculator() {
		return flowCalculator;
	}

	public void setFlowCalculator(FlowCalculator flowCalculator) {
		this.flowCalculator = flowCalculator;
	}

	public UpdateObserver getUpdateObserver() {
		return updateObserver;
	}

	public void setUpdateObserver(UpdateObserver updateObserver) {
		this.updateObserver = updateObserver;
	}

	/** The listener owns the live updates. */
	public void setChartListener(ChartListener l) {
		chartListener = l;
		// A null listener throws NullPointerException here, as its owner id is read at once; the
		// router's owner follows the listener.
		updateRouter.setOwnerId(l.getOwnerId());
	}

	/** Whether the chart follows live data. */
	public void setSession(boolean live) {
		realtime = live;
	}

	public boolean isRealtime() {
		return realtime;
	}

	public void updateTime(long t) {
		// Keeps the latest time seen: updates at 100 then 50 leave 100.
		lastTime = Math.max(lastTime, t);
	}

	public long getLastTime() {
		return lastTime;
	}

	/** Every dataset tells its chart it changed, unless updates are held back since a reset. */
	public void fireUpdate() {
		// Held notifications are dropped, not queued; resumeUpdates makes up for them with a
		// single fire.
		if (held) {
			return;
		}
		mainSeries.notifyChanged();
		legSeries.notifyChanged();
		volumeSeries.notifyChanged();
		overlays.notifyChanged();
		bars.notifyChanged();
		bidAskBars.notifyChanged();
		legBars.notifyChanged();
	}

	public void resumeUpdates() {
		held = false;
		fireUpdate();
	}

	public void resetUpdates() {
		held = true;
		// Forgetting lastTime lets an older time after the reset become the latest again.
		lastTime = Long.MIN_VALUE;
	}

	public void finishSeriesUpdate() {
		mainSeries.finishUpdate();
		legSeries.finishUpdate();
	}

	/** Live updates stop and the calculators are dropped. */
	public void reset() {
		updateRouter.stop();
		if (flowCalculator != null) {
			// Stopping makes later recalculate calls do nothing until initialize; the calculator
			// itself is kept.
			flowCalculator.stop();
		}
	}

	public void clear() {
		// Putting overlays in this array requires OverlayCollection to be a SeriesCollection.
		for (SeriesCollection c : new SeriesCollection[]{mainSeries, legSeries, volumeSeries, overlays}) {
			c.clear();
		}
		bars.clear();
		bidAskBars.clear();
		legBars.clear();
		for (Map m : new Map[]{graphSettings, dataSeries, chartSeries, volumeSeriesMap, legChartSeries, legBarSeries,
				indicatorBars, legKeyMap}) {
			m.clear();
		}
		legKeys.clear();
	}

	public void destroy() {
		reset();
		clear();
		priceCalculator.reset();
		// The router keeps the owner id it took from the listener.
		chartListener = null;
	}

	@Override
	public String toString() {
		return "ChartState[" + instanceId + "]";
	}
}
