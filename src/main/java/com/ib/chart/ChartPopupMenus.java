/*
 * Fills caller-supplied Swing popup menus with chart actions and check items, using the actions
 * and visibility flags of the owning ChartController, so each check mark shows the setting as it
 * was when the menu was built. Each build method appends to the popup it is given. When skipLabel
 * is true, it adds a localized header and leaves out its separators; when it is false, it adds no
 * header but puts separators between groups. The trader submenu, adjustments button and tools menu
 * are created on first use and reused by later builds. The read-only flag used by the accessories
 * and adjustments menus is read once and then cached.
 */
package com.ib.chart;

import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;

import jfix.GraphKind;

import ji18n.Language;

import jsetting.chart.TwsGraphSettings;

import jutils.CheckMenuItem;

import com.ib.chart.charting.SettingEntry;

import trader.common.tag.MenuTags;

public class ChartPopupMenus {
	
	/**
	 * Looked up once when the class loads and shared as the tooltip of every arrow-tool item in
	 * the annotate menu.
	 */
	private static final String addArrowTip = Language.get("Add_arrow_tip");
	
	/**
	 * Both toggle actions hold a reference to this instance and are reused by every grid and
	 * trade-action check item built here.
	 */
	private final trader.action.BaseAction gridAction = new GridToggleAction( this, MenuTags.GRID);
	private final trader.action.BaseAction tradeAction = new TradeToggleAction( this, MenuTags.TRADE_ACTION);
	
	private final ChartController owner;
	
	/**
	 * Stays null until isReadOnly() first runs and keeps that answer from then on; buildEditMenu
	 * and buildTradingMenu skip this cache and query the settings each time.
	 */
	private Boolean cachedReadOnly;
	
	// lazy init:
	private com.ib.chart.settings.gui.TraderMenu traderMenu;
	/**
	 * Kept so that setAdjustmentsEnabled can reach the same button after buildAdjustmentsMenu has
	 * added it.
	 */
	private AbstractButton adjustmentsButton;
	private JMenu toolsMenu;
	
	public ChartPopupMenus( ChartController owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Does nothing until addTraderSubmenu has created the trader menu.
	 */
	public void refreshTraderMenu() {
		com.ib.chart.settings.gui.TraderMenu traderMenu = this.traderMenu;
		if( traderMenu != null ) {
			traderMenu.refresh();
		}
	}

	public void buildFileMenu( JPopupMenu popupMenu, boolean skipLabel) {
		if( skipLabel) {
			popupMenu.add( veldaren.menu.MenuHeaders.create( Language.get( "File") ) );
		}
		// Save and Open are submenus, each holding the chart action followed by the layout action.
		JMenu subItem = new JMenu( "Save");
			subItem.add( owner.getActions().getSaveChartAction() );
			subItem.add( owner.getActions().getSaveLayoutAction() );
		popupMenu.add( subItem);
		
		subItem = new JMenu( "Open");
			subItem.add( owner.getActions().getOpenChartAction() );
			subItem.add( owner.getActions().getOpenLayoutAction() );
		popupMenu.add( subItem);
		if( !skipLabel ) {
			popupMenu.addSeparator();
		}
		popupMenu.add( owner.getActions().getExportAction() );
		popupMenu.add( owner.getActions().getPrintAction() );
		popupMenu.add( owner.getActions().getPageSetupAction() );
		if( !skipLabel) {
			popupMenu.addSeparator();
		}
		popupMenu.add( owner.getActions().getCloseAction() );
	}

	public void buildEditMenu( JPopupMenu popupMenu, boolean skipLabel) {
		
		if( skipLabel) {
			popupMenu.add( veldaren.menu.MenuHeaders.create( Language.get("Edit") ) );
		}
		popupMenu.add( owner.getActions().getUndoAction() );
		popupMenu.add( owner.getActions().getRedoAction() );
		// Copy and paste go through actionItem, which sets their text and icon explicitly instead
		// of keeping the action defaults.
		popupMenu.add( actionItem( owner.getActions().getCopyAction(), MenuTags.COPY.getText() ) );
		popupMenu.add( actionItem( owner.getActions().getPasteAction(), MenuTags.PASTE.getText() ) );
		// Checks the settings directly, so this item follows later read-only changes that the
		// cached flag would miss.
		if( !owner.getSettings().isReadOnly() ) {
			popupMenu.addSeparator();
			popupMenu.add(owner.getActions().getRemoveAllAction() );
		}
	}

	public void buildAnnotateMenu( JPopupMenu popupMenu, boolean skipLabel) {
		if( skipLabel) {
			popupMenu.add( veldaren.menu.MenuHeaders.create( Language.get("Annotate") ) );
		}
		popupMenu.add( owner.getActions().getTextAnnotationAction() );
		popupMenu.add( owner.getActions().getLineAnnotationAction() );
		popupMenu.add( actionItem( owner.getActions().getTrendLineAction(), Language.get("Trend_Line") ) );
		popupMenu.add( actionItem( owner.getActions().getCommentaryAction(), Language.get("Commentary") ) );
		// Adds one item per arrow tool, each built with createMenuItem(true) and given the shared
		// tooltip.
		for( trader.action.MenuAction eachAction : owner.getArrowTools().getActions() ) {
			JMenuItem eachItem = eachAction.createMenuItem( true);
			eachItem.setToolTipText( addArrowTip);
			popupMenu.add( eachItem);
		}
		popupMenu.add( actionItem( owner.getActions().getFibonacciAction(), Language.get("Fibonacci_Retracement") ) );
		if( !skipLabel) {
			popupMenu.addSeparator();
		}
		popupMenu.add( owner.getActions().getClearAnnotationsAction() );
	}

	public void buildAccessoriesMenu( JPopupMenu popupMenu, boolean skipLabel) {
		if( skipLabel) {
			popupMenu.add( veldaren.menu.MenuHeaders.create( Language.get("Accessories") ) );
		}
		// The crosshair, display and grid items do not depend on the read-only flag; the grid item
		// has conditions of its own in addGridItem.
		popupMenu.add( crosshairItem() );
		// Legend, snap and hover items appear only when isReadOnly() returns false.
		if( !isReadOnly() ) {
			popupMenu.add( legendItem() );
		}
		addTraderSubmenu(popupMenu);
		popupMenu.add( displayItem() );
		if( !isReadOnly() ) {
			popupMenu.add( snapItem() );
			popupMenu.add( hoverItem() );    
		}
		addGridItem( popupMenu);
	}

	/**
	 * An empty entry list adds nothing; otherwise each setting entry gets its own check item, in
	 * list order.
	 */
	public void buildChartItemsMenu( JPopupMenu popupMenu) {
		com.ib.chart.charting.ChartCanvas canvas = owner.getChartCanvas();
		ArrayList<SettingEntry> entries = canvas.getSettingEntries();
		if( entries.isEmpty() ) {
			// nothing to do
		}
		else {
			for( SettingEntry entry : entries) {
				JMenuItem eachItem = indicatorItem( entry);
				popupMenu.add(eachItem);
			}
		}
	}

	public void buildTradingMenu( JPopupMenu popupMenu) {
		// Both conditions must hold, or nothing is added, not even the header.
		if( !owner.getSettings().isReadOnly() && clientApi().getPermissions().allowsTradingAction() ) {
			popupMenu.add( veldaren.menu.MenuHeaders.create( Language.get("Chart_Trader") ) );
			popupMenu.add( orderItem() );
			popupMenu.add( quickOrderItem() );
			popupMenu.add( tradeItem() );
			popupMenu.add( tradeActionItem() );
		}
		
	}

	public void buildAdjustmentsMenu( JPopupMenu popupMenu, boolean skipLabel) {
		if( skipLabel) {
			popupMenu.add( veldaren.menu.MenuHeaders.create( Language.get("Adjustments") ) );
		}
		addAdjustmentsButton(popupMenu);
		// The adjust action and tools menu follow the same isReadOnly() condition as the
		// accessories items. The adjustments button is always added.
		if( !isReadOnly() ) {
			popupMenu.add( owner.getActions().getAdjustAction() );
			addToolsMenu(popupMenu);    
		}
		// The owner appends its own adjustment items last, whatever the read-only flag is.
		owner.getActions().addAdjustmentItems( popupMenu);
	}
	
	private JMenuItem crosshairItem() {
		
		CheckMenuItem menuItem = new CheckMenuItem(owner.getActions().getCrosshairAction()  );
		// Clearing the icon leaves only the check mark and the localized text.
		menuItem.setIcon( null);
		menuItem.setText( Language.get("Crosshair"));
		menuItem.setSelected( owner.getSettings().isCrosshairVisible() );
		return menuItem;
	}
	
	private JMenuItem legendItem() {
		
		CheckMenuItem result = new CheckMenuItem(owner.getActions().getLegendAction()  );
		result.setText( Language.get("Legend"));
		result.setSelected( owner.getSettings().isLegendVisible() );
		return result;
	}
	
	private void addTraderSubmenu( JPopupMenu popupMenu) {
		
		if( clientApi().getPermissions().allowsTradingAction() ) {
			// Built once, but its enabled state is refreshed from isAvailable() on every build.
			if( this.traderMenu == null) {
				this.traderMenu = new com.ib.chart.settings.gui.TraderMenu( owner);
			}
			JMenu traderMenu = this.traderMenu.getMenu();
			traderMenu.setEnabled( this.traderMenu.isAvailable() );
			popupMenu.add( traderMenu);
		}
	}
	
	private JMenuItem displayItem() {
		
		CheckMenuItem result = new CheckMenuItem( owner.getActions().getDisplayAction() );
		result.setSelected( owner.getSettings().isDisplayVisible() );
		return result;
	}
	
	private JMenuItem snapItem() {
		
		CheckMenuItem result = new CheckMenuItem( owner.getActions().getSnapAction() );
		result.setSelected( owner.getSettings().isSnapVisible() );
		return result;
	}
	
	private JMenuItem hoverItem() {
		
		CheckMenuItem result = new CheckMenuItem( owner.getActions().getHoverAction() );
		result.setSelected( owner.getSettings().isHoverVisible() );
		return result;
	}
	
	private void addGridItem( JPopupMenu popupMenu) {
		TwsGraphSettings grSettings = owner.getSettings().getActiveGraph();
		// The grid item appears only for a regular graph that has an applied or an impossible
		// template, and it is checked only when one is applied. For example, with no applied
		// template and an impossible one set, it appears unchecked.
		if( grSettings != null && grSettings.getKind() == GraphKind.REGULAR) {
			boolean applied = grSettings.getTemplateInfo().getAppliedTemplate() != null;
			boolean impossible = grSettings.getTemplateInfo().getImpossibleTemplate() != null;
			if( applied || impossible) {
				CheckMenuItem menuItem = new CheckMenuItem(gridAction);
				menuItem.setSelected(applied);
				popupMenu.add(menuItem);
			}
		}
	}
	
	private JMenuItem orderItem() {
		
		CheckMenuItem result = new CheckMenuItem(owner.getActions().getOrderAction() );
		result.setSelected( owner.getSettings().isOrderVisible() );
		return result;
	}
	
	private JMenuItem quickOrderItem() {
		
		CheckMenuItem result = new CheckMenuItem(owner.getActions().getQuickOrderAction() );
		result.setSelected( owner.getSettings().isQuickOrderVisible() );
		return result;
	}
	
	private JMenuItem tradeItem() {
		
		CheckMenuItem result = new CheckMenuItem(owner.getActions().getTradeAction()  );
		result.setIcon( null);
		result.setSelected( owner.getSettings().isTradeVisible() );
		return result;
	}
	
	private JMenuItem tradeActionItem() {
		
		CheckMenuItem result = new CheckMenuItem(tradeAction);
		result.setSelected( owner.getSettings().isTradeActionVisible() );
		return result;
	}
	
    private void addAdjustmentsButton( JPopupMenu popupMenu) {
    	
    	// The same button is added to each new popup, and Swing moves a component to its new
    	// parent, so only the most recent popup shows it.
    	if( this.adjustmentsButton == null) {
    		this.adjustmentsButton = owner.getActions().getAdjustmentsAction().createMenuItem(true);
    	}
    	popupMenu.add( this.adjustmentsButton);
    }

	private void addToolsMenu( JPopupMenu menu) {
		
		// With no factory, nothing is added; otherwise the factory builds the menu once and that
		// menu is reused.
		if( owner.getToolsMenuFactory() == null ) {
			// nothing to add
		}
		else {
			if( this.toolsMenu == null) {
				this.toolsMenu = owner.getToolsMenuFactory().createMenu();
			}
			menu.add( this.toolsMenu);
		}
	}
	
	private JMenuItem indicatorItem( SettingEntry entry) {
		
		ChartItemAction action = new ChartItemAction( this, entry.getValue(), entry);
		JMenuItem result = action.createCheckItem();
		// The item is checked when the entry is not contained in the owner's settings.
		result.setSelected( !entry.containsIn( owner.getSettings() ) );
		return result;
	}
	
	/**
	 * Has no effect before the adjustments menu has been built for the first time.
	 */
	public void setAdjustmentsEnabled( boolean enabled) {

    	if( this.adjustmentsButton != null) {
    		this.adjustmentsButton.setEnabled( enabled);
    	}
	}

	private boolean isReadOnly() {
		
		if( this.cachedReadOnly == null) {
			this.cachedReadOnly = owner.getSettings().isReadOnly();
		}
		return cachedReadOnly;
	}

	/**
	 * Overrides the text and icon of the item the action creates.
	 */
	private static JMenuItem actionItem( final trader.action.IconAction source, String text) {
		final JMenuItem result = source.createMenuItem();
		result.setText( text);
		result.setIcon( source.getIcon() );
		return result;
	}

	private static AppContext clientApi() {
		return AppContext.getInstance();
	}

	/**
	 * Package-level accessor that lets other classes in the package reach the controller.
	 */
	static ChartController getOwner( ChartPopupMenus menus) {
		return menus.owner;
	}
}
