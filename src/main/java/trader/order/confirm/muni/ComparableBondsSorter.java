package trader.order.confirm.muni;

import java.util.Comparator;

import jclient.ContractDetails;
import jclient.DataRow;

import jcolumn.sort.SortContext;

import jsecdef.ColumnIdEnum;

/** Sorts rows by the value a comparable-bonds column shows, ascending, rows without one last. */
public class ComparableBondsSorter implements SortContext {
	public Comparator getComparator(ColumnIdEnum colId) {
		return Comparator.comparing((DataRow r) -> (Comparable) valueOf(r.getContractDetails(), colId),
				Comparator.nullsLast(Comparator.naturalOrder()));
	}

	private static Object valueOf(ContractDetails cd, ColumnIdEnum colId) {
		Object v = ComparableBondsLookup.findValue(cd, colId);
		return v != null ? v : cd.getColumnData().getValue(colId, false);
	}
}
