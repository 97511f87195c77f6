/*
 * Every put method ends in putElementEntry, which adds one entry to the element's list. The keys
 * reach the element's TAGS client property only when refresh runs on an element that attach has
 * registered. Detach and release drop the entries, the attachment and the property. clearPopup
 * drops only the entries, so an attached popup goes on refreshing, to an empty key list.
 */
package feature.selector.menu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

import feature.selector.MenuColumnInfo;

import ji18n.Language;

import jclient.AppContext;

import trader.common.tag.MenuTag;

/**
 * The tag entries (key, name, category) of each populated element, in the order they came. An
 * attached element carries its entries' keys as the client property TAGS once refreshed; an
 * attached popup refreshes again each time it closes.
 */
public class MenuBuilder
{
	public static final String TAGS = "menuTags";

	public record Entry(String key, String name, MenuColumnInfo info) {
	}

	/**
	 * Kept in insertion order, so lookupLabel scans elements in the order they were first
	 * populated.
	 */
	private final Map<MenuElement, List<Entry>> entries = new LinkedHashMap<>();
	/**
	 * A list rather than a set, so attach checks contains first; this way an element, and its
	 * close listener, is added only once.
	 */
	private final List<MenuElement> attached = new ArrayList<>();

	public MenuBuilder(AppContext context) {
	}

	public List<Entry> getEntries(MenuElement element) {
		return entries.getOrDefault(element, List.of());
	}

	public void putElementEntry(MenuElement element, String key, String name, MenuColumnInfo info) {
		// Creates the element's list on first use. Duplicate keys are kept side by side, so
		// lookupLabel returns the earliest one.
		entries.computeIfAbsent(element, e -> new ArrayList<>()).add(new Entry(key, name, info));
	}

	public void putElementTag(MenuElement element, MenuTag tag, MenuColumnInfo info) {
		putElementEntry(element, tag.getKey(), tag.getText(), info);
	}

	public void putElementLabel(MenuElement element, String label, MenuColumnInfo info) {
		// The label is also the key; the name is its translated text.
		putElementEntry(element, label, Language.getString(label), info);
	}

	public void putMenuTag(JMenu menu, MenuTag tag, MenuColumnInfo info) {
		putElementTag(menu, tag, info);
	}

	public void putMenuLabel(JMenu menu, String label, MenuColumnInfo info) {
		putElementLabel(menu, label, info);
	}

	public void putColumnEntry(MenuElement element, String key, MenuColumnInfo info) {
		// Key and name are the same string.
		putElementEntry(element, key, key, info);
	}

	public void putPopupEntry(JPopupMenu popup, String key, String name, MenuColumnInfo info) {
		putElementEntry(popup, key, name, info);
	}

	public void attach(MenuElement element) {
		if (attached.contains(element)) {
			return;
		}
		attached.add(element);
		// Only popups get a close listener; any other attached element refreshes only when refresh
		// is called directly.
		if (element instanceof JPopupMenu) {
			((JPopupMenu) element).addPopupMenuListener(new MenuCloseListener(this, element));
		}
	}

	/** Drops the element's entries, attachment and tags. */
	public void detach(MenuElement element) {
		entries.remove(element);
		attached.remove(element);
		((JComponent) element).putClientProperty(TAGS, null);
	}

	public void release(MenuElement element) {
		detach(element);
	}

	public void clearPopup(MenuElement popup) {
		entries.remove(popup);
	}

	/**
	 * Does nothing for an element that was never attached or has been detached. The value stored
	 * is an unmodifiable list of the keys, in entry order.
	 */
	public void refresh(MenuElement element) {
		if (attached.contains(element)) {
			((JComponent) element).putClientProperty(TAGS, getEntries(element).stream().map(Entry::key).toList());
		}
	}

	/** The name of the first entry with this key, or null. */
	public String lookupLabel(String key) {
		// Linear over every entry of every element. If key "A" is stored first as "Alpha" and
		// later as "Other", the result is "Alpha".
		return entries.values().stream().flatMap(List::stream).filter(e -> e.key().equals(key))
				.map(Entry::name).findFirst().orElse(null);
	}
}
