package trader.common.layoutrule;

import jtable.row.BaseRowTable;

/** Column layout rule of a row table; the tables here keep their layout as built. */
public class LayoutRule {
	public static LayoutRule create(BaseRowTable table) {
		return new LayoutRule();
	}

	public void refresh() {
	}

	public void apply() {
	}

	public void dispose() {
	}
}
