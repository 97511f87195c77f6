/*
 * Keeps the divider position under one key in the owner's content. scrapeSettings writes the
 * current position and applySettings restores it, using the default when nothing has been saved.
 */
package veldaren;

import java.awt.Component;

import javax.swing.JSplitPane;

import jsetting.IContentProvider;

/** A split pane whose divider is kept in its owner's content. */
public class SettingsSplitPane extends JSplitPane {
	private static final String KEY = "divider";
	private final IContentProvider owner;
	private final int defaultLocation;

	public SettingsSplitPane(IContentProvider owner, int orientation, Component top, Component bottom, int defaultLocation) {
		super(orientation, top, bottom);
		this.owner = owner;
		this.defaultLocation = defaultLocation;
	}

	public void applySettings() {
		String saved = owner.getContent().get(KEY);
		// A saved value that is not a whole number makes parseInt throw NumberFormatException.
		setDividerLocation(saved == null ? defaultLocation : Integer.parseInt(saved));
	}

	public void scrapeSettings() {
		owner.getContent().put(KEY, getDividerLocation());
	}
}
