package com.ib.chart;

import java.awt.Window;

/** A window showing a chart. */
public interface ChartFrame {
	Window getWindow();
}
