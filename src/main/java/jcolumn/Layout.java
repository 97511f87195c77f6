package jcolumn;

/** A named column layout. */
public class Layout {
	private final String name;
	private final Columns columns = new Columns();

	public Layout(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Columns getColumns() {
		return columns;
	}
}
