package veldaren;

import javax.swing.JPopupMenu;

/** The base of the program's popup menus. */
@SuppressWarnings("serial")
public class BasePopupMenu extends JPopupMenu {
}
