/*
 * Holds three tagged submenus created once per group, so every popup sharing the group gets the
 * same instrument, secondary-instrument and time menu objects.
 */
package jclient.popup;

import javax.swing.JMenu;
import javax.swing.MenuElement;

import trader.common.tag.TaggedMenu;

/** The instrument and time submenus a group of popups shares. */
public class PopupGroup {
	private final JMenu instrumentMenu = new TaggedMenu("Instrument");
	private final JMenu secondaryInstrumentMenu = new TaggedMenu("Secondary_Instrument");
	private final JMenu timeMenu = new TaggedMenu("Time");

	public JMenu getInstrumentMenu() {
		return instrumentMenu;
	}

	public JMenu getSecondaryInstrumentMenu() {
		return secondaryInstrumentMenu;
	}

	/**
	 * Typed as a MenuElement, so callers see only that interface of the time menu.
	 */
	public MenuElement getTimeMenu() {
		return timeMenu;
	}
}
