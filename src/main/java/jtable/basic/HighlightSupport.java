package jtable.basic;

import javax.swing.JTable;
import javax.swing.UIManager;

/** Paints a highlighted table on the selection background. */
public final class HighlightSupport {
    private HighlightSupport() {
    }

    public static void setHighlighted(JTable table, boolean highlighted) {
        table.setBackground(highlighted ? table.getSelectionBackground() : UIManager.getColor("Table.background"));
    }
}
