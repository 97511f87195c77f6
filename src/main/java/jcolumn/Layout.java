package jcolumn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A named column layout; the program's layouts are collected as they are made. */
public class Layout {
	private static final List<Layout> LAYOUTS = new CopyOnWriteArrayList<>();
	private final String name;
	private final Columns columns = new Columns();

	public Layout(String name) {
		this.name = name;
		LAYOUTS.add(this);
	}

	public static List<Layout> getLayouts() {
		return LAYOUTS;
	}

	public String getName() {
		return name;
	}

	public Columns getColumns() {
		return columns;
	}
}
