package com.ib.chart.timesales;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import com.ib.chart.timesales.columns.TimeSalesColumn;

import jhmds.settings.TimeSalesField;
import jtable.basic.ColumnSet;
import jtable.basic.IColumn;
import solleza.data.BarData;

/** The trades of the period, oldest first or newest first, in the columns of a column set. */
public abstract class TimeSalesTableModel extends AbstractTableModel {
	private final List<BarData> trades = new ArrayList<>();
	private final List<Double> volumes = new ArrayList<>();
	private ColumnSet columns;
	private boolean chronological = true;
	private boolean live;
	private int minSize;
	private boolean showMarketCenter;
	private boolean showVolumeRate;
	private boolean showOptions;

	protected TimeSalesTableModel(ColumnSet columns) {
		this.columns = columns;
	}

	/** The exchange shown as the market centre. */
	protected abstract String getExchange();

	/** The order was reversed. */
	protected abstract void onOrderChanged(boolean chronological);

	public void setShowMarketCenter(boolean on) {
		showMarketCenter = on;
	}

	public void setShowVolumeRate(boolean on) {
		showVolumeRate = on;
	}

	public void setShowOptions(boolean on) {
		showOptions = on;
	}

	public void setLive(boolean live) {
		this.live = live;
	}

	/** New columns and no trades; the display options are the smallest size shown. */
	public void resetColumns(ColumnSet columns, int minSize) {
		clear();
		setColumns(columns, minSize);
	}

	public void setColumns(ColumnSet columns, int minSize) {
		this.columns = columns;
		this.minSize = minSize;
		fireTableStructureChanged();
	}

	public ColumnSet getColumnSet() {
		return columns;
	}

	public IColumn getColumn(int index, int row) {
		return columns.get(index);
	}

	public void clear() {
		trades.clear();
		volumes.clear();
	}

	/** Adds the trades after the last one held, leaving out those smaller than the display option. */
	public void addTrades(List<BarData> rows) {
		long last = trades.isEmpty() ? Long.MIN_VALUE : getLastTime();
		int n = trades.size();
		for (BarData t : rows) {
			if (t.time <= last || t.volume < minSize)
				continue;
			volumes.add((volumes.isEmpty() ? 0 : volumes.get(volumes.size() - 1)) + t.volume);
			trades.add(t);
		}
		if (trades.size() > n)
			fireTableRowsInserted(index(n), index(trades.size() - 1));
	}

	public long getLastTime() {
		return trades.get(trades.size() - 1).time;
	}

	public BarData getTrade(int row) {
		return trades.get(index(row));
	}

	public List<BarData> getTrades() {
		return trades;
	}

	public void reverseOrder() {
		chronological = !chronological;
		onOrderChanged(chronological);
		fireTableDataChanged();
	}

	private int index(int row) {
		return chronological ? row : trades.size() - 1 - row;
	}

	/** The row of the first trade at or after the time, -1 if none. */
	public int findRow(long time) {
		for (int i = 0; i < trades.size(); i++)
			if (trades.get(i).time >= time)
				return index(i);
		return -1;
	}

	public int getRowCount() {
		return trades.size();
	}

	public int getColumnCount() {
		return columns.size();
	}

	public String getColumnName(int c) {
		return ((TimeSalesColumn) columns.get(c)).getHeader();
	}

	public Object getValueAt(int row, int c) {
		TimeSalesColumn col = (TimeSalesColumn) columns.get(c);
		TimeSalesField f = col.getField();
		if (f == TimeSalesField.MARKET_CENTER && !showMarketCenter || f == TimeSalesField.VOLUME_RATE && !showVolumeRate || f == TimeSalesField.OPTIONS && !showOptions)
			return "";
		int i = index(row);
		return col.getValue(trades.get(i), trades.get(0), volumes.get(i), getExchange());
	}
}
