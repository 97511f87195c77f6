/*
 * Renders the two volume sub-columns next to a BarIndicator. fillChartData sets the bar widths for
 * each row from the average volume, the day volume and the current volume ticker. Drawing, hover
 * and clicks all pass the same indicator, the barOffset() value and 9, so those calls stay
 * consistent.
 */
package jcolumn.quotedetails;

import feature.indicator.quotedetail.Bar;
import feature.indicator.quotedetail.BarIndicator;
import feature.indicator.quotedetail.IndicatorIcon;

import generictick.TickType;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.ContractEntry;
import jclient.LiveDisplay;
import jclient.TopView;

import jcolumn.ColumnCategory;
import jcolumn.Layout;

import jtable.basic.BasicTable;

import jutils.AppUtil;

import trader.common.tag.MenuTags;

public class VolumeGroupColumn extends PricesGroupColumn {
    /**
     * One shared empty array is returned from getTickTypes, so no new array is allocated per call.
     */
    private static final TickType[] NO_TICKS = new TickType[0];
    /**
     * Created in initColumn and reused for every row. Every bar width set in fillChartData
     * therefore stays on the indicator until it is overwritten.
     */
    private transient BarIndicator bars;

    public int preferredWidth() {
        return 85;
    }

    @Override
    protected TickType[] getTickTypes() {
        return NO_TICKS;
    }

    /**
     * Kept in one method so that renderCell, getTooltip and onClick all use the same value.
     */
    private int barOffset() {
        return 6;
    }

    public VolumeGroupColumn(){
        super(2004, 5, ColumnCategory.QUOTE_DETAILS);
        setDefaultWidth(preferredWidth());
    }

    @Override
    public void initColumn(AppContext appContext, Layout layout, int position){
        super.initColumn(appContext, layout, position);
        setSubColumnIds(new Integer[]{22, 370});
        bars = new BarIndicator();
        // The bar heights are set once here, while the bar widths are set per row in
        // fillChartData.
        bars.setBarHeight(Bar.TOP_BAR, 0.8);
        bars.setBarHeight(Bar.LOW_BAR, 0.8);
        bars.setBarHeight(Bar.WIDE_BAR, 0.6);
    }

    @Override
    public void renderCell(final BasicTable table, Object obj,
            Component component, boolean isSelected, boolean hasFocus) {

        applyTag(component, MenuTags.VOLUME);
        renderSubColumns(table, obj, getSubColumns(), component, isSelected, hasFocus);
        renderIndicator(table, obj, component, bars, barOffset(), 9);
    }

    @Override
    protected boolean fillChartData(IndicatorIcon icon, ContractDetails details, TopView display){

        ContractEntry contractEntry = details.getEntry();
        LiveDisplay liveDisplay = contractEntry.getLiveDisplay();

        // pull in the volume
        long volume = contractEntry.getVolumeTicker().getValue();

        boolean populated = false;

        // The top bar is set as soon as the average volume is valid. True is returned only when
        // the day volume is also valid.
        if (AppUtil.isValidSize(liveDisplay.getAverageVolume())){
            BarIndicator bc = (BarIndicator)icon;
            bc.setBarWidth(Bar.TOP_BAR, liveDisplay.getAverageVolume());

            if (AppUtil.isValidSize(contractEntry.getDayVolume())){
                // For example, an average of 1,000,000 and a day volume of 800,000 set those two
                // bars and mark the icon as populated. An invalid current volume then makes the
                // wide bar 0.
                bc.setBarWidth(Bar.NARROW_BAR, contractEntry.getDayVolume());
                populated = true;

                // Current volume is optional; without it the wide bar is cleared, as the indicator
                // would still hold the value of the last contract drawn.
                bc.setBarWidth(Bar.WIDE_BAR, AppUtil.isValidSize(volume) ? volume : 0);


            }
        }
        return populated;
    }

    @Override
    public String getTooltip(final BasicTable table, Object obj,
            final MouseEvent e) {
        StringBuilder sb = new StringBuilder();
        // Hovering over the bars shows the indicator tooltip. Anywhere else in the cell, the
        // sub-column text is shown.
        if (isOverIndicator(table, obj, e, bars, barOffset(), 9, false)) {
            sb.append(AppUtil.formatTooltip(
                    getIndicatorTooltip(table, obj, e, bars, MenuTags.VOLUME_TOOLTIP)));
        } else {
            appendLine(sb, getSubColumnsText(table));
        }

        return sb.length() > 0 ? sb.toString() : null;
    }

    @Override
    public void onClick(BasicTable table, Object obj, MouseEvent e){
        handleIndicatorClick(table, obj, e, bars, barOffset(), 9);
    }

}
