package jhmds.settings;

import java.awt.GridLayout;
import java.util.EnumSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import ji18n.Language;
import jsetting.Settings;
import pelbetec.HotkeyMgr;
import trader.action.ActionMenu;

/**
 * The Time & Sales settings shared by its windows (initial values from settings.properties): the columns, the
 * chart and quote rows, the zone override and the hotkeys. Observers hear when the settings are applied.
 */
public class TimeSalesConfig {
	private static final Set<TimeSalesField> OPTIONS = EnumSet.of(TimeSalesField.MARKET_CENTER, TimeSalesField.VOLUME_RATE, TimeSalesField.OPTIONS);
	private final HotkeyMgr hotkeyMgr = new HotkeyMgr();
	private final ChartWindowConfig chartConfig = new ChartWindowConfig();
	private final TimeSalesColors colors = new TimeSalesColors();
	private final Set<TimeSalesField> columns = EnumSet.noneOf(TimeSalesField.class);
	private final Set<TimeSalesField> appliedOptions = EnumSet.noneOf(TimeSalesField.class);
	private final ChangeSupport changes = new ChangeSupport();
	private boolean chartVisible;
	private boolean quoteVisible;
	private boolean overrideTimeZone;

	public TimeSalesConfig(Settings settings) {
		for (String f : settings.get("timeSalesColumns").split(","))
			columns.add(TimeSalesField.valueOf(f));
		chartVisible = settings.is("timeSalesChart");
		quoteVisible = settings.is("timeSalesQuote");
		updateOptions();
	}

	public String getName() {
		return "TimeSales";
	}

	public HotkeyMgr getHotkeyMgr() {
		return hotkeyMgr;
	}

	public ChartWindowConfig getChartConfig() {
		return chartConfig;
	}

	/** The shown columns. */
	public Set<TimeSalesField> getColumnConfig() {
		return columns;
	}

	/** A new menu each call, so each window adds its own items. */
	public ActionMenu getMenu(String key) {
		return new ActionMenu(Language.get(key));
	}

	public ChangeSupport getChangeSupport() {
		return changes;
	}

	public boolean isEnabled(TimeSalesField field) {
		return columns.contains(field);
	}

	public void setEnabled(TimeSalesField field, boolean on) {
		if (on)
			columns.add(field);
		else
			columns.remove(field);
	}

	public TimeSalesColors getColors() {
		return colors;
	}

	public boolean isChartVisible() {
		return chartVisible;
	}

	public boolean isQuoteVisible() {
		return quoteVisible;
	}

	public boolean isOverrideTimeZone() {
		return overrideTimeZone;
	}

	public void setOverrideTimeZone(boolean on) {
		overrideTimeZone = on;
	}

	public void showBidAskColumns() {
		columns.addAll(EnumSet.of(TimeSalesField.BID, TimeSalesField.ASK));
	}

	public void hideBidAskColumns() {
		columns.removeAll(EnumSet.of(TimeSalesField.BID, TimeSalesField.ASK));
	}

	/** Takes the option columns as now chosen; true when they changed since the last time. */
	public boolean updateOptions() {
		Set<TimeSalesField> now = EnumSet.copyOf(OPTIONS);
		now.retainAll(columns);
		if (now.equals(appliedOptions))
			return false;
		appliedOptions.clear();
		appliedOptions.addAll(now);
		return true;
	}

	/** The settings page: a box for each column, the chart, the quote row and the zone override. */
	public JComponent createEditor() {
		JPanel p = new JPanel(new GridLayout(0, 1));
		for (TimeSalesField f : TimeSalesField.values())
			box(p, f.getHeader(), isEnabled(f), on -> setEnabled(f, on));
		box(p, "Chart", chartVisible, on -> chartVisible = on);
		box(p, "Quote", quoteVisible, on -> quoteVisible = on);
		box(p, "TWS time zone", overrideTimeZone, on -> overrideTimeZone = on);
		return p;
	}

	private static void box(JPanel p, String text, boolean on, java.util.function.Consumer<Boolean> set) {
		JCheckBox b = new JCheckBox(text, on);
		b.addActionListener(e -> set.accept(b.isSelected()));
		p.add(b);
	}
}
