package jcolumn;

/** A column of the contract rows, in a column group. */
public class TickerColumn extends Column {
	private final ColumnGroup group;

	public TickerColumn(int id, int position, ColumnGroup group) {
		super(id, position);
		this.group = group;
	}

	public ColumnGroup getGroup() {
		return group;
	}
}
