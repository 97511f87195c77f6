/*
 * Supplies a MUNI-group table column whose cell value is looked up through ComparableBondsLookup
 * for the column's ColumnIdEnum, falling back to the contract details' own column data when the
 * lookup yields null. Each column's numeric id is its enum id plus 800. The static helpers pick a
 * set of enums for a ColIdType and map them through that same offset, so their ids match columns
 * built by the two-argument constructor. Sorting is handed to a ComparableBondsSorter keyed by the
 * same enum.
 */
package jcolumn.bond.muni;

import java.util.Comparator;

import jclient.ContractDetails;
import jclient.DataRow;

import jcolumn.ColumnGroup;
import jcolumn.TickerColumn;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIdList;
import jsecdef.ColumnIds;

import trader.order.confirm.muni.BaseBondsPanel.ColIdType;
import trader.order.confirm.muni.ComparableBondsLookup;
import trader.order.confirm.muni.ComparableBondsSorter;

/**
 * Column for comparable bonds. Gets the value of the column by looking up the appropriate column id in the contract details,
 * falling back to the contract details' column data.
 */
public class ComparableBondsColumn extends TickerColumn {
    /**
     * Set only by the two-argument constructor; the default constructor leaves it null.
     */
    private ColumnIdEnum m_columnIdEnum;

    public ColumnIdEnum getColumnIdEnum() {
        return m_columnIdEnum;
    }

    /**
     * Default ctor.
     */
    public ComparableBondsColumn() {
        super(800, 2200, ColumnGroup.MUNI);
    }

    /**
     * Ctor for an individual column in the bonds table
     * 
     * @param colId - the column id
     * @param position - the column position
     */
    public ComparableBondsColumn(ColumnIdEnum colId, int position) {
        // Offsets keep these ids and positions apart from other columns, e.g. enum id 5 at
        // position 3 gives column id 805 and position 2203.
        super(colId.colId() + 800,
              position + 2200, ColumnGroup.MUNI);
        m_columnIdEnum = colId;
        // Alignment and width come from the enum, so each comparable-bond column is laid out as
        // its ColumnIdEnum defines.
        alignment(m_columnIdEnum.alignment());
        width(m_columnIdEnum.width());
    }

    @Override
    public boolean isRequired() {
        // A column counts as required exactly when its enum is flagged as compliance-required.
        return m_columnIdEnum.isComplianceRequired();
    }

    @Override
    public String getHeaderText() {
        return getHeaderTitle(m_columnIdEnum);
    }

    @Override
	public Object getValue(DataRow row) {
        ContractDetails contractDetails = row.getContractDetails();
        // Rows without contract details show no value and skip the lookup entirely.
        if (contractDetails == null) {
            return null;
        }
        return lookupValue(contractDetails);
    }

    private Object lookupValue(ContractDetails contractDetails) {
        // Any non-null lookup result wins; only a null result falls back to the column data.
        Object value = ComparableBondsLookup.findValue(contractDetails, getColumnIdEnum());
        if (value != null) {
            return value;
        }
        // fall back to the column data of the contract details
        return contractDetails.getColumnData().getValue(getColumnIdEnum(), false);
    }

    public static int[] getAllColumnIds() {
        return getColumnIds(ColIdType.ALL);
    }

    /**
     * Builds the enum list for the type and adds 800 to each id, keeping the list's order.
     */
    public static int[] getColumnIds(ColIdType type) {
        ColumnIdList ids = buildColumnsFor(type);
        int num = ids.size();
        int[] retval = new int[num];
        for (int i = 0; i < num; i++) {
            ColumnIdEnum colId = ids.get(i);
            retval[i] = colId.colId() + 800;
        }
        return retval;
    }

    public static String getHeaderTitle(ColumnIdEnum colIdEnum) {
        return Language.getText(colIdEnum.getComparableBondsTitleTag());
    }

    /**
     * Produces the same array as getColumnIds for the same type.
     */
    public static int[] getColumnIdsByType(ColIdType type) {
        ColumnIdList ids = buildColumnsFor(type);
        int num = ids.size();
        int[] retval = new int[num];
        for (int i = 0; i < num; i++) {
            ColumnIdEnum colId = ids.get(i);
            retval[i] = colId.colId() + 800;
        }
        return retval;
    }

    @Override
    public Comparator getComparator(SortContext sorter) {
        // The sort context must be a ComparableBondsSorter, or the cast throws ClassCastException.
        return ((ComparableBondsSorter)sorter).getComparator(getColumnIdEnum());
    }

    public static int[] getComplianceRequiredColumnIds() {
        // Fills a full-length array from the front with the matching ids, then copies the first j
        // into an exact-size result, so 3 required columns out of 20 give a length-3 array.
        int[] all = new int[ALL_COLUMNS.size()];
        int j = 0;
        for (int i = 0; i < all.length; i++) {
            ColumnIdEnum colId = ALL_COLUMNS.get(i);
            if (colId.isComplianceRequired()) {
                all[j++] = colId.colId() + 800;
            }
        }
        int[] retval = new int[j];
        System.arraycopy(all, 0, retval, 0, j);
        return retval;
    }

    /**
     * Holds the 20 enums that the ALL type selects.
     */
    public static final ColumnIdList ALL_COLUMNS = buildColumnsFor(ColIdType.ALL);

    /**
     * COMMON_ALLOWED yields T, X, V, Y, U, W, Z (7 ids); COMPARABLE yields B, S, C, F, T (5 ids);
     * ALL and any other type add every block, 20 ids in the order listed.
     */
    public static ColumnIdList buildColumnsFor(ColIdType type) {
        ColumnIdList ids = new ColumnIdList();
        if (type != ColIdType.COMMON_ALLOWED) {
            ids.add(ColumnIds.COLUMN_B);
            ids.add(ColumnIds.COLUMN_S);
        }
        if (type != ColIdType.COMMON_ALLOWED && type != ColIdType.COMPARABLE) {
            ids.add(ColumnIds.COLUMN_BB);
            ids.add(ColumnIds.COLUMN_AB);
            ids.add(ColumnIds.COLUMN_CB);
            ids.add(ColumnIds.COLUMN_DB);
            ids.add(ColumnIds.COLUMN_O);
            ids.add(ColumnIds.COLUMN_P);
            ids.add(ColumnIds.COLUMN_Q);
            ids.add(ColumnIds.COLUMN_R);
        }
        if (type != ColIdType.COMMON_ALLOWED) {
            ids.add(ColumnIds.COLUMN_C);
            ids.add(ColumnIds.COLUMN_F);
        }
        ids.add(ColumnIds.COLUMN_T);
        if (type != ColIdType.COMPARABLE) {
            ids.add(ColumnIds.COLUMN_X);
            ids.add(ColumnIds.COLUMN_V);
            ids.add(ColumnIds.COLUMN_Y);
            ids.add(ColumnIds.COLUMN_U);
            ids.add(ColumnIds.COLUMN_W);
            ids.add(ColumnIds.COLUMN_Z);
        }
        if (type != ColIdType.COMMON_ALLOWED && type != ColIdType.COMPARABLE) {
            ids.add(ColumnIds.COLUMN_EB);
        }
        return ids;
    }

}
