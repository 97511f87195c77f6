/*
 * Keeps one column object per field, with a DateTimeColumn for the time field, and builds from
 * them a ColumnSet of only the fields in the shown set, in enum order. The set is held by
 * reference and read again on each rebuild, so callers change it and then call rebuild. configure
 * reaches every column, shown or hidden.
 */
package com.ib.chart.timesales.columns;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import javax.swing.table.TableColumn;

import jhmds.settings.TimeSalesField;
import jtable.basic.ColumnSet;

/** Builds the column set of the shown fields; each field keeps one column, so its settings outlive a rebuild. */
public class ColumnBuilder {
	private final Set<TimeSalesField> shown;
	private final Map<TimeSalesField, TimeSalesColumn> columns = new EnumMap<>(TimeSalesField.class);
	private ColumnSet columnSet;

	public ColumnBuilder(Set<TimeSalesField> shown) {
		this.shown = shown;
		for (TimeSalesField f : TimeSalesField.values())
			columns.put(f, f == TimeSalesField.TIME ? new DateTimeColumn(f) : new TimeSalesColumn(f));
		rebuild();
	}

	public ColumnSet getColumnSet() {
		return columnSet;
	}

	public void configure(ColumnConfigurator configurator) {
		columns.values().forEach(configurator::configure);
	}

	public void rebuild() {
		columnSet = new ColumnSet();
		for (TimeSalesField f : TimeSalesField.values()) {
			if (!shown.contains(f))
				continue;
			TableColumn tc = new TableColumn();
			// The header is read here, so a changed header, such as the time column's order arrow,
			// appears only after the next rebuild.
			tc.setHeaderValue(columns.get(f).getHeader());
			columnSet.add(columns.get(f), tc);
		}
	}
}
