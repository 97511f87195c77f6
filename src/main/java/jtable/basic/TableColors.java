/*
 * Holds GRID_COLOR, a light gray shared by tables.
 */
package jtable.basic;

import java.awt.Color;

public final class TableColors {
    public static final Color GRID_COLOR = new Color(0xD0D0D0);

    private TableColors() {
    }
}
