/*
 * Holds one graph's settings and derives its identity from them. getKey builds a string from
 * conid, data source, bar size, indicator class and combo key, and getGraphKey and getQueryKey
 * wrap that string, so changing any of those fields gives a different key. withBarSize and forLeg
 * build variants through a shallow clone that shares the indicator, the inputs array and the
 * template info with the source. When only a conid is held, the contract is looked up through the
 * app context.
 */
package jsetting.chart;

import jclient.AppContext;
import jclient.ContractDetails;
import jfix.GraphKind;
import jfix.SecurityType;
import solleza.data.ComboLegData;
import solleza.indicator.IndicatorDefinition;
import solleza.indicator.IndicatorDescriptor;
import solleza.misc.OverlayDescriptor;
import solleza.settings.BarSize;
import solleza.settings.BarSizes;
import solleza.settings.DataSource;
import solleza.settings.DataSources;
import solleza.settings.GraphLayout;
import solleza.settings.GraphStyle;

/**
 * One graph of a chart: contract, data source, bar size, and what is drawn (bars, line, indicator,
 * overlay, composite). Its key names the data: "conid:SOURCE:bar size"; an indicator's key leaves
 * the bar size out, so its base bars at any size share it; a combo leg's key is "LEG:conid:" and the
 * combo's key.
 */
public class TwsGraphSettings implements Cloneable {
	public enum ScaleType { AUTO, FIXED }

	public enum AxisSelection { PRIMARY, DUAL }

	private ContractDetails contract;
	/**
	 * Kept in step with contract by setContract; forLeg sets it without a contract.
	 */
	private int conid;
	private DataSource dataSource;
	private BarSize barSize;
	private boolean primary;
	private boolean mainGraph;
	private boolean hidden;
	private boolean adjusted;
	private boolean extendedHours;
	private boolean ignoreSession;
	private boolean realtimeDisabled;
	private boolean standalone;
	private boolean showLegend = true;
	private IndicatorDefinition indicator;
	/**
	 * Empty by default, so hasInput finds nothing until setIndicator is called.
	 */
	private TwsGraphSettings[] inputs = {};
	private CompositeChartContractData compositeData = new CompositeChartContractData();
	/**
	 * Non-null only on a leg built by forLeg; getKey then ignores the bar size and the indicator.
	 */
	private String comboKey;
	private int barInputType;
	private ScaleType scaleType = ScaleType.AUTO;
	private double fixedShowRatio = 1.0;
	private AxisSelection axisSelection = AxisSelection.PRIMARY;
	private GraphLayout layout = GraphLayout.MAIN_LAYOUT;
	private GraphStyle style;
	/**
	 * Final and shared by every clone, so a toggle on a copy also shows on its source.
	 */
	private final TemplateInfo templateInfo = new TemplateInfo();

	public TwsGraphSettings(ContractDetails contract, DataSource dataSource, BarSize barSize) {
		setContract(contract);
		this.dataSource = dataSource;
		this.barSize = barSize;
	}

	public static GraphKey createKey(String name, DataSource source) {
		// Only the name forms the key; the source takes no part.
		return new GraphKey(name);
	}

	public String getKey() {
		// Example: conid 5, a source whose getName is S and bar code C give 5:S:C. With an
		// indicator of class I, the key is KEY_PREFIX, then I, then |5:S.
		String k = conid + ":" + dataSource.getName();
		// A leg's key is checked first. It joins the parent's whole key, so a leg of a leg nests
		// the keys.
		if (comboKey != null) {
			return "LEG:" + conid + ":" + comboKey;
		}
		return indicator != null ? IndicatorDefinition.KEY_PREFIX + indicator.getClassName() + "|" + k
				: k + ":" + getBarSize().getCode();
	}

	public GraphKey getGraphKey() {
		return new GraphKey(getKey());
	}

	public CommonChartQueryKey getQueryKey() {
		return new CommonChartQueryKey(getKey());
	}

	private TwsGraphSettings copy() {
		try {
			// Object.clone copies the fields shallowly. The class is Cloneable, so the checked
			// exception is only wrapped.
			return (TwsGraphSettings) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public TwsGraphSettings withBarSize(BarSize size) {
		// Unless this is an indicator or a leg, the copy's key differs from this one;
		// TwsChartSettings.rekeyGraph refiles it.
		TwsGraphSettings s = copy();
		s.barSize = size;
		return s;
	}

	/** The settings of a combo or composite leg: its contract, under a key joined to this graph's. */
	public TwsGraphSettings forLeg(ComboLegData leg) {
		TwsGraphSettings s = copy();
		// Read before any field changes, so the key is this graph's, not the leg's.
		s.comboKey = getKey();
		// With the contract cleared, getContract(app) resolves the leg by its conid.
		s.contract = null;
		s.conid = leg.getConId();
		// A fresh, empty composite, so the leg itself is not composite.
		s.compositeData = new CompositeChartContractData();
		return s;
	}

	public ContractDetails getContract() {
		return contract;
	}

	public ContractDetails getContract(AppContext app) {
		// Needs a non-null app whenever the contract is not held.
		return contract != null ? contract : app.getContracts().findByConId(conid);
	}

	public void setContract(ContractDetails contract) {
		this.contract = contract;
		// A conid of 0 means no contract, and hasContract tests only the conid, so a leg counts as
		// having one.
		this.conid = contract == null ? 0 : contract.getConid();
	}

	public ChartContractData getContractInfo() {
		// Wrapped as a single leg with ratio 1 on the buy side.
		return new ChartContractData(getContract(AppContext.getInstance()), 1, 'B');
	}

	public boolean hasContract() {
		return conid != 0;
	}

	public String getConidText() {
		return String.valueOf(conid);
	}

	public String getSymbol() {
		ContractDetails c = getContract(AppContext.getInstance());
		return c == null ? null : c.getSymbol();
	}

	public SecurityType getSecurityType() {
		ContractDetails c = getContract(AppContext.getInstance());
		return c == null ? null : c.getSecurityType();
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	/** Tick based while no size is set. */
	public BarSize getBarSize() {
		// With no size set, the key uses the TICK code and isLineGraph is true.
		return barSize != null ? barSize : BarSizes.TICK;
	}

	public void setBarSize(BarSize barSize) {
		this.barSize = barSize;
	}

	public boolean isPrimary() {
		return primary;
	}

	public void setPrimary(boolean primary) {
		this.primary = primary;
		// Setting primary also marks the main graph, but clearing primary leaves mainGraph set.
		this.mainGraph |= primary;
	}

	public boolean isMainGraph() {
		return mainGraph;
	}

	/** Graphs without a bar size are drawn as lines. */
	public boolean isLineGraph() {
		return getBarSize().isTickBased();
	}

	public boolean isCombo() {
		// True for a combo security type, or for a composite that has at least one leg.
		return getSecurityType() == SecurityType.COMBO || compositeData.isComposite();
	}

	public boolean isBidAsk() {
		return dataSource == DataSources.BID_ASK || dataSource == DataSources.YIELD_BID_ASK;
	}

	public boolean isIndicator() {
		return indicator != null;
	}

	public boolean isOverlay() {
		return false;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isShowVolume() {
		return false;
	}

	/** Whether the data has volume: traded prices of anything but an index. */
	public boolean hasVolume() {
		// A null security type is not INDEX, so TRADES data with an unresolved contract counts as
		// having volume.
		return dataSource == DataSources.TRADES && getSecurityType() != SecurityType.INDEX;
	}

	public boolean isAdjusted() {
		return adjusted;
	}

	public boolean isExtendedHours() {
		return extendedHours;
	}

	public boolean isIgnoreSession() {
		return ignoreSession;
	}

	public void setIgnoreSession(boolean ignoreSession) {
		this.ignoreSession = ignoreSession;
	}

	public void setRealtimeDisabled(boolean realtimeDisabled) {
		this.realtimeDisabled = realtimeDisabled;
	}

	public void setStandalone(boolean standalone) {
		this.standalone = standalone;
	}

	public IndicatorDefinition getIndicator() {
		return indicator;
	}

	/** The indicator's settings are its definition; inputs that are indicators come in order. */
	public IndicatorDefinition getIndicatorSettings() {
		return indicator;
	}

	public void setIndicator(IndicatorDefinition indicator, TwsGraphSettings... inputs) {
		this.indicator = indicator;
		// Held as passed; calling with no inputs gives an empty array.
		this.inputs = inputs;
	}

	public TwsGraphSettings getInputSettings(int i, boolean forUpdates) {
		// i must lie within the inputs given to setIndicator, or the array access throws.
		return inputs[i];
	}

	public boolean hasInput(TwsGraphSettings s) {
		for (TwsGraphSettings in : inputs) {
			// Compares identity, not equals; TwsChartSettings.isInUse relies on this to find which
			// graphs read this one.
			if (in == s) {
				return true;
			}
		}
		return false;
	}

	public IndicatorDescriptor getIndicatorDescriptor() {
		return new IndicatorDescriptor();
	}

	public OverlayDescriptor getOverlayDescriptor() {
		return new OverlayDescriptor();
	}

	public CompositeChartContractData getCompositeData() {
		return compositeData;
	}

	/** Which bar value an indicator reads (see BarAdapter). */
	public int getBarInputType() {
		return barInputType;
	}

	public ScaleType getScaleType() {
		return scaleType;
	}

	public double getFixedShowRatio() {
		return fixedShowRatio;
	}

	public AxisSelection getAxisSelection() {
		return axisSelection;
	}

	public GraphLayout getLayout() {
		return layout;
	}

	public void setLayout(GraphLayout layout) {
		this.layout = layout;
	}

	public GraphStyle getStyle() {
		return style;
	}

	public void setStyle(GraphStyle style) {
		this.style = style;
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}

	public GraphKind getKind() {
		// Depends on the indicator alone; overlays and composites count as REGULAR.
		return indicator != null ? GraphKind.INDICATOR : GraphKind.REGULAR;
	}

	public TemplateInfo getTemplateInfo() {
		return templateInfo;
	}

	public void setAdjusted(boolean adjusted) {
		this.adjusted = adjusted;
	}

	@Override
	public String toString() {
		return getKey();
	}
}
