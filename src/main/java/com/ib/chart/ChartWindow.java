/*
 * A frame charting one contract. open first looks among the existing frames for a ChartWindow
 * whose contract source holds the contract and shows it. Otherwise it builds default settings
 * (15-minute trade bars over one week, with a price line and auto update) and creates a new
 * window. The constructor makes the controller and a seven-section menu bar whose sections are
 * filled from ChartPopupMenus. It adds a right-click popup with every section and lays out the
 * period editor above the chart. Closing only hides the window, so open can show it again.
 */
package com.ib.chart;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.BiConsumer;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.plaf.ColorUIResource;

import com.ib.chart.charting.TimePeriodEditor;

import feature.group.GroupWindow;

import jclient.AppContext;
import jclient.ContractDetails;

import jhmds.settings.ChartWindowConfig;

import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;

import solleza.settings.BarSizeParser;
import solleza.settings.DataSources;
import solleza.settings.TimePeriod;

import trader.common.tag.MenuTag;

import veldaren.MenuItemComponent;
import veldaren.MenuListenerAdapter;

/** A chart of one contract in a window of its own, with the chart menus and a tool row. */
@SuppressWarnings("serial")
public class ChartWindow extends GroupWindow implements ChartHost {
	private final TwsChartSettings settings;
	private final ChartController controller;
	private final JPanel toolRow = new JPanel(new BorderLayout());
	private final TimePeriodEditor editor;
	/**
	 * Index order must match the keys array and the section indices in updateMenuState.
	 */
	private final MenuItemComponent[] menus = new MenuItemComponent[7];

	/** Shows the window charting the contract, opening one when there is none. */
	public static ChartWindow open(ContractDetails cd) {
		for (Frame f : Frame.getFrames()) {
			// The pattern variable w is bound only when the frame is a ChartWindow, so the
			// contract test runs only on chart windows.
			if (f instanceof ChartWindow w && w.controller.getContractSource().hasContract(cd.getConid())) {
				w.setVisible(true);
				w.toFront();
				return w;
			}
		}
		TwsChartSettings s = new TwsChartSettings();
		s.addGraph(new TwsGraphSettings(cd, DataSources.TRADES, BarSizeParser.parse("15 mins")));
		s.setTimePeriod(TimePeriod.parse("1 W"));
		s.setShown("priceLine", true);
		s.setAutoUpdate(true);
		s.migrate();
		ChartWindow w = new ChartWindow(s);
		w.setVisible(true);
		return w;
	}

	ChartWindow(TwsChartSettings settings) {
		// The title comes from the settings parameter, because the fields can't be used before the
		// super call.
		super(AppContext.getInstance(), settings.getGraphSettings().getContract(AppContext.getInstance()).getDescription(true));
		this.settings = settings;
		controller = new ChartController(this, settings);
		String[] keys = {"File", "Edit", "Annotate", "Accessories", "Chart_items", "Trading", "Adjustments"};
		JMenuBar bar = new JMenuBar();
		for (int i = 0; i < menus.length; i++) {
			menus[i] = new MenuItemComponent(new MenuTag(keys[i]));
			// Edit and Annotate get a MenuRefreshListener. Every other section rebuilds all seven
			// sections through updateMenuState each time it is opened.
			menus[i].addMenuListener(i == 1 || i == 2 ? new MenuRefreshListener(this, menus[i]) : new MenuListenerAdapter() {
				public void menuSelected(MenuEvent e) {
					updateMenuState();
				}
			});
			bar.add(menus[i]);
		}
		setJMenuBar(bar);
		// The first fill gives the bar items before any section has been opened.
		updateMenuState();
		// The library's own popup is removed so that only showPopup's menu appears on a right
		// click.
		controller.getChartCanvas().getChartArea().setPopupMenu(null);
		// Both press and release call showPopup, because Swing reports the popup trigger on press
		// on some platforms and on release on others.
		controller.getChartCanvas().getChartArea().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				showPopup(e);
			}
		});
		// The background is set only when the look and feel gives none; ColorUIResource marks it
		// as a UI default.
		if (UIManager.getColor("ChartMenu.background") == null) {
			UIManager.put("ChartMenu.background", new ColorUIResource(0xF4F6F8));
		}
		editor = new TimePeriodEditor(this, controller.getChartCanvas().getConfig());
		toolRow.add(editor, BorderLayout.WEST);
		JPanel content = new JPanel(new BorderLayout());
		content.add(toolRow, BorderLayout.NORTH);
		content.add(controller.getChartCanvas());
		setContentPane(content);
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		setSize(900, 600);
		setLocationRelativeTo(null);
	}

	/** Fills the menu bar's sections again from the settings. */
	void updateMenuState() {
		// Each section is emptied before it is filled again, so repeated rebuilds don't pile up
		// items.
		ChartPopupMenus m = controller.getMenus();
		for (MenuItemComponent menu : menus) {
			menu.removeAll();
		}
		m.buildFileMenu(menus[0].getPopupMenu(), false);
		m.buildEditMenu(menus[1].getPopupMenu(), false);
		m.buildAnnotateMenu(menus[2].getPopupMenu(), false);
		m.buildAccessoriesMenu(menus[3].getPopupMenu(), false);
		m.buildChartItemsMenu(menus[4].getPopupMenu());
		m.buildTradingMenu(menus[5].getPopupMenu());
		m.buildAdjustmentsMenu(menus[6].getPopupMenu(), false);
	}

	/** A right click where the element menu opened nothing: all sections in one popup. */
	private void showPopup(MouseEvent e) {
		// An empty selected path means no menu is open, for example one already opened on a chart
		// element.
		if (e.isPopupTrigger() && MenuSelectionManager.defaultManager().getSelectedPath().length == 0) {
			JPopupMenu p = new JPopupMenu();
			ChartPopupMenus m = controller.getMenus();
			// The five builders that take a popup flag are called with true. The chart items and
			// trading sections take no flag and are appended after them.
			BiConsumer<JPopupMenu, Boolean>[] sections = new BiConsumer[] {
					(BiConsumer<JPopupMenu, Boolean>) m::buildFileMenu, (BiConsumer<JPopupMenu, Boolean>) m::buildEditMenu,
					(BiConsumer<JPopupMenu, Boolean>) m::buildAnnotateMenu, (BiConsumer<JPopupMenu, Boolean>) m::buildAccessoriesMenu,
					(BiConsumer<JPopupMenu, Boolean>) m::buildAdjustmentsMenu};
			for (BiConsumer<JPopupMenu, Boolean> s : sections) {
				s.accept(p, true);
			}
			m.buildChartItemsMenu(p);
			m.buildTradingMenu(p);
			p.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	static JFrame getFrame(ChartWindow w) {
		return w;
	}

	public ChartController getController() {
		return controller;
	}

	public TimePeriodEditor getEditor() {
		return editor;
	}

	public Window getWindow() {
		return this;
	}

	public TwsChartSettings getChartSettings() {
		return settings;
	}

	public ChartWindowConfig getConfig() {
		return controller.getChartCanvas().getWindowConfig();
	}
}
