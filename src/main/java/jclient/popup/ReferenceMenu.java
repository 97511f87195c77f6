/*
 * A menu item that holds a reference object and is enabled only while it is non-null; clicks go to
 * a listener built around the item, which reads its reference and target through the static
 * accessors.
 */
package jclient.popup;

import javax.swing.JMenuItem;

import ji18n.Language;

/** Item that hands its reference, the clicked column, to the target's handler. */
class ReferenceMenu extends JMenuItem {
	private final ReferenceTarget target;
	private Object reference;

	ReferenceMenu(String tag, ReferenceTarget target) {
		super(Language.getText(tag));
		this.target = target;
		addActionListener(new ReferenceActionListener(this));
	}

	void setReference(Object reference) {
		this.reference = reference;
		// A null reference, such as a popup opened off any column, leaves the item disabled.
		setEnabled(reference != null);
	}

	static Object getReference(ReferenceMenu menu) {
		return menu.reference;
	}

	static ReferenceTarget getTarget(ReferenceMenu menu) {
		return menu.target;
	}

	/**
	 * Returns the same field as getReference.
	 */
	static Object getValue(ReferenceMenu menu) {
		return menu.reference;
	}
}
