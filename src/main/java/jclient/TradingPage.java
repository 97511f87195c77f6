/*
 * Builds the trading page as a tree row table: a fixed column layout, one top-level row per
 * watchlist contract, and child rows for the legs each combo resolves to. The constructor first
 * initialises every column against the layout, then loads rows and sets the row layout, and makes
 * the CustomTable last, so the position listener and popup menu attach to a table that exists.
 * handle re-sorts by a column and keeps each top row's subtree and expanded state.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JTable;

import ji18n.Language;

import jclient.popup.CustomTablePopupMenu;
import jclient.popup.ReferenceHandler;
import jclient.popup.ReferenceTarget;

import jattrib.Attributes;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.PnlColumn;
import jcolumn.PositionColumn;
import jcolumn.RowItem;
import jcolumn.SymbolColumn;
import jcolumn.bond.muni.ComparableBondsColumn;
import jcolumn.bondanalytic.ConvexityColumn;
import jcolumn.bondanalytic.DurationColumn;
import jcolumn.bondanalytic.HedgeRatioColumn;
import jcolumn.bondanalytic.OasColumn;
import jcolumn.bondanalytic.RatingsColumn;
import jcolumn.bondanalytic.ValueOfBpsColumn;

import jsecdef.ColumnIdList;
import jsecdef.SecDefRequest;

import jfix.SecurityType;

import jtable.basic.TableView;
import jtable.row.BaseRowTable;
import jtable.row.TreeRows;

import jutils.AppUtil;

import talrenex.ExecutionFilter;

import trader.action.DisplayOptions;
import trader.order.confirm.muni.BaseBondsPanel.ColIdType;
import trader.order.confirm.muni.ComparableBondsSorter;

/**
 * The trading page: the contracts of the watchlist (jclient/watchlist.txt, one conid a line) with
 * the legs of a combo as its child rows, in symbol, P&L, bond analytics, ratings and comparable
 * bonds columns.
 */
public class TradingPage extends BaseRowTable implements TableView, ReferenceTarget, ReferenceHandler {
	private final Layout layout = new Layout("Trading");
	private final ComparableBondsSorter sorter = new ComparableBondsSorter();
	private final CustomTable table;

	public TradingPage() {
		super(true);
		Columns cols = layout.getColumns();
		Collections.addAll(cols, new SymbolColumn(), new PnlColumn(14, 1, Language.getText("Unrealized_P&L")),
				new PnlColumn(15, 2, Language.getText("Realized_P&L")),
				new PositionColumn(12, 3, Language.getText("Position")), new PositionColumn(13, 4, Language.getText("Avg_Cost")), new DurationColumn(), new ConvexityColumn(),
				new ValueOfBpsColumn(), new HedgeRatioColumn(), new OasColumn(), new RatingsColumn());
		// Comparable bonds columns follow the fixed ones, one per id in the list, each given its
		// index i in that list.
		ColumnIdList ids = ComparableBondsColumn.buildColumnsFor(ColIdType.COMPARABLE);
		for (int i = 0; i < ids.size(); i++) cols.add(new ComparableBondsColumn(ids.get(i), i));
		// Initialises every column, fixed and comparable, against the shared layout with its own
		// id.
		for (Column c : cols) c.init(appContext(), layout, c.getId());
		loadWatchlist();
		initRowLayout();
		table = new CustomTable(this, this);
		// Any position event repaints the whole table; no single row is picked out.
		appContext().getPositions().getEventHub().addListener(e -> table.repaint());
		// Expand All and Collapse All change the tree's expansion, then fire a data change so the
		// table re-reads its rows.
		new CustomTablePopupMenu(table, new DisplayOptions(new AbstractAction(Language.getText("Expand_All")) {
			public void actionPerformed(ActionEvent e) {
				expandAll();
				fireTableDataChanged();
			}
		}, new AbstractAction(Language.getText("Collapse_All")) {
			public void actionPerformed(ActionEvent e) {
				collapseAll();
				fireTableDataChanged();
			}
		}));
	}

	private void loadWatchlist() {
		// Cast to TreeRows so top rows and their children can be added.
		TreeRows rows = (TreeRows) getRowList();
		ContractRegistry registry = appContext().getContractRegistry();
		// The watchlist is a class-path resource beside this class; if none is found,
		// getResourceAsStream gives null, the reader throws, and the catch below logs it.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("watchlist.txt")))) {
			for (String line; (line = in.readLine()) != null;) {
				// Each line is trimmed and parsed as an int; a blank or non-numeric line throws
				// NumberFormatException, which stops loading there while rows added so far stay.
				ContractDetails cd = registry.getContract(Integer.parseInt(line.trim()));
				ClientRow row = new ClientRow(cd);
				rows.addRow(row);
				// A combo's legs come from its security definition, with the combo's order ratio.
				new RatioProcessor(new ExecutionFilter(SecurityType.COMBO, new Attributes(cd))).process(new SecDefRequest(cd), appContext(),
						legs -> legs.keySet().forEach(leg -> rows.addChild(row, new ClientRow(leg))));
			}
		} catch (Exception e) {
			AppUtil.logError(e);
		}
	}

	@Override
	public Layout buildLayout() {
		// Returns the one Layout built in the constructor on every call.
		return layout;
	}

	@Override
	public Column createColumn(int col, int row, ClientContext rowData) {
		// The column depends only on col, so every row shares the layout's column at that index.
		return layout.getColumns().get(col);
	}

	@Override
	public void renderCell(JTable table, java.awt.Component c, ClientRow rowData, Column column, int row, int col, boolean checkLocking, boolean isAccounted) {
		// Selection colours are set first, so renderMarkedRow and the base renderCell both run on
		// top of them.
		c.setBackground(table.isRowSelected(row) ? table.getSelectionBackground() : table.getBackground());
		c.setForeground(table.isRowSelected(row) ? table.getSelectionForeground() : table.getForeground());
		renderMarkedRow(c, rowData, row, col, table.isRowSelected(row));
		super.renderCell(table, c, rowData, column, row, col, checkLocking, isAccounted);
	}

	public JTable getTable() {
		return table;
	}

	public ReferenceHandler getHandler() {
		return this;
	}

	/** Sorts the top-level rows by the column (a Column), each keeping its child rows. */
	public void handle(Object value) {
		// The column builds its comparator from the comparable bonds sorter; raw types mean it is
		// applied to row items unchecked.
		Comparator cmp = ((Column) value).getComparator(sorter);
		TreeRows rows = (TreeRows) getRowList();
		// A copy of the top-level rows is sorted, since the row list is cleared below.
		List top = new ArrayList(rows.getTopLevelRows());
		top.sort(cmp);
		// Subtrees and expansion flags are captured by index before clearing, so each stays paired
		// with its top row after the sort.
		List<TreeRows> subtrees = new ArrayList<>();
		boolean[] open = new boolean[top.size()];
		for (int i = 0; i < top.size(); i++) {
			subtrees.add(rows.getSubtree((RowItem) top.get(i)));
			open[i] = rows.isExpanded((RowItem) top.get(i));
		}
		// The list is rebuilt: each top row is re-added, its subtree attached and its expansion
		// restored.
		rows.clear();
		for (int i = 0; i < top.size(); i++) {
			RowItem r = (RowItem) top.get(i);
			rows.addRow(r);
			rows.addSubtree(r, subtrees.get(i));
			rows.setExpanded(r, open[i]);
		}
		// A single data-changed event after the rebuild lets the table re-read every row.
		fireTableDataChanged();
	}
}
