package veldaren;

import java.awt.Font;

import javax.swing.JMenu;

/**
 * Marks a submenu that stands out in its popup: its title is bold.
 */
public class MenuStyler {
	public static void apply(JMenu menu) {
		menu.setFont(menu.getFont().deriveFont(Font.BOLD));
	}
}
