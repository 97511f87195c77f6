/*
 * Paints a 16-by-8 check box icon for an AbstractButton. It reads the button model on each paint
 * and sets the active scheme color when enabled or the inactive one when disabled. The registered
 * check mark is drawn only while the model is selected.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.plaf.UIResource;

import trader.common.IconRegistry;
import twslaunch.veldaren.plaf.ColorScheme;

@SuppressWarnings("serial")
class CheckIcon implements Icon, UIResource, Serializable {
	
	private CheckIcon() { }

	public int getIconHeight() { return ICON_HEIGHT; }

	public int getIconWidth() { return ICON_WIDTH; }

	public void paintIcon(Component c, Graphics g, int x, int y) {
		ColorScheme colors = ThemeColors.scheme();
		// The component must be an AbstractButton; any other component throws ClassCastException
		// here.
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();
		boolean selected = model.isSelected();
		boolean enabled = model.isEnabled();
		
		// Drawing goes through a translated copy, so the caller's Graphics keeps its origin and
		// color; the copy is disposed before returning.
		Graphics g2d = g.create();
		g2d.translate(x, y);
		g2d.setColor(enabled ? colors.getActiveColor() : colors.getInactiveColor());

		if (selected) {
			IconRegistry.CHECK_MARK.getIcon().paintIcon(c, g2d, 0, 0);
		}
		g2d.dispose();
	}
	
	private static final int ICON_HEIGHT = 8;
	private static final int ICON_WIDTH = 16;
}
