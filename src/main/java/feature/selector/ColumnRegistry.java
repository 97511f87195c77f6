package feature.selector;

import jcolumn.Column;

/**
 * Finds the menu category of a column by the column's key.
 */
public class ColumnRegistry
{
	public MenuColumnInfo lookup(Column column) {
		return MenuColumnInfo.BY_KEY.get(column.getKey());
	}
}
