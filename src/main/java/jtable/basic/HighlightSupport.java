package jtable.basic;

import javax.swing.BorderFactory;
import javax.swing.JTable;

/** Marks a table as highlighted with a border in the selection colour. */
public class HighlightSupport {
	public static void setHighlighted(JTable table, boolean highlighted) {
		table.setBorder(highlighted ? BorderFactory.createLineBorder(table.getSelectionBackground()) : null);
	}
}
