package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Copies the popup's selected contract with the popup's copy action. */
class CopyActionListener implements ActionListener {
	private final TickerPopupMenu menu;

	CopyActionListener(TickerPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TickerPopupMenu.getCopyAction(menu).open(menu.getSelectionContext().getContractInfo());
	}
}
