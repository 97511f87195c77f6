package veldaren.plaf;

import javax.swing.plaf.basic.BasicTableUI;

/** The base of the program's table UIs. */
public class BaseTableUI extends BasicTableUI {
}
