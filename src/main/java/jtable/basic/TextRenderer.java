package jtable.basic;

import javax.swing.table.DefaultTableCellRenderer;

/** The plain text renderer of cells without one of their own. */
public class TextRenderer extends DefaultTableCellRenderer {
    public static final TextRenderer INSTANCE = new TextRenderer();
}
