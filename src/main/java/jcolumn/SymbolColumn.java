/*
 * A ticker column with id 1 and position 0 in the SYMBOL group, 230 wide, showing the contract's
 * description.
 */
package jcolumn;

import jclient.DataRow;

import trader.common.tag.MenuTags;

/** The contract's symbol and description. */
public class SymbolColumn extends TickerColumn {
	public SymbolColumn() {
		super(1, 0, ColumnGroup.SYMBOL);
		width(230);
		tag = MenuTags.STOCK_SYMBOL.getText();
	}

	@Override
	public Object getValue(DataRow row) {
		return row.getContractDetails().getDescription(true);
	}
}
