package com.ib.chart.charting.gui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import ji18n.Language;

/**
 * One list of presets in the customize popup: picking one applies it. While customizing, an entry
 * typed into the list is added to the presets instead; Cancel puts back the copy taken before.
 */
abstract class PopupCustomizer {
	static final String LINK_STYLE = "a { color: #0066cc; }";
	final CustomizePopupWindow window;
	private final List<String> presets;
	private List<String> copy;
	private final PopupHeader header;
	private final JComboBox<String> editor = new JComboBox<>();
	private boolean updating;

	PopupCustomizer(CustomizePopupWindow window, String titleKey, List<String> presets) {
		this.window = window;
		this.presets = presets;
		header = new PopupHeader(Language.get(titleKey));
		editor.setEditable(true);
		editor.addActionListener(e -> {
			if (!updating) {
				pick((String) editor.getSelectedItem());
			}
		});
	}

	/** The preset the chart shows now. */
	abstract String current();

	/** Applies the preset; false when it is no valid one. */
	abstract boolean apply(String value);

	private void pick(String value) {
		if (value == null || value.equals(current()) && !window.isCustomizing()) {
			return;
		}
		if (!window.isCustomizing()) {
			if (!apply(value)) {
				updateView();
			}
		} else if (!presets.contains(value)) {
			if (copy == null) {
				copy = new ArrayList<>(presets);
			}
			presets.add(value);
			updateView();
		}
	}

	void updateView() {
		updating = true;
		editor.removeAllItems();
		presets.forEach(editor::addItem);
		editor.setSelectedItem(current());
		updating = false;
	}

	JComponent getEditor() {
		return editor;
	}

	PopupHeader getHeader() {
		return header;
	}

	void onSaveCustomize() {
		copy = null;
	}

	void onCancelCustomize() {
		if (copy != null) {
			presets.clear();
			presets.addAll(copy);
			copy = null;
		}
	}

	boolean owns(Component c) {
		return c != null && SwingUtilities.isDescendingFrom(c, editor);
	}

	void release() {
		editor.removeAllItems();
	}
}
