/*
 * Action listener for a ReferenceMenu: it passes the menu's value to its target's handler, and
 * ignores the click while the menu holds no reference.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReferenceActionListener implements ActionListener
{
	final ReferenceMenu owner;
	
	ReferenceActionListener(final ReferenceMenu owner) {
		this.owner = owner;
	}
	
	public void actionPerformed(final ActionEvent event)
	{
		if (ReferenceMenu.getReference(owner) == null) {
			return;
		}
		ReferenceMenu.getTarget(owner).getHandler().handle(ReferenceMenu.getValue(owner));
	}	
}
