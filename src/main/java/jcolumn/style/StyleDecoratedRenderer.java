package jcolumn.style;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** Measures cells. */
public class StyleDecoratedRenderer {
	/** The preferred size of the renderer component for the value. */
	public static Dimension getColumnPreferredSize(JTable table, TableCellRenderer renderer, Object value, Object row,
			int rowIndex, int colIndex, boolean hasFocus) {
		return renderer.getTableCellRendererComponent(table, value, false, hasFocus, rowIndex, colIndex).getPreferredSize();
	}
}
