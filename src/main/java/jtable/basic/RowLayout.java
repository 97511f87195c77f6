package jtable.basic;

import java.awt.Dimension;

import javax.swing.JTable;

/**
 * Sizes a table's viewport to a number of rows: the mode is the number of rows shown, the limit
 * the most rows the viewport grows to.
 */
public class RowLayout {
	private final JTable table;
	private int mode;
	private int limit;

	public RowLayout(JTable table, int mode, int limit) {
		this.table = table;
		this.mode = mode;
		this.limit = limit;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public Dimension getViewportSize(int width) {
		int height = 0;
		for (int i = 0; i < Math.min(Math.min(mode, limit), table.getRowCount()); i++) height += table.getRowHeight(i);
		return new Dimension(width, height);
	}

	public void update() {
		table.revalidate();
		table.repaint();
	}
}
