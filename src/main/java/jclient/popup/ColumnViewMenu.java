/*
 * A menu item whose listener reads its table view and column through the static getters.
 */
package jclient.popup;

import javax.swing.JMenuItem;

import ji18n.Language;

import jcolumn.Column;

import jtable.basic.TableView;

/** Item that applies the column view to the clicked column. */
class ColumnViewMenu extends JMenuItem {
	private final TableView view;
	private Column column;

	ColumnViewMenu(TableView view) {
		super(Language.getText("Column_View"));
		this.view = view;
		addActionListener(new ColumnViewListener(this));
	}

	void setColumn(Column column) {
		this.column = column;
		// A null column hides the item, so it shows only once setColumn has been given a clicked
		// column.
		setVisible(column != null);
	}

	static TableView getView(ColumnViewMenu menu) {
		return menu.view;
	}

	static Column getColumn(ColumnViewMenu menu) {
		return menu.column;
	}
}
