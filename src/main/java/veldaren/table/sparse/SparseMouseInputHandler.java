/*
 * Filters mouse presses and releases on a sparse table before the standard table handling sees
 * them. With Control or Shift held, the UI builds a hotkey event for the clicked column. If the
 * hotkey manager maps that event to an action, only the clicked row is selected and the superclass
 * never sees the event.
 */
package veldaren.table.sparse;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.ListSelectionModel;
import javax.swing.plaf.basic.BasicTableUI;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMouseEvent;

/**
 * Handles mouse input
 */
class SparseMouseInputHandler extends
		BasicTableUI.MouseInputHandler {

	final SparseTableUI ui;
	
	SparseMouseInputHandler(SparseTableUI ui) {
		// The superclass is an inner class of BasicTableUI, so it must be built on the UI as its
		// enclosing instance.
		ui.super();
		this.ui = ui;
	}
	
	private boolean shouldPassToSuper(MouseEvent e) {
		Point p = e.getPoint();
		int rowIndex = SparseTableUI.tableOf(ui).rowAtPoint(p);
		boolean controlDown = e.isControlDown();
		boolean shiftDown = e.isShiftDown();
		// Clicks without either modifier cannot be hotkeys, so they skip the lookup.
		if ( !controlDown && !shiftDown ) return true;
		if ( e.getSource() instanceof SparseTable ) {			
			SparseTable table = (SparseTable) e.getSource();
			HotkeyMouseEvent hkEvent = SparseTableUI.hotkeyEventFor(ui, e, table);
			if ( hkEvent != null ) {
				AppContext appContext = AppContext.getInstance();
				HotkeyAction action = appContext.getHotkeyManager().getAction(hkEvent);
				if ( action != null ) {
					// Select cell
					ListSelectionModel sm = table.getSelectionModel();
					sm.setSelectionInterval(rowIndex, rowIndex);
					// Returning false keeps the superclass from applying its own Control or Shift
					// selection changes on top of the one just made.
					return false;
				}
			}
		}
		// Reached when the source is not a SparseTable, no column or context gives an event, or no
		// action is mapped.
		return true;
	}
	
	/** @see BasicTableUI.MouseInputHandler */
	@Override
	public void mousePressed(MouseEvent e) {
		if ( shouldPassToSuper(e) ) super.mousePressed(e);
	}

	/** @see BasicTableUI.MouseInputHandler */
	@Override
	public void mouseReleased(MouseEvent e) {
		if ( shouldPassToSuper(e) ) super.mouseReleased(e);
	}

}
