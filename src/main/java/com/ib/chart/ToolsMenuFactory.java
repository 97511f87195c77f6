package com.ib.chart;

import javax.swing.JMenu;

/** Makes the tools submenu of installed chart tools. */
public interface ToolsMenuFactory {
	JMenu createMenu();
}
