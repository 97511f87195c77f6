/*
 * Metal theme whose control info, control shadow and inactive text colors come from the
 * ThemeColors base scheme. When defaults are built, it lets its UIDefaultsCustomizer add entries
 * and then registers CustomMenuBarUI as the menu bar UI.
 */
package veldaren.plaf;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

@SuppressWarnings("serial")
public class CustomMetalTheme extends DefaultMetalTheme {
	
	public CustomMetalTheme(UIDefaultsCustomizer c) {
		customizer = c;
	}
	
	/**
	 * These colors are read from the base scheme once, when the class loads, and are shared by
	 * every instance.
	 */
	private static final ColorUIResource controlInfoColor
		= new ColorUIResource(ThemeColors.baseScheme().getControlInfoColor());
	
	private static final ColorUIResource controlShadowColor
		= new ColorUIResource(ThemeColors.baseScheme().getInactiveColor());
	
	private static final ColorUIResource inactiveTextColor
		= new ColorUIResource(ThemeColors.baseScheme().getInactiveColor());
	
    @Override
	public ColorUIResource getControlInfo() {
        return controlInfoColor;
    }

    @Override
	public ColorUIResource getControlShadow() {
        return controlShadowColor;
    }
    
    @Override
    public ColorUIResource getInactiveSystemTextColor() {
    	return inactiveTextColor;
    }
    
    @Override
    public void addCustomEntriesToTable(UIDefaults table) {
    	customizer.customize(table);
    	// This entry is written after the customizer runs, so it replaces any MenuBarUI value the
    	// customizer put in the table.
    	table.put("MenuBarUI", CustomMenuBarUI.class.getName());
    }
    
	private final UIDefaultsCustomizer customizer;
}
