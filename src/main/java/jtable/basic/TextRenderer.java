package jtable.basic;

import javax.swing.table.DefaultTableCellRenderer;

/** The plain text cell renderer. */
public class TextRenderer extends DefaultTableCellRenderer {
	public static final TextRenderer INSTANCE = new TextRenderer();
}
