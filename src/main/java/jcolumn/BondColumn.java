package jcolumn;

/** A column of bond data. */
public class BondColumn extends Column {
	public BondColumn(int id, int position) {
		super(id, position);
	}
}
