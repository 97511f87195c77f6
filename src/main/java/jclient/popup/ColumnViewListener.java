/*
 * Action listener that applies a column layout to the owning ColumnViewMenu's view. A
 * CompressiblePage gets the first chance: when switchToCompressedView returns true for the column,
 * ColumnLayout.apply is skipped.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.ColumnLayout;

import jtable.basic.TableView;

import trader.common.page.CompressiblePage;

class ColumnViewListener implements ActionListener
{
	final ColumnViewMenu owner;
	
	ColumnViewListener(final ColumnViewMenu owner) {
		this.owner = owner;
	}
	
	public void actionPerformed(final ActionEvent event)
	{
		TableView page = ColumnViewMenu.getView(owner);
		if (page instanceof CompressiblePage && ((CompressiblePage) page).switchToCompressedView(ColumnViewMenu.getColumn(owner))) {
				return;
			}
		ColumnLayout.apply(page, ColumnViewMenu.getColumn(owner), false);
	}
}
