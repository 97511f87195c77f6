/*
 * Shows time-and-sales rows for one contract in a table, with an optional chart above it in a
 * split pane, plus a quote panel, a header and market-data access buttons. A new contract arrives
 * through showContract, onContractChanged or setGroupSelection and goes to applyContract, which
 * resets the quote panel, the column rules, the time zone and the chart time state. refreshAll
 * then disposes and recreates the ChartData and live HistoryData views that fill the shared table
 * model, resets them and sends a chart request built from ChartTimeState. Chart settings are
 * rebuilt from that state in recalculateSettings before each refresh. addListeners, called from
 * the constructor, hooks the table, window, configuration and group manager, and dispose unhooks
 * them; the disposed flag turns later calls into no-ops.
 */
package com.ib.chart.timesales.gui;

import com.ib.chart.charting.rendering.ChartRenderer;
import com.ib.chart.timesales.BarHistoryData;
import com.ib.chart.timesales.ChartData;
import com.ib.chart.timesales.ChartRequest;
import com.ib.chart.timesales.ChartTimeState;
import com.ib.chart.timesales.HistoryData;
import com.ib.chart.timesales.TickHistoryData;
import com.ib.chart.timesales.TimeSalesTableModel;
import com.ib.chart.timesales.columns.ColumnBuilder;
import com.ib.chart.timesales.columns.ColumnConfigurator;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.hotkey.TimeSalesHotkeyHandler;

import feature.configure.ConfigureException;
import feature.configure.plugins.generic.GenericPlugin;
import feature.group.GroupManager;
import feature.group.GroupMember;
import feature.group.GroupSelection;
import feature.group.GroupWindow;
import feature.mdbuttons.MarketDataButtons;
import feature.mdbuttons.MarketDataButtonsOwner;
import feature.mdbuttons.MarketDataButtonsRegistry;
import feature.timezone.ContractZoneInfo;
import feature.ui.popup.BalloonPopup;

import solleza.HmdsDataManager;
import solleza.settings.GraphLayout;
import solleza.settings.GraphStyle;
import solleza.settings.GraphStyles;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriods;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Observer;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

import jclient.ActionSource;
import jclient.AppContext;
import jclient.ContractDetails;
import jclient.ContractEntry;
import jclient.DataRecord;
import jclient.MessageContext;
import jclient.PopupHost;
import jclient.QueryMessage;
import jclient.TopView;
import jclient.record.AccessLevelAdapter;
import jclient.record.AccessLevels;
import jclient.record.IAccessLevelListener;
import jclient.selectmenu.ContractMenuFlavour;

import jfix.ConidExchangePair;

import jhmds.settings.TimeSalesColors;
import jhmds.settings.TimeSalesConfig;
import jhmds.settings.TimeSalesField;

import pelbetec.HotkeyHandlerProvider;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionDetail;
import pelbetec.selection.SelectionHotkeyBinder;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProviderSource;

import ji18n.Language;

import jmarketrules.MarketRule;

import jsecdef.SecDefAction;
import jsecdef.SecDefListener;

import jsetting.AbstractContent;
import jsetting.IContentProvider;
import jsetting.TimeSalesContent;
import jsetting.UpgradeHistory;
import jsetting.WindowConfiguration;
import jsetting.chart.ChartSettingsFactory;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;

import jtable.basic.BasicTable;
import jtable.basic.ColumnSet;
import jtable.basic.IColumn;
import jtable.basic.TableUtils;

import veldaren.SettingsSplitPane;

import jutils.AppUtil;
import jutils.TimeUtil;

import trader.action.ActionException;
import trader.action.ActionHandler;
import trader.action.ActionMenu;
import trader.action.ActionTarget;
import trader.common.MenuBorders;
import trader.common.WindowRegistry;
import trader.common.WindowTags;
import trader.common.data.table.TableDataListener;
import trader.common.factory.FactoryWindow;
import trader.common.hotkey.HotkeyHandler;
import trader.common.quote.QuotePanel;
import trader.common.tag.MenuTag;
import trader.common.tag.MenuTags;
import trader.configuration.Configurable;

import twslaunch.jutils.TimeZoneUtils;

/**
 * Beyond the window role, it is its own selection provider, action target, hotkey provider and
 * group member, so those callers all reach the same contract and state through this one object.
 */
public class TimeSalesWindow extends GroupWindow implements SelectionProviderSource, SelectionProvider, Configurable,
    IContentProvider, FactoryWindow, SecDefListener, TableDataListener, HotkeyHandlerProvider, ActionTarget, ActionHandler,
    GroupMember, MarketDataButtonsOwner {

	public static final String		WINDOW_TITLE		= "Chart Time Sales Window";

	/**
	 * Shared by every window of this class and never decremented, so ids keep growing for the life
	 * of the process; the third window built gets id 2 and the id name "TimeSales2".
	 */
	private static int				instanceCount		= 0;

	private static final Dimension	DEFAULT_SIZE		= new Dimension( 800, 500);
	private static final String		ID_PREFIX			= "TimeSales";

	/** Passed to the split pane when the chart is shown */
	private static final int		SPLIT_HEIGHT		= 200;

	/** One minute in millis */
	private static final int ONE_MINUTE_MILLIS = 1000 * 60;
	
	/**
	 * Static, so once any window has shown the balloon tip, no other window in the same process
	 * shows it again.
	 */
	private static boolean			tipShown			= false;

	private final int				instanceId;

	/**
	 * Raised once per refreshTable call and read by the title bar through getUpdateCount.
	 */
	private int						updateCount			= 0;

	/** Configuration that controls appearance and other settings */
	private final TimeSalesConfig	config;

	private final AppContext		appContext;

	private final HmdsDataManager	dataManager;

	/**
	 * May be null. applyContract disposes and clears it when the contract changes, and reloadChart
	 * stores new content only while it is null.
	 */
	private ChartRenderer		renderer;

	/** Main menu bar */
	private final TimeSalesMenuBar menuBar;

	/** Instrument */
	private ContractDetails			contract		= ContractDetails.NONE;

	// Compoment builders/helpers
	private final ColumnBuilder				columnBuilder;
	private final TimeSalesHotkeyHandler	hotkeyHelper;
	private final TimeSalesTableModel		tableModel;
	private final BasicTable				table;
	private final JScrollPane				tableScroll;
	private final QuotePanel				quotePanel;
	private final TimeSalesChartPanel topPanel;
	private final ChartPanelController		chartPanelController;
	private final TableHelper		tableHelper;

	/**
	 * Created only for a real contract. dataView is created only in live mode; disposeChartData
	 * disposes and clears both.
	 */
	private ChartData chartView;
	private HistoryData						dataView;

	private final ListSelectionListener	selectionListener	= new RowSelectionListener( this);
	private final PropertyChangeListener	rowHeightListener	= new RowHeightListener( this);

	// Formatting
	private final DateFormat		timeFormat		= new SimpleDateFormat( "HH:mm");
	/**
	 * updateTimeZone sets both formats to the display zone, and toggleTimeZoneFlag reads
	 * timeFormat's zone back as the current display zone.
	 */
	private final DateFormat		dateFormat		= new SimpleDateFormat( "MM/dd");

	/** Listens to changes in the configuration */
	private final Observer			configObserver	= new ConfigObserver( this);

	/**
	 * Built in addListeners rather than at declaration, so it is not final; dispose clears it.
	 */
	private WindowAdapter			windowListener;

	private final MouseAdapter		tableMouseListener	= new TableMouseListener( this);
	private final MouseAdapter		headerMouseListener	= new HeaderMouseListener( this);
	private final AccessLevelAdapter	accessListener		= new WindowAccessListener( this);

	/**
	 * Built in registerHotkeys and disposed in unregisterHotkeys.
	 */
	private SelectionHotkeyBinder		hotkeySelection;

	/** Last group selection applied to this window */
	private SelectionItem groupSelection;

	private final TimeSalesHeaderPanel	headerPanel;
	private final JPanel			bottomPanel;
	private final JPanel			mdButtonsPanel;
	/**
	 * Fixed container whose children layoutChartPanels swaps: either the split pane, or topPanel
	 * and bottomPanel stacked.
	 */
	private final JPanel			chartPanel		= new JPanel( new BorderLayout() );
	/**
	 * Null whenever the chart is not laid out in the split pane.
	 */
	private SettingsSplitPane		chartSplitPane;

	/** Color/line settings for chart */
	private TwsChartSettings		chartSettings;
	/**
	 * Taken from chartSettings in recalculateSettings; both are cleared on dispose.
	 */
	private TwsGraphSettings		graphSettings;

	/** Start time taken when the live data view is created */
	private long lastBarTime;
	
	/** Keeps track of chart, now and manual setting and stepping */
	private final ChartTimeState chartState;

	private boolean			disposed;

	private final MarketDataButtons mdButtons;

	/**
	 * Set when applyTimeZone finds no zone info yet; onZoneResolved applies the zone only while it
	 * is set, then clears it.
	 */
	private boolean		zoneUnresolved;

	public HotkeyMgr getHotkeyMgr() {
		return config.getHotkeyMgr();
	}

	public ContractDetails getContract() {
		return contract;
	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Package-level static forwarders let the listener and task helpers in this package call
	 * private members without those members becoming public.
	 */
	static void updateScrollIncrements( TimeSalesWindow w) { w.updateScrollIncrements(); }
	static void adjustDividerLocation( TimeSalesWindow w) { w.adjustDividerLocation(); }
	static void maybeRequestChart( TimeSalesWindow w, boolean reload) { w.maybeRequestChart( reload); }
	static void onZoneResolved( TimeSalesWindow w, ContractZoneInfo inf) { w.onZoneResolved( inf); }
	static void updateAccessState( TimeSalesWindow w) { w.updateAccessState(); }
	static void handleRowClick( TimeSalesWindow w, MouseEvent ev) { w.handleRowClick( ev); }
	static void showTip( TimeSalesWindow w) { w.showTip(); }
	static TimeSalesHeaderPanel getHeaderPanel( TimeSalesWindow w) { return w.headerPanel; }
	static BasicTable getTable( TimeSalesWindow w) { return w.table; }
	static TimeSalesTableModel getTableModel( TimeSalesWindow w) { return w.tableModel; }
	static TimeSalesChartPanel getChartPanel( TimeSalesWindow w) { return w.topPanel; }

	/**
	 * The construction order matters: the hotkey handler must exist before the quote panel, the
	 * header comes from the menu bar, and the column builder must come before the model and table
	 * it feeds. The chart time state is created after the listeners are added and before the saved
	 * order is applied.
	 */
	public TimeSalesWindow( HmdsDataManager dataManager, String tickerId,
			ChartRenderer renderer, TimeSalesConfig config, WindowRegistry windowRegistry) {
		super( AppContext.getInstance(), WINDOW_TITLE, tickerId, WindowTags.TIME_SALES);
		appContext = AppContext.getInstance();
		this.dataManager = dataManager;
		this.renderer = renderer;
		this.config = config;
		// The saved zone flag is restored before the columns are styled from the settings.
		config.setOverrideTimeZone( ( ( TimeSalesContent) getContent() ).isUseTwsTimeZone() );

		// Post-increment, so the first window gets id 0 and the counter then holds 1.
		instanceId = instanceCount++;

		windowRegistry.register( this);

		hotkeyHelper = new TimeSalesHotkeyHandler( appContext, this);

		quotePanel = new QuotePanel( appContext, this, config, this,
				hotkeyHelper);
		quotePanel.getTable().setFont( appContext.getFont() );

		// Initialize menus, header, quote panel and chart panel
		menuBar = new TimeSalesMenuBar( this);
		headerPanel = menuBar.getHeaderPanel();
		topPanel = new TimeSalesChartPanel(this, config);
		chartPanelController = new ChartPanelController(topPanel, config.getChartConfig(), this);

		final JPanel topPanelHolder = new JPanel( new BorderLayout() );
		topPanelHolder.add( headerPanel, BorderLayout.NORTH);
		topPanelHolder.add( quotePanel, BorderLayout.CENTER);

		columnBuilder = new ColumnBuilder( config.getColumnConfig() );
		tableModel = new WindowTableModel( this, columnBuilder.getColumnSet(),
				null);

		table = new BasicTable( tableModel, columnBuilder.getColumnSet()
				.getColumnModel() );
		// applyTableStyle styles the columns through the builder, then rebuildColumnModel installs
		// the builder's column set on the table and model.
		applyTableStyle();
		rebuildColumnModel();

		bottomPanel = new JPanel( new BorderLayout() );

		// Time Sales controls and data panel
		final ActionMenu textMenu = config.getMenu( MenuTags.TIME_SALES_MENU.getKey() );		
		// Opens the shared configurator on this window's settings page.
		textMenu.addItem( MenuTags.SETTINGS_ITEM.getText() ).addActionListener( e -> onConfigure() );
		// Default saves this window's settings as those the next window starts from.
		textMenu.addItem( WindowTags.DEFAULT_MENU_ITEM.getText() ).addActionListener( e -> reloadChart( false) );

		mdButtons = new MarketDataButtons( false, false);

		mdButtonsPanel = mdButtons.getPanel();
		// Four pixels of empty space below the buttons keep them clear of the table.
		mdButtonsPanel.setBorder( BorderFactory.createEmptyBorder( 0, 0, 4, 0) );
		bottomPanel.add( mdButtonsPanel, BorderLayout.NORTH);

		// The same text menu serves both as the border's menu and as the panel's right-click
		// popup.
		bottomPanel.setBorder( MenuBorders.create( " ",
			new ActionMenu[] {
				textMenu
			}, true, true).toBorder( true) );
		bottomPanel.setComponentPopupMenu( textMenu);

		tableScroll = new JScrollPane( table);

		bottomPanel.add( tableScroll, BorderLayout.CENTER);

		bottomPanel.add( new JLabel( Language.getText( "Data_feed_label")), BorderLayout.SOUTH);

		final JPanel leftPanel = new JPanel( new BorderLayout() );
		leftPanel.add( topPanelHolder, BorderLayout.NORTH);

		leftPanel.add( chartPanel, BorderLayout.CENTER);

		getContentPane().add( leftPanel, BorderLayout.CENTER);
		// Built after the table has its model, columns and style.
		tableHelper = new TableHelper( table, config);

		// put the menuBar up and don't clear it
		getRootPane().setJMenuBar( menuBar);

		initWindow();
		// Runs after the table style is applied, so the increments use the row height that is in
		// effect.
		updateScrollIncrements();

		addListeners();

		chartState = new ChartTimeState( this);

		// Content restored from saved settings decides the starting order; one onReverse call
		// flips the model away from its starting order.
		final boolean chronologicalOrder = ( ( TimeSalesContent) getContent() )
			.isChronologicalOrder();

		if ( !chronologicalOrder)
			onReverse();
		// Passing false lays out the panels without forcing the chart.
		updateVisibility( false);
	}

	/**
	 * Package entry point that never forces the chart.
	 */
	void layoutChart( boolean visibleFlag) {
		layoutChartPanels( visibleFlag, false);
	}

	/**
	 * Lays out chart and table either in a split pane or stacked without the split pane.
	 */
	void layoutChartPanels( boolean visibleFlag, boolean forceChart) {
		// topPanel and bottomPanel move between the split pane and this panel, so it is emptied
		// first to keep each child in one parent.
		chartPanel.removeAll();
		if ( visibleFlag) {
			// A new split pane is built on each show and takes its saved settings. The pane it
			// replaces, or the one dropped below, stores them first.
			if ( chartSplitPane != null)
				chartSplitPane.scrapeSettings();
			chartSplitPane = new SettingsSplitPane( this, JSplitPane.VERTICAL_SPLIT, topPanel, bottomPanel, SPLIT_HEIGHT);
			chartSplitPane.applySettings();
			chartPanel.add( chartSplitPane, BorderLayout.CENTER);

			// Make sure height is OK after layout is complete
			SwingUtilities.invokeLater( new SplitLayoutTask(this, forceChart));
			chartPanel.revalidate();
			return;
		}

		// When the chart is hidden, the old split pane stores its settings, releases its children
		// and is dropped so they can be added back here.
		if ( chartSplitPane != null) {
			chartSplitPane.scrapeSettings();
			chartSplitPane.removeAll();
			chartSplitPane = null;
		}
		chartPanel.add( topPanel, BorderLayout.NORTH);
		chartPanel.add( bottomPanel, BorderLayout.CENTER);

		chartPanelController.updateLayout();
		chartPanel.revalidate();
	}

	/**
	 * One scroll click moves one row and a page moves five; with a row height of 16 that is 16 and
	 * 80 pixels.
	 */
	private void updateScrollIncrements() {
		final int rowHeight = table.getRowHeight();
		final int blockIncrement = rowHeight * 5;
		tableScroll.getVerticalScrollBar()
			.setUnitIncrement( rowHeight);
		tableScroll.getVerticalScrollBar()
			.setBlockIncrement( blockIncrement);
	}

	/**
	 * Returns when the divider already leaves the bottom pane its minimum height. Example: height
	 * 500, divider size 5, bottom minimum 150; a divider at 300 gives 455 < 500 and returns, while
	 * a divider at 400 gives 555 and moves to 500-150-5 = 345, or to 250 if the top minimum is at
	 * least 345.
	 */
	private void adjustDividerLocation() {
		if ( chartSplitPane == null)
			return;

		final Dimension minBottom = bottomPanel.getMinimumSize();
		if ( chartSplitPane.getDividerLocation()
			+ chartSplitPane.getDividerSize()
			+ minBottom.height < chartSplitPane.getHeight() )
			return;

		final Dimension minTop = topPanel.getMinimumSize();
		final int topHeight = chartSplitPane.getHeight()
			- minBottom.height
			- chartSplitPane.getDividerSize();
		// Keep the bottom pane's minimum height, else split in half
		chartSplitPane.setDividerLocation(topHeight > minTop.height ? topHeight : chartSplitPane.getHeight() / 2 );

		chartSplitPane.revalidate();
	}

	/**
	 * Binds the selection hotkeys to the quote table in the time-and-sales context and subscribes
	 * the window to group changes; unregisterHotkeys undoes both.
	 */
	private void registerHotkeys() {
		hotkeySelection = new SelectionHotkeyBinder( hotkeyHelper, Context.TIME_AND_SALES);
		hotkeySelection.addComponent( quotePanel.getTable() );
		hotkeySelection.setGroupManager( GroupManager.getInstance() );
		GroupManager.getInstance()
			.addListener( this);
	}

	private void unregisterHotkeys() {
		hotkeySelection.dispose();
		GroupManager.getInstance()
			.removeListener( this);
	}

	/**
	 * The split pane's layout is stored only while the chart is shown, because the pane is null
	 * otherwise.
	 */
	@Override
	protected void saveSettings() {
		super.saveSettings();
		topPanel.saveSettings();
		if ( chartSplitPane != null)
			chartSplitPane.scrapeSettings();
	}

	public AccessLevelAdapter getAccessListener() {
		return accessListener;
	}

	/** Gets the menu tag for this window */
	@Override
	public MenuTag getMenuTag() {
		return MenuTags.TIME_SALES;
	}

	@Override
	final public Dimension getDefaultSize() {
		return DEFAULT_SIZE;
	}

	@Override
	public AbstractContent getContent() {
		return getWindowConfiguration()
			.getContent( TimeSalesContent.class);
	}

	public void reload() {
		refreshWindow();
	}

	public String getIdName() {
		return ID_PREFIX + instanceId;
	}

	/** For title bar */
	public int getUpdateCount() {
		return updateCount;
	}

	/**
	 * Saves the content, then closes; closeWindow saves once more before disposing.
	 */
	public void onClose() {
		reloadChart( false);
		closeWindow( false);
	}

	// -------------------------------------------------------------------------
	// Custom action handlers
	// -------------------------------------------------------------------------
	private void addListeners() {
		table.getTableHeader()
			.addMouseListener( headerMouseListener);
		table.addMouseListener( tableMouseListener);
		table.getSelectionModel()
			.addListSelectionListener( selectionListener);
		table.addPropertyChangeListener( "rowHeight", rowHeightListener);

		windowListener = new ConfigWindowListener( this);
		addWindowListener( windowListener);

		// The window listens for its own named configuration, so changes made in the configurator
		// reach it as a Configurable.
		appContext.addConfigListener( config.getName(), this);
		config.getChangeSupport()
			.addObserver( configObserver);

		registerHotkeys();
	}

	private void removeListeners() {
		table.getTableHeader()
			.removeMouseListener( headerMouseListener);
		table.removeMouseListener( tableMouseListener);
		table.getSelectionModel()
			.removeListSelectionListener( selectionListener);
		table.removePropertyChangeListener( "rowHeight", rowHeightListener);

		removeWindowListener( windowListener);

		appContext.removeConfigListener( config.getName(), this);
		config.getChangeSupport()
			.removeObserver( configObserver);

		unregisterHotkeys();

		// The buttons registry holds an entry only for a real contract, so there is nothing to
		// remove for NONE.
		if ( !ContractDetails.isNone( contract) )
			MarketDataButtonsRegistry.unregister( contract, this);
	}

	/** Updates panel visibility and table models */
	public void refreshWindow() {
		recalculateSettings();
		if ( !isVisible() )
			return;

		quotePanel.refresh();

		// Update visibility of sections
		updateVisibility( true);

		// The same three column flags are also set when a contract is applied, so both paths leave
		// the model matching the configuration.
		tableModel.setShowMarketCenter( config.isEnabled( TimeSalesField.MARKET_CENTER) );
		tableModel.setShowVolumeRate( config.isEnabled( TimeSalesField.VOLUME_RATE) );
		tableModel.setShowOptions( config.isEnabled( TimeSalesField.OPTIONS) );

		rebuildColumnModel();
		applyTableStyle();

		headerPanel.refresh();
		menuBar.refresh();

		chartState.refresh();
		
		// Initial layout is not complete at this point, so calculate size after
		// that
		SwingUtilities.invokeLater( new RefreshLayoutTask(this));

		if ( !isVisible() )
			SwingUtilities.invokeLater( new HiddenWindowTask(this));
	}

	/**
	 * Shows the tip once per process as an HTML balloon anchored to the table's parent.
	 */
	private void showTip() {
		if ( tipShown)
			return;
		tipShown = true;

		final JTextPane textPane = new JTextPane();
		textPane.setEditable( false);
		textPane.setContentType( "text/html");
		textPane.setText( MenuTags.TIME_SALES_TIP.getText() );

		new BalloonPopup( this, table.getParent(), textPane,
				new Point( 0, 5), true, 3,
				5, false).show( 500, 3500);
	}

	/**
	 * Builds "symbol - date [start...end] zone - title". In live mode the start comes from
	 * lastBarTime, the end is the live label and there is no date; in historic mode both ends come
	 * from the chart state, for example [10:00...10:05] with its MM/dd date in front. With no
	 * contract only the base title remains.
	 */
	public void updateTitle() {
		// Can be called when window is disposed
		if ( disposed)
			return;

		final String baseName;
		if ( contract == ContractDetails.NONE) {
			baseName = "";
		} else {
			final String dateString;
			final String start;
			final String end;
			if ( chartState.isLive() ) {
				start = timeFormat.format( lastBarTime);
				end = MenuTags.LIVE_LABEL.getText();
				dateString = "";
			} else {
				final long startTime = getStartTime();
				start = timeFormat.format( startTime);
				end = timeFormat.format( getEndTime() );
				dateString = dateFormat.format( startTime ) + " ";
			}

			// Short standard name of the display zone, without the daylight-saving form.
			final String zoneString = timeFormat.getTimeZone()
				.getDisplayName( false, TimeZone.SHORT);

			final String symbol = TwsChartSettings.getSymbol( contract)
				.toString();

			baseName = symbol + " - " + dateString + "[" + start + "..." + end + "] " + zoneString + " - ";
		}

		final String title = baseName + MenuTags.TIME_SALES_TITLE.getText();
		setTitle( title);
		setDisplayTitle( title );
	}

	public boolean allowAccess(MessageContext message) {
		return true;
	}
	
	public void showContextMenu(String tag, MessageContext message) {
		PopupHost.showContractMenu( tag, this, quotePanel.getTable(),
			ContractMenuFlavour.TIME_AND_SALES);
	}

	/**
	 * Passing a null zone makes applyTimeZone choose the contract's zone, or the default zone
	 * while that is unknown.
	 */
	public void onContractChanged( ContractDetails inf, MessageContext message ) {
		applyContract( inf);

		// Null time zone will check contract zone or default if needed
		applyTimeZone( null);
	}

	/** Gets parent window */
	public Window getWindow() {
		return this;
	}

	/**
	 * The action itself is ignored here; the work is deferred to the task so it runs later on the
	 * UI queue.
	 */
	public void dispatchAction(ActionSource source, SecDefAction action, QueryMessage queryMessage) {
		AppUtil.invokeLater( new DispatchActionTask( this, action) );
	}

	public HotkeyHandler getHotkeyHandler() {
		return hotkeyHelper;
	}

	/**
	 * Saving settings first makes sure the content picks up the latest layout; stored contract
	 * data is written only when no renderer is attached.
	 */
	public void reloadChart( boolean clearData) {
		saveSettings();
		applyWindowConfig( clearData && renderer == null);
	}

	public void executeAction() throws ActionException {
	}

	public ActionHandler getActionHandler() {
		return this;
	}

	public void closeWindow( boolean removeGroups) {
		if ( disposed)
			return;
		// Settings are saved while the fields that dispose() clears are still set. The disposed
		// flag, which dispose() sets, makes a second close or dispose a no-op.
		reloadChart( false);
		dispose();
	}

	/**
	 * Setting the flag first makes repeated or nested dispose calls return at once. Listeners are
	 * removed before the data views and data manager are torn down, so no callback reaches
	 * released parts.
	 */
	@Override
	public void dispose() {
		if ( disposed)
			return;
		disposed = true;
		removeListeners();

		disposeChartData();
		dataManager.destroy();
		
		quotePanel.dispose();
		table.destroy();
		tableHelper.dispose();
		chartPanelController.dispose();

		chartState.dispose();
		mdButtons.dispose();
		
		if ( renderer != null) {
			renderer.dispose();
		}

		super.dispose();
		// Fields are cleared after super.dispose; methods that read them, such as updateTitle and
		// refreshAll, check the disposed flag first.
		contract = null;
		windowListener = null;
		hotkeySelection = null;
		chartSettings = null;
		graphSettings = null;
	}

	/**
	 * The two views are independent; each is disposed and cleared only if it exists.
	 */
	private void disposeChartData() {

		if ( chartView != null) {
			chartView.dispose();
			chartView = null;
		}

		if ( dataView == null)
			return;
		dataView.dispose();
		dataView = null;
	}

	public void refreshGroup() {
	}

	public void goPink( boolean level) {
		quotePanel.getTable().goPink( level);
	}

	public void applyFont( Font appFont) {
		quotePanel.getTable().setFont( appFont);
	}

	/**
	 * Serves as its own selection provider; the listener methods below keep no listeners and the
	 * selection detail is always null.
	 */
	public SelectionProvider getSelectionProvider() {
		return this;
	}

	public void addSelectionListener( SelectionListener listener) {
		
	}

	public void removeSelectionListener( SelectionListener listener) {
		
	}

	public Context getContext() {
		return Context.TIME_AND_SALES;
	}

	public SelectionDetail getSelectionDetail() {
		return null;
	}

	public SelectionItem[] getAllItems() {

		return getSelectedItems();
	}

	/**
	 * The selection is always one item for the current contract, and getAllItems returns the same
	 * array contents.
	 */
	public SelectionItem[] getSelectedItems() {
		return new SelectionItem[] {
			new SelectionItem( getContract(), this)
		};
	}

	public Selection getSelection() {
		return new Selection( getSelectedItems(), getContext(), getAllItems());
	}

	/**
	 * Updates window configuration and stores or saves the content.
	 * @param clearData true to store the current contract and settings in the content
	 */
	private void applyWindowConfig( boolean clearData) {
		WindowConfiguration config = getWindowConfiguration();
		config.update( clearData);

		final TimeSalesContent content = (TimeSalesContent) config.getContent( TimeSalesContent.class);
		if ( clearData) {
			// Set content for new window
			final ContractDetails inf = getContract();
			// The contract is stored as its id and exchange pair; for a combo, its registry key
			// and data are stored too, and non-combos clear the key.
			content.setConidExchange( new ConidExchangePair( inf) );

			if ( inf.isCombo() ) {
				content.setComboKey( inf.getCombo().getKeyRegistry()
					.getKey( inf.getCombo().getId() ));
				content.setComboData( inf.getComboData() );
			} else {
				content.setComboKey( null);
			}

			// The zone flag is read from the date/time column when one is shown; without that
			// column it defaults to the TWS zone.
			DateTimeColumn dateTimeColumn = findDateTimeColumn();
			boolean twsTimeZone = dateTimeColumn == null ? true : dateTimeColumn.usesTwsTimeZone();
			content.setUseTwsTimeZone( twsTimeZone);
			headerPanel.saveSettings();
			chartState.saveState();
		} else {
			// Save changes to content
			content.save();
		}
	}

	// -------------------------------------------------------------------------
	// Actions and helpers
	// -------------------------------------------------------------------------

	/**
	 * Starts request for new instrument.
	 * @param time time to start
	 * @param zone time zone for request
	 */
	public void showContractAt( ContractDetails inst, long time, long duration, TimeZone zone, boolean isUserSpecificTime) {
		chartState.setStartTime( time);
		chartState.setDuration( duration);
		chartState.setUserSpecified( isUserSpecificTime);
		showContract( inst, zone);
	}

	/**
	 * Changes instrument to specified instrument. A null or empty instrument is replaced by the empty one.
	 * @param inst new instrument or null
	 */
	public void showContract( ContractDetails inst, TimeZone zone) {

		applyContract( ContractDetails.isNone( inst) ? ContractDetails.NONE : inst);
		applyTimeZone( zone);
		reloadChart( true);
		
		setVisible( true);
	}

	/**
	 * Selects time zone for this window. When zone is passed, the corresponding time zone is used.
	 * Otherwise the contract zone is used if resolved; the default zone is used while it is unknown or unresolved.
	 */
	private void applyTimeZone( TimeZone zone ) {
		if ( zone != null) {
			updateTimeZone( zone);
			return;
		}

		if ( contract == ContractDetails.NONE) {
			updateTimeZone( TimeZone.getDefault());
			return;
		}

		ContractZoneInfo inf = AppContext.getInstance()
			.getTimeZoneRegistry()
			.getInfo( contract );
		if ( inf == null) {
			// Zone info not known yet: apply it once it arrives
			zoneUnresolved = true;
			updateTimeZone( TimeZone.getDefault());
		} else if ( inf.isUnresolved() ) {
			updateTimeZone( TimeZone.getDefault());
		} else {
			// Got contract time zone: use it
			applyTimeZoneInfo( inf);
		}
	}

	/**
	 * Converts the registry's zone id into a TimeZone and applies it to the columns, formats,
	 * header and title.
	 */
	private void applyTimeZoneInfo( ContractZoneInfo inf) {
		updateTimeZone( TimeZoneUtils.toTimeZone( inf.getZoneId() ));		
	}
	
	/**
	 * The renderer is compared by object identity with its source contract, so any different
	 * contract object disposes it. The old contract's buttons registration is removed before the
	 * field changes.
	 */
	private void applyContract( final ContractDetails inst) {
		if ( renderer != null) {
			if ( inst != renderer.getSource()
				.getContract() ) {
				// Contract has changed: dispose of existing renderer
				renderer.dispose();
				renderer = null;
			}
		}
		
		if ( !ContractDetails.isNone( contract) )
			MarketDataButtonsRegistry.unregister( contract, this);

		contract = inst;
		// A null contract is stored as is and nothing else is updated.
		if ( contract == null)
			return;
		
	    quotePanel.setContract( inst );
	    
		applyMarketRule( inst, inst.getMarketRule() );
		
		boolean stock  = inst.getSecType().isStock(); 

		// For stocks, a pending settings upgrade is completed on a later event, and the stock mode
		// task is also deferred.
		if ( stock ) {
			final UpgradeHistory history = AppContext.getInstance().getSettings().getUpgradeHistory();
			if ( !history.isCompleted() ) {
				AppUtil.invokeLater( new StockUpgradeTask(this, history));
			}
		}

		AppUtil.invokeLater( new StockModeTask(this, stock));

		tableModel.setShowMarketCenter( config.isEnabled( TimeSalesField.MARKET_CENTER) );
		tableModel.setShowVolumeRate( config.isEnabled( TimeSalesField.VOLUME_RATE));
		tableModel.setShowOptions( config.isEnabled( TimeSalesField.OPTIONS));
		
		// Time zone and chart time state are refreshed after the column flags, so the new
		// contract's range is recalculated.
		refreshTimeZone();

		if ( chartState.isLive() )
			chartState.onNow();
		else
			chartState.updateManualStart();

		// Market data buttons are registered only for a contract that has a non-null entry. The
		// access state is checked for each such contract, so a card shown for the last one hides.
		if ( !contract.hasContractEntry() )
			return;

		if ( contract.getContractEntry() == null)
			return;

		// Buttons are shown or hidden before the registration, so the card reflects this
		// contract's access.
		updateAccessState();

		MarketDataButtonsRegistry.register( contract, this);
	}

	/**
	 * Unknown zone info is requested with a callback and left for later; resolved info is passed
	 * on at once; unresolved info changes nothing here.
	 */
	private void refreshTimeZone() {
		final AppContext ac = AppContext.getInstance();
		ContractZoneInfo inf = ac.getTimeZoneRegistry().getInfo(contract);
		if (inf == null) {
			ac.getTimeZoneRegistry()
				.requestInfo(contract, new ZoneInfoCallback( this));
			return;
		}

		if ( !inf.isUnresolved() )
			onZoneResolved( inf);
	}

	/**
	 * Recreates chart data and refreshes table, title and chart range.
	 */
	public void refreshAll() {
		if ( disposed)
			return;

		recalculateSettings();
		disposeChartData();
		tableModel.setLive( chartState.isLive());
		tableModel.resetColumns( columnBuilder.getColumnSet(), headerPanel.getDisplayOptions());
		createChartView();
		refreshTable();
		updateTitle();
		maybeRequestChart( false);
	}

	/**
	 * Always recreate the settings
	 */
	private void recalculateSettings() {
		chartSettings = createChartSettings( contract, chartState.isLive());
		graphSettings = chartSettings.getGraphSettings();
		graphSettings.setContract( contract);
	}

	/**
	 * Stocks always get the stock style; other types use the configured graph style. A historic
	 * chart takes its period from the chart state's duration, and its start and end from the
	 * state.
	 */
	private TwsChartSettings createChartSettings( ContractDetails inst, boolean reseted) {
		GraphStyle style = config.getChartConfig()
			.getGraphStyle();
		final GraphStyle histStyle = inst.getSecType().isStock() ? GraphStyles.STOCK_STYLE : style;

		final TimePeriod timePeriod = reseted ? TimePeriods.FIVE_MINUTES : periodForInterval( chartState.getDuration());

		final boolean overrideTimeZone = config.isOverrideTimeZone();
		final TwsChartSettings chartSettings = ChartSettingsFactory.create( inst, config.getChartConfig());

		chartSettings.setTimePeriod( timePeriod);
		chartSettings.setStart( reseted ? null : new TimeUtil( getStartTime() ));
		chartSettings.setEnd( new TimeUtil( getEndTime() ));

		// The exchange zone is used exactly when the override flag is off.
		chartSettings.setUseExchangeTimeZone( !overrideTimeZone);
		final TwsGraphSettings graphSettings = chartSettings.getGraphSettings();
		graphSettings.setLayout( GraphLayout.TIME_SALES_LAYOUT);
		graphSettings.setStyle( histStyle);
		graphSettings.setShowLegend( false);
		
		return chartSettings;
	}

	/** Maps a bar duration in milliseconds to its period; other durations fall back to five minutes */
	private static TimePeriod periodForInterval( long millis) {
		if ( millis == ONE_MINUTE_MILLIS * 5 )
			return TimePeriods.FIVE_MINUTES;
		if ( millis == ONE_MINUTE_MILLIS * 3 )
			return TimePeriods.THREE_MINUTES;
		if ( millis == ONE_MINUTE_MILLIS * 2 )
			return TimePeriods.TWO_MINUTES;
		if ( millis == ONE_MINUTE_MILLIS )
			return TimePeriods.ONE_MINUTE;
		return TimePeriods.FIVE_MINUTES;
	}

	/**
	 * Either starts a chart request through the chart state or requests chart data.
	 * @param reload true to start a chart request
	 */
	private void maybeRequestChart( boolean reload) {
		if ( reload) {
			chartState.onChartRequest();
			return;
		}

		requestChartData();
	}

	/**
	 * Nothing is requested when the chart is disabled, inactive or the window is disposed; the
	 * request itself runs on a later UI event.
	 */
	public void requestChartData() {
		if ( !config.isChartVisible()
			|| !chartPanelController.isChartActive()
			|| disposed)
			return;

		SwingUtilities.invokeLater( new ChartRequestTask(this));
	}

	public void onPrevBar() {
		chartState.onPrevBar();
	}

	public void onNow() {
		chartState.onNow();
	}

	public void onNextBar() {
		chartState.onNextBar();
	}

	/**
	 * @param startTime specific start time
	 */
	public void onStartSelected( Object startTime) {
		chartState.onStartSelected( startTime);
	}

	/**
	 * Resets chart data and table, then refreshes chart settings and time range.
	 */
	private void refreshTable() {
		if ( chartView != null)
			chartView.reset();
		if ( dataView != null)
			dataView.reset();
		incrementUpdateCount();
		setStatus( null, null);
		tableModel.clear();
		tableModel.fireTableDataChanged();
		refreshChartSettings();
		updateChartRange();
	}

	private void updateChartRange() {
		if ( renderer == null)
			return;
		renderer.setTimeRange( getStartTime(), getEndTime());
	}

	/**
	 * The chart state always takes the zone info; the display zone changes only when applyTimeZone
	 * was waiting for it.
	 */
	private void onZoneResolved( ContractZoneInfo inf) {
		chartState.setTimeZoneInfo( inf);
		if ( !zoneUnresolved)
			return;
		applyTimeZoneInfo( inf);
		zoneUnresolved = false;
	}

	/**
	 * Column and format updates run before the title, so the title shows times in the new zone.
	 */
	private void updateTimeZone( TimeZone zone) {
		// Columns, time formats and title switch to the same zone; the start editor takes the zone the
		// table shows (the local one while the time-zone option is on), so a typed start matches the table times.
		configureColumns( new TimeZoneConfigurator( zone));
		timeFormat.setTimeZone( zone);
		dateFormat.setTimeZone( zone);
		headerPanel.setTimeZone( config.isOverrideTimeZone() ? TimeZone.getDefault() : zone);
		updateTitle();
	}

	public void applyMarketRule( ContractDetails inst, MarketRule rule) {
		configureColumns( new MarketRuleConfigurator( inst, rule));
	}

	public void setHistoryMode( boolean history) {
		menuBar.setLiveEnabled( !history);
	}

	/**
	 * Selected rows use the same colors as other rows, so selection is not shown by color; columns
	 * are styled last.
	 */
	private void applyTableStyle() {
		// Apply font
		table.setFont( appContext.getFont() );

		TimeSalesColors colors = config.getColors();
		table.setBackground( colors.getBackgroundColor() );
		table.setForeground( colors.getForegroundColor() );
		table.setSelectionBackground( colors.getBackgroundColor() );
		table.setSelectionForeground( colors.getForegroundColor() );
		table.getTableHeader()
			.setBackground( Color.WHITE );

		initColumns();
	}

	private void initColumns() {
		configureColumns( new ColumnStyleConfigurator(this));
	}

	/** Applies column configuration and rebuilds table */
	private void configureColumns( final ColumnConfigurator configurator) {
		columnBuilder.configure( configurator);
		
		TableUtils.refreshColumns( table, false);
		tableModel.fireTableDataChanged();
	}

	/**
	 * The split pane is used only when the chart is both enabled and shown; otherwise the panels
	 * are stacked.
	 */
	private void updateVisibility( boolean forceChart) {
		quotePanel.setVisible( config.isQuoteVisible() );
		topPanel.setVisible( config.isChartVisible() ); 

		// Split pane is used only if chart is enabled and shown
		final boolean chartVisible = config.isChartVisible() && topPanel.isChartShown();
		
		layoutChartPanels( chartVisible, forceChart);

		validate();
	}

	/**
	 * The builder's rebuilt column set is given to both the table and the model, so they stay in
	 * step with the header's display options.
	 */
	protected void rebuildColumnModel() {
		columnBuilder.rebuild();

		ColumnSet columnModel = columnBuilder.getColumnSet();
		table.setColumnModel( columnModel.getColumnModel() );
		
		tableModel.setColumns( columnModel, headerPanel.getDisplayOptions());
	}

	private void incrementUpdateCount() {
		updateCount++;
	}


	public void showMessage( String event) {
		setStatus( event, null);
	}

	/**
	 * Updates chart settings and requests chart data, then refreshes the data view.
	 */
	private void refreshChartSettings() {
		if ( chartView != null) {
			chartSettings.setUseExchangeTimeZone( !config.isOverrideTimeZone() );
			chartSettings.setAutoUpdate( true);
			final ChartRequest request = buildChartRequest();
			chartView.request( chartSettings, graphSettings, request, accessListener );
		}
		refreshDataView();
	}

	/**
	 * If data view exists update it with graph settings and start time.
	 */
	private void refreshDataView() {
		if ( dataView == null)
			return;

		final long startTime = getStartTime();

		dataView.update( graphSettings, startTime );
	}

	/**
	 * The range is centered on the state's center time. Example: duration 300000 ms around
	 * 10:00:00 gives 09:57:30 to 10:02:30; with an odd duration the integer half drops 1 ms.
	 */
	private ChartRequest buildChartRequest() {
		final long start = getStartTime();
		final long end = getEndTime();
		final boolean reseted = chartState.isReset();
		final ChartRequest chartRequest = new ChartRequest( start, end, reseted);

		final long halfDuration = chartState.getDuration() / 2;
		final long center = chartState.getCenterTime();
		
		chartRequest.setRangeStart( center - halfDuration);
		chartRequest.setRangeEnd( center + halfDuration);

		return chartRequest;
	}

	private long getStartTime() {
		return chartState.getStartTime();
	}
	
	private long getEndTime() {
		return chartState.getEndTime();
	}

	protected void onConfigure() {
		appContext.getConfigurator()
			.open( "Time-Sales", "Settings", this);
	}

	/** Shows bid and ask columns and applies the settings */
	protected void onShowBidAskColumns() {
		config.showBidAskColumns();
		applyColumnSettings();
	}

	/** Hides bid and ask columns and applies the settings */
	protected void onHideBidAskColumns() {
		config.hideBidAskColumns();
		applyColumnSettings();
	}

	/**
	 * Settings are applied only when updateOptions reports a change.
	 */
	protected void onOptionChanged() {
		if ( !config.updateOptions() )
			return;
		applyColumnSettings();
	}

	/**
	 * Reverses the table order and the date/time column's order indicator.
	 */
	public void onReverse() {
		tableModel.reverseOrder();
		DateTimeColumn timeColumn = findDateTimeColumn();
		if ( timeColumn == null )
			return;
		timeColumn.reverse();
		TableUtils.refreshColumns( table, false);
	}

	/**
	 * Scrolls table to the row with the given time; times before the shown range go to the chart state.
	 */
	void scrollToTime(long time) {
		if ( hasTimeBefore( time) ) {
			chartState.jumpTo( time);
			return;
		}
		int row = tableModel.findRow( time);
		if ( row < 0)
			return;
		table.scrollRectToVisible( getRowRect( row) );
		table.getSelectionModel()
			.clearSelection();
		table.getSelectionModel()
			.setSelectionInterval( row, row);
	}

	/**
	 * In live mode the range starts at lastBarTime, taken when the live view was created.
	 */
	private boolean hasTimeBefore( long time) {
		final long startTime = chartState.isLive() ? lastBarTime : getStartTime();
		return time < startTime;
	}

	/**
	 * Centers the row in the view: a row at y 400 with a 200-pixel view yields a rectangle at y
	 * 300, height 200; a row at y 50 clamps to 0.
	 */
	private Rectangle getRowRect( int row) {
		final Rectangle rect = table.getCellRect( row, 0, false);
		Rectangle visible = table.getVisibleRect();
		final int top = rect.y - visible.height / 2;
		rect.y = top > 0 ? top : 0;
		rect.height = visible.height;
		return rect;
	}

	/**
	 * The column set returns -1 when the requested column is absent; otherwise the column at that
	 * view index is cast to DateTimeColumn.
	 */
	private DateTimeColumn findDateTimeColumn() {
		final int viewIndex = tableModel.getColumnSet().findColumn( 1);
		if ( viewIndex != -1)
			return (DateTimeColumn) tableModel.getColumn( viewIndex, -1);
		return null;
	}

	/**
	 * The settings plugin is found by this configuration's name; a ConfigureException is logged,
	 * not thrown.
	 */
	private void applyColumnSettings() {
		String settingName = config.getName();
		GenericPlugin setting = (GenericPlugin) appContext.getConfigurator()
			.getPlugin( settingName);
		try {
			setting.apply( true);
		} catch ( ConfigureException ex) {
			AppUtil.logError( ex);
		}
	}

	/**
	 * A fresh connection clears the status and reloads the table and chart request.
	 */
	public void onDataClientConnected() {
		setStatus( null, null);
		refreshTable();
	}

	public void showError( String message) {
		setStatus( message, Color.RED );
	}

	public void showDataError( String message) {
		setStatus( message, Color.RED );
	}

	/**
	 * A double-click activates the chart only when it is enabled and not yet active.
	 */
	private void handleRowClick( MouseEvent ev) {
		if ( ev.getClickCount() == 2 && config.isChartVisible() && !chartPanelController.isChartActive() )
			chartPanelController.setChartActive( true);
	}

	/**
	 * Only a left click on a column whose model column is a DateTimeColumn for the TIME field
	 * reverses the order; a click outside any column gives -1 and is ignored.
	 */
	final void handleHeaderClick( MouseEvent ev) {

		if ( !SwingUtilities.isLeftMouseButton( ev) )
			return;

		int columnIndex = table.getColumnModel()
			.getColumnIndexAtX( ev.getX() );
		if ( columnIndex == -1)
			return;
		columnIndex = table.convertColumnIndexToModel( columnIndex);

		IColumn column = tableModel.getColumn( columnIndex, -1);

		if ( !( column instanceof DateTimeColumn) )
			return;
		DateTimeColumn dtColumn = (DateTimeColumn) column;

		if ( dtColumn.getField() == TimeSalesField.TIME)
			onReverse();
	}

	/**
	 * Compared by identity with NONE; the data view is created right after the chart view.
	 */
	private void createChartView() {
		if ( contract == ContractDetails.NONE )
			return;

		chartView = new ChartData(this, tableModel, contract, dataManager);
		createDataView();
	}

	/**
	 * Live mode only: the start time is kept in lastBarTime for the title and range checks, and
	 * contracts with tick history get a tick feed, the rest a bar feed.
	 */
	private void createDataView() {
		if ( !chartState.isLive() )
			return;

		lastBarTime = chartState.getStartTime();
		dataView = contract.hasTickHistory()
			? new TickHistoryData( tableModel, contract, dataManager)
			: new BarHistoryData( tableModel, contract, dataManager);
	}
	
	public int getInstanceId() {
		return instanceId;
	}

	public TimeSalesConfig getConfig() {
		return config;
	}

	/**
	 * After flipping the flag and applying the settings, the current zone is applied again so the
	 * header's start editor switches between the local and display zone.
	 */
	public void toggleTimeZoneFlag() {
		config.setOverrideTimeZone( !config.isOverrideTimeZone() );
		applyColumnSettings();
		updateTimeZone( timeFormat.getTimeZone());
	}

	public boolean hasChartData() { 
		return chartView != null && chartView.hasData();
	}

	/**
	 * Unlike refreshAll, settings are not rebuilt and the chart view is kept; only the live data
	 * view, range, title and chart request are updated.
	 */
	public void reloadAll() {
		tableModel.setLive( chartState.isLive());
		createDataView();
		refreshDataView();
		updateChartRange();
		updateTitle();
		maybeRequestChart( false);
	}

	/**
	 * Only contract entry records matter; the update runs on a later UI event.
	 */
	public void onRecordAccessChanged( DataRecord record, IAccessLevelListener.Action action) {
		if ( !( record instanceof ContractEntry ) )
			return;
		AppUtil.invokeLater( new AccessChangeTask(this, record));
	}

	/** Shows the market data buttons when access is missing and hides them once access is there */
	private void updateAccessState() {
		boolean buttonsShown = mdButtons.isShown();
		boolean hasAccess = AccessLevels.hasAccess( contract, TopView.REGULAR);

		if ( !hasAccess && !buttonsShown) {
			showAccessPanel();
			return;
		}

		if ( !hasAccess)
			return;

		if ( buttonsShown)
			hideAccessPanel();
	}

	private void showAccessPanel() {
		mdButtons.setContract( contract );
		mdButtons.setShown( true);
	}

	private void hideAccessPanel() {
		mdButtons.setShown( false);
	}

	/**
	 * A selection with the same contract object as the last one is ignored. Any open edit in the
	 * quote table is cancelled before the contract changes under it.
	 */
	public void setGroupSelection( GroupSelection selection) {

		if ( disposed)
			return;

		if ( groupSelection != null) {
			if ( groupSelection.getContract() == selection.getContract())
				return;
		}

		if ( quotePanel.getTable().isEditing() ) {
			quotePanel.getTable().getCellEditor()
				.cancelCellEditing();
		}

		applyContract( selection.getContract() );
		groupSelection = selection;
	}

	public Window getOwnerWindow() {
		return this;
	}

	public boolean isFloating() {
		return false;
	}

	/**
	 * The record must be a DataRecord, or the cast fails.
	 */
	public void onAccessLevelChanged(Object record, IAccessLevelListener.Action action) {
		onRecordAccessChanged( (DataRecord) record, action);
	}
}
