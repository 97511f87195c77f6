package jtable.basic;

import java.awt.Color;

public class TableColors {
	public static final Color GRID_COLOR = new Color(210, 214, 222);
}
