/*
 * Builds a popup menu from the chart elements found under the pointer, with one section for each
 * non-null or true argument, in a fixed order: marker or text annotation, high/low item,
 * indicator, series, plot setting, hot buttons option, hidden item, quote zone, hot button panel
 * and legend. Each section first calls addSeparatorIfNeeded, so a separator appears only when the
 * section that ran before it reported items. Most entries are MenuAction subclasses that receive
 * this menu and reach its chart and plot through the static accessors at the end. When a high/low
 * selection entry is added, the menu registers its ItemSelector with the feature manager, and
 * release destroys that selector.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.quote.QuoteZone;
import com.ib.chart.settings.gui.PlotSetting;

import feature.search.recorder.RecordableMenu;
import feature.selector.ItemSelector;

import solleza.data.DataSeries;
import solleza.data.HighLowDataItem;
import solleza.freechartbridge.BridgeSeries;
import solleza.indicator.StudyValueProvider;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

import jclient.AppContext;

import jhmds.data.series.IndicatorSeries;
import jhmds.settings.ChartColorMgr;

import ji18n.Language;

import jsetting.chart.GraphKey;
import jsetting.chart.TwsAxisMarker;
import jsetting.chart.TwsChartAnnotation;
import jsetting.chart.TwsChartAnnotation.ArrowEnd;
import jsetting.chart.TwsChartMarker;
import jsetting.chart.TwsTextAnnotation;

import veldaren.BasePopupMenu;

import jutils.AppUtil;

import trader.action.CommandAction;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.MenuCallbacks;
import trader.common.tag.MenuTags;

/**
  * Context menu for the chart elements under the pointer: markers, annotations, high/low items,
  * indicators, series and hidden chart parts.
  */
public class ChartContextMenu extends BasePopupMenu implements RecordableMenu {
    /** Left false: the normal path. */
    static boolean debugMode;

    /**
     * Localized warning text, read once when the class loads and handed out through
     * getRemoveAnnotationsWarning.
     */
    private final static String removeAnnotationsWarning = Language.getString("Remove_annotations_warning");

    /**
     * Selector registered with the feature manager only when needsListener is set; release
     * destroys it either way.
     */
    private ItemSelector selector;

    /**
     * Single shared instance, added by both the marker section and the text-annotation section.
     */
    private final MenuAction separatorItem = new SeparatorItemAction(this, MenuTags.SEPARATOR_ITEM, MenuCallbacks.SEPARATOR_ITEM);
    
    /**
     * Single shared instance that fills the marker's description slot when no more specific
     * description applies.
     */
    private final MenuAction defaultItem = new DefaultItemAction(this, MenuTags.DEFAULT_ITEM, MenuCallbacks.DEFAULT_ITEM);

    private final com.ib.chart.charting.Chart chart;
    /**
     * Holds the result of the most recent section that ran; addSeparatorIfNeeded reads it, so a
     * section that returns false suppresses the separator before the next section.
     */
    private boolean hasItems;
    /**
     * Set by addItemItems when it adds a selection entry, and read once at the end of the
     * constructor.
     */
    private boolean needsListener;
    
    /**
     * Every argument except chart may be null or false, which skips its section.
     * chartMouseHandler, mouseEvent and dataArea are used only by the marker and text-annotation
     * entries, and plot only by the series section.
     */
    public ChartContextMenu(
            final com.ib.chart.charting.Chart chart, 
            final ChartInteractionHandler chartMouseHandler,
            final MouseEvent mouseEvent,
            final Rectangle2D dataArea,
            final com.ib.chart.charting.plot.SeriesPlot plot,
            final TwsChartMarker chartMarker,
            final ArrowEnd clickedArrow,
            final HighLowDataItem highLowItem,
            final IndicatorSeries indicator,
            final DataSeries plotSeries,
            final PlotSetting plotSetting,
            final boolean allowHotButtons,
            final boolean itemHidden,
            final QuoteZone hiddenZone,
            final boolean hotButtonsHidden,
            final boolean legendHidden
    ) {
        this.chart = chart;
        selector = new ItemSelector();
        
        // Text annotations are markers too, so they are tested first and get their own, shorter
        // set of entries in place of the marker entries.
        if (chartMarker != null) {
            addSeparatorIfNeeded();
            if (chartMarker.isTextAnnotation()) {
                hasItems = addTextAnnotationItems(getPlot(), chartMouseHandler, mouseEvent, dataArea, (TwsTextAnnotation)chartMarker);
            } else {
                // Marker entries use the chart's own plot from getPlot, not the plot argument.
                hasItems = addMarkerItems(chart.getWindowHost().getFrame(), getPlot(), chart.getColorMgr(), chartMouseHandler, mouseEvent, dataArea, chartMarker, clickedArrow);
            }
        }

        if (highLowItem != null) {
            addSeparatorIfNeeded();
            hasItems = addItemItems(chart.getWindowHost().getFrame(), chart.getColorMgr(), highLowItem);
        }

        if (indicator != null) {
            addSeparatorIfNeeded();
            hasItems = addIndicatorItems(indicator);
        }

        if (plotSeries != null) {
            addSeparatorIfNeeded();
            hasItems = addSeriesItems(plot, plotSeries);
        }
        
        if (plotSetting != null) {
            addSeparatorIfNeeded();
            // The setting's name is passed as the single argument to the localized format text for
            // the label.
            final String label = AppUtil.format(MenuTags.PLOT_SETTING_FORMAT.getText(), new String[]{plotSetting.getName()});
            add(new PlotSettingAction(this, label, MenuCallbacks.PLOT_SETTING, plotSetting));
            hasItems = true;
        }

        if (allowHotButtons) {
            addSeparatorIfNeeded();
            add(new HotButtonsOptionAction(this, MenuTags.HOT_BUTTONS_OPTION.getText(), MenuCallbacks.HOT_BUTTONS_OPTION, chart));
            hasItems = true;
        }

        if (itemHidden) {
            addSeparatorIfNeeded();
            // Hide_sth labels take the name of the thing to hide as their only argument; the quote
            // zone below follows the same pattern with Configure_sth.
            add(new HideItemAction(this, Language.format("Hide_sth", new String[]{MenuTags.HIDDEN_ITEM.getText()}), chart));
            hasItems = true;
        }

        if (hiddenZone != null) {
            addSeparatorIfNeeded();
            
            add(new HideQuoteZoneAction(this, Language.format("Hide_sth", new String[]{MenuTags.QUOTE_ZONE.getText()}), chart));
            
            // Only a zone that reports itself configurable gets a configure entry, while the hide
            // entry is always offered.
            if (hiddenZone.configurable()) {
                add(new ConfigureQuoteZoneAction(this, Language.format("Configure_sth", new String[]{MenuTags.QUOTE_ZONE.getText()}), chart, hiddenZone));
            }
            hasItems = true;
        }

        if (hotButtonsHidden) {
            addSeparatorIfNeeded();
            add(new HideHotButtonsAction(this, Language.getString("Hide_Hot_Buttons")).toMenuItem());
            
            // The configure entry reuses the hot button panel's own Buttons action and relabels it
            // before adding it. Without a panel, only the hide entry appears.
            if (chart.getSettings().getHotButtonPanel() != null) {
                final CommandAction buttonsMenu = chart.getSettings().getHotButtonPanel().getActions().getAction("Buttons");
                buttonsMenu.setLabel(Language.format("Configure_sth", new String[]{Language.getString("Buttons")}));
                add(buttonsMenu.toMenuItem());
            }
            
            hasItems = true;
        }

        if (legendHidden) {
            addSeparatorIfNeeded();
            add(new HideLegendAction(this, Language.format("Hide_sth", new String[]{Language.getString("Legend")})).toMenuItem());
            
            // Unlike the other sections, the separators here are added unconditionally, setting
            // the legend items apart from the hide entry and from the settings item.
            addSeparator();
            add(chart.getWindowHost().getActionSet().getLegendItem());
            add(chart.getWindowHost().getActionSet().getLegendOptionsItem());
            // Both toggles are built as menu items from the window host's action set, then given
            // the menu's plain-text captions in place of their own.
            final JMenuItem primaryToggle = chart.getWindowHost().getActionSet().getPrimaryLegendToggle().createMenuItem(true);
            primaryToggle.setText(MenuTags.PRIMARY_LEGEND_TOGGLE.getPlainText());
            add(primaryToggle);
            final JMenuItem secondaryToggle = chart.getWindowHost().getActionSet().getSecondaryLegendToggle().createMenuItem(true);
            secondaryToggle.setText(MenuTags.SECONDARY_LEGEND_TOGGLE.getPlainText());
            add(secondaryToggle);
            addSeparator();
            add(chart.getWindowHost().getActionSet().getLegendSettingsItem());
            
            hasItems = true;
        }
        
        // Registration comes after every section has run, so it reflects whether addItemItems
        // asked for it; only the high/low selection entry sets the flag.
        if (needsListener) {
            AppContext.getInstance().getFeatureManager().getSelectorRegistry().register(this, selector);
        }
    }

    /**
     * A disabled item gets only the toggle, labeled to enable it. An enabled item also gets remove
     * and edit, previous and next when those neighbors exist, and select when the chart allows
     * selection. The method always reports items, because the toggle is always added.
     */
    private boolean addItemItems(final JFrame tws, final ChartColorMgr colors, final HighLowDataItem highLowItem) {
        final String label = highLowItem.isDisabled() ? MenuTags.HIGH_LOW_ENABLE.getText() : MenuTags.HIGH_LOW_DISABLE.getText();
        final MenuCallback icon = highLowItem.isDisabled() ? MenuCallbacks.HIGH_LOW_ENABLE : MenuCallbacks.HIGH_LOW_DISABLE;
        add(new HighLowToggleAction(this, label, icon, highLowItem));

        if (!highLowItem.isDisabled()) {
            add(new HighLowRemoveAction(this, MenuTags.HIGH_LOW_REMOVE.getText(), MenuCallbacks.HIGH_LOW_REMOVE, tws, highLowItem));

            add(new HighLowEditAction(this, MenuTags.HIGH_LOW_EDIT.getText(), MenuCallbacks.HIGH_LOW_EDIT, tws, colors, highLowItem));
            
            if (highLowItem.hasPrevious()) {
                add(new HighLowPreviousAction(this, MenuTags.HIGH_LOW_PREVIOUS, MenuCallbacks.HIGH_LOW_PREVIOUS, highLowItem));
            }
            
            if (highLowItem.hasNext()) {
                add(new HighLowNextAction(this, MenuTags.HIGH_LOW_NEXT, MenuCallbacks.HIGH_LOW_NEXT, highLowItem));
            }
            
            // Adding the select entry is what makes the constructor register the selector with the
            // feature manager.
            if (chart.getSettings().isSelectionEnabled()) {
                needsListener = true;
                add(new HighLowSelectAction(this, MenuTags.HIGH_LOW_SELECT, MenuCallbacks.HIGH_LOW_SELECT, tws, highLowItem));
            }
        }

        return true;
    }
    
    /**
     * Adds the lock toggle, a description entry, the marker submenu, format, arrow entries for
     * annotations, pointer entries and, for linkable horizontal axis markers, link entries. It
     * always returns true.
     */
    private boolean addMarkerItems(
            final JFrame tws, 
            final com.ib.chart.charting.plot.ChartPlot plot, 
            final ChartColorMgr colors,
            final ChartInteractionHandler chartMouseHandler,
            final MouseEvent e,
            final Rectangle2D dataArea,
            final TwsChartMarker chartMarker,
            final ArrowEnd clickedArrowEnd
    ) {
        // The label follows the current state: a locked marker shows the unlock tag, and an
        // unlocked one shows the lock tag.
        add(new MarkerLockAction(this, chartMarker.isLocked() ? MenuTags.MARKER_UNLOCK : MenuTags.MARKER_LOCK, MenuCallbacks.MARKER_LOCK, plot, chartMarker));
        
        // A locked marker shows the locked description whatever its type. Otherwise an axis marker
        // is described by its direction, and anything else gets the default item.
        if (chartMarker.isLocked()) {
            add(new LockedMarkerAction(this, MenuTags.LOCKED_MARKER, MenuCallbacks.DEFAULT_ITEM));
        } else if (chartMarker.isAxisMarker()) {
            final TwsAxisMarker axisMarker = (TwsAxisMarker) chartMarker;

            if (axisMarker.isHorizontal()) {
                add(new HorizontalMarkerAction(this, MenuTags.HORIZONTAL_MARKER, MenuCallbacks.DEFAULT_ITEM));
            } else if (axisMarker.isVertical()) {
                add(new VerticalMarkerAction(this, MenuTags.VERTICAL_MARKER, MenuCallbacks.DEFAULT_ITEM));
            } else {
                add(defaultItem);
            }
        } else {
            add(defaultItem);
        }
        
        add(separatorItem);
        add(new MarkerSubmenu(plot, chartMarker).createMenu());
    
        add(new MarkerFormatAction(this, MenuTags.MARKER_FORMAT, MenuCallbacks.MARKER_FORMAT, tws, plot, colors, chartMarker));
        
        if (chartMarker.isAnnotation()) {
            final TwsChartAnnotation annotation = (TwsChartAnnotation)chartMarker;
            
            // clickedArrowEnd must be non-null for annotations, because it is queried here. If
            // that end already has an arrow, a style entry is offered, labeled for both ends when
            // BOTH was clicked; otherwise a submenu offers arrows for that end.
            if (clickedArrowEnd.hasArrow(annotation)) {
                add(new ArrowStyleAction(
                        this,
                        clickedArrowEnd ==  ArrowEnd.BOTH ? MenuTags.ARROWS_BOTH : MenuTags.ARROW_SINGLE, 
                        MenuCallbacks.ARROW_STYLE,
                        plot,
                        annotation,
                        clickedArrowEnd
                ));
            } else {
                add(new ArrowSubmenu(plot, annotation, clickedArrowEnd).createMenu());
            }
        }
        
        add(new PointerAction(this, MenuTags.POINTER_ACTION, MenuCallbacks.POINTER_ACTION, chartMouseHandler, e, dataArea));
        add(new MarkerPointerAction(this, MenuTags.MARKER_POINTER_ACTION, MenuCallbacks.MARKER_POINTER_ACTION, chartMouseHandler, e, dataArea, chartMarker));
        
        // Link entries need the chart-wide link switch and a horizontal axis marker. A linked
        // marker gets unlink and edit entries, and an unlinked one gets a link entry.
        if (chart.isMarkerLinkEnabled()) {
            if (chartMarker.isAxisMarker()) {
                final TwsAxisMarker axisMarker = (TwsAxisMarker)chartMarker;
                
                if (axisMarker.isHorizontal()) {
                    addSeparator();
                    
                    if (axisMarker.isLinked()) {
                        add(new UnlinkMarkerAction(this, MenuTags.MARKER_UNLINK, MenuCallbacks.MARKER_UNLINK, axisMarker));
                        add(new EditMarkerLinkAction(this, MenuTags.MARKER_EDIT_LINK, MenuCallbacks.MARKER_EDIT_LINK, axisMarker, tws));
                    } else {
                        add(new LinkMarkerAction(this, MenuTags.MARKER_LINK, MenuCallbacks.MARKER_LINK, tws, axisMarker));
                    }
                }
            }
        }
        
        return true;
    }
    
    /**
     * Entries for a text annotation are format, move and plot, then a pointer entry after the
     * shared separator; the method always returns true.
     */
    private boolean addTextAnnotationItems(
            final com.ib.chart.charting.plot.ChartPlot plot, 
            final ChartInteractionHandler chartMouseHandler,
            final MouseEvent e,
            final Rectangle2D dataArea,
            final TwsTextAnnotation textInfo
    ) {
        add(new TextFormatAction(this, MenuTags.TEXT_FORMAT, MenuCallbacks.TEXT_FORMAT, textInfo));
        add(new TextMoveAction(this, MenuTags.TEXT_MOVE, MenuCallbacks.TEXT_MOVE, plot, textInfo));
        add(new TextPlotAction(this, MenuTags.TEXT_PLOT, MenuCallbacks.TEXT_PLOT, plot));
        add(separatorItem);
        add(new TextPointerAction(this, MenuTags.TEXT_POINTER, MenuCallbacks.TEXT_POINTER, chartMouseHandler, e, dataArea, textInfo));
        return true;
    }

    /**
     * Returns false and adds nothing when the plot says the series cannot be toggled. Otherwise
     * the label and icon follow the current visibility: a visible series named Close gets Hide_sth
     * formatted with Close, plus the hide icon.
     */
    private boolean addSeriesItems(final com.ib.chart.charting.plot.SeriesPlot plot, final DataSeries plotSeries) {
        boolean hasItems = false;
        if (plot.isToggleable(plotSeries)) {
            final String label = Language.format(plotSeries.getStyle().isVisible() ? "Hide_sth" : "Show_sth", new String[]{plotSeries.getName()});
            final MenuCallback icon = plotSeries.getStyle().isVisible() ? MenuCallbacks.SERIES_HIDE : MenuCallbacks.SERIES_SHOW;
            add(new SeriesVisibilityAction(this, label, icon, plot, plotSeries));
            hasItems = true;
        }
        return hasItems;
    }

    /**
     * An IndicatorSeries is passed in here, so it is a BridgeSeries. Study entries appear only
     * when the indicator has a value provider and the model already holds a graph under that
     * provider's key. Editing entries appear only for definitions that are not read-only. The
     * method returns true even when it added nothing.
     */
    private boolean addIndicatorItems(final BridgeSeries indicator) {
        final StudyValueProvider studyValueProvider = indicator.getIndicator().getStudyValueProvider();
        if (studyValueProvider != null) {
            final String label = studyValueProvider.getLabel(indicator.getIndicator());
            final GraphKey key = studyValueProvider.getGraphKey(indicator.getIndicator());
            if (chart.getDataContext().getModel().getGraphs().get(key) != null) {
                add(new StudyProviderAction(this, MenuTags.STUDY_PROVIDER, MenuCallbacks.STUDY, key, studyValueProvider));
                add(new StudyLabelAction(this, MenuTags.STUDY_LABEL, MenuCallbacks.STUDY, key, label));
            }
        }
        
        if (!indicator.getDefinition().isReadOnly()) {
            add(new IndicatorSubmenu(chart, indicator).createMenu());
            add(new IndicatorEditAction(this, MenuTags.INDICATOR_EDIT, MenuCallbacks.INDICATOR_EDIT, indicator));
            if (indicator.getDefinition().getSource() != null) {
                add(new IndicatorSourceAction(this, MenuTags.INDICATOR_SOURCE, MenuCallbacks.INDICATOR_SOURCE, indicator));
            }
        }

        return true;
    }

    @Override
    public void setVisible(final boolean b) {
        // Hiding hands a MenuCloseTask to AppUtil.runLater instead of running it during this call.
        super.setVisible(b);
        if (!b) {
            AppUtil.runLater(new MenuCloseTask(this));
        }
    }

    /**
     * Destroys the selector whether or not the constructor registered it.
     */
    public void release() {
        selector.destroy();
    }
    
    /**
     * The first section gets no separator, because hasItems starts false.
     */
    private void addSeparatorIfNeeded() {
        if (hasItems) {
            addSeparator();
        }
    }
    
    private com.ib.chart.charting.plot.ChartPlot getPlot() {
        return chart.getPlot();
    }

    /**
     * These package-level accessors let action classes that hold only this menu reach the chart,
     * the plot and the warning text.
     */
    static com.ib.chart.charting.Chart getChart(final ChartContextMenu menu) {
        return menu.chart;
    }

    static String getRemoveAnnotationsWarning() {
        return removeAnnotationsWarning;
    }

    static com.ib.chart.charting.plot.ChartPlot getPlot(final ChartContextMenu menu) {
        return menu.getPlot();
    }
}
