/*
 * Draws a candle for a row next to its two historical high/low sub-columns. It works like the
 * daily high/low column, except that the low, high and last come from the entry's LiveDisplay
 * while the close comes from the quote record. One shared CandleIndicator is filled for each row
 * in fillChartData. Drawing, hover and click handling all pass the same chart and the same 5 and 9
 * arguments.
 */
package jcolumn.quotedetails;

import feature.indicator.quotedetail.CandleIndicator;
import feature.indicator.quotedetail.IndicatorIcon;
import feature.indicator.quotedetail.PriceRange;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.ContractEntry;
import jclient.LiveDisplay;
import jclient.TopView;
import jclient.record.QuoteRecord;

import jcolumn.ColumnCategory;
import jcolumn.Layout;

import jtable.basic.BasicTable;

import jutils.AppUtil;
import jutils.ColorScheme;

import trader.common.tag.MenuTags;

public class HistoricalHighLowGroupColumn extends PricesGroupColumn {
    /**
     * Created in initColumn and reused for every row, so each successful fillChartData overwrites
     * its ranges and colour.
     */
    private transient CandleIndicator chart;

    public int preferredWidth() {
        return 100;
    }

    public HistoricalHighLowGroupColumn(){
        super(2003, 4, ColumnCategory.QUOTE_DETAILS);
        setDefaultWidth(preferredWidth());
    }

    @Override
    public void initColumn(AppContext appContext, Layout layout, int position){
        super.initColumn(appContext, layout, position);
        // These ids select the two historical high/low values shown beside the candle.
        setSubColumnIds(new Integer[]{375, 376});
        chart = new CandleIndicator();
        chart.setCandleWidth(3);
        chart.setCandleColor(HILO_CANDLE);
        chart.setLeftMargin(0);
    }

    @Override
    public void renderCell(final BasicTable table, Object obj,
            Component component, boolean isSelected, boolean hasFocus) {

        applyTag(component, MenuTags.HISTORICAL_HIGH_LOW);
        renderSubColumns(table, obj, getSubColumns(), component, isSelected, hasFocus);
        renderIndicator(table, obj, component, chart, 5, 9);
    }

    @Override
    protected boolean fillChartData(IndicatorIcon icon, ContractDetails details, TopView display){
        ContractEntry contractEntry = details.getEntry();
        QuoteRecord data = contractEntry.getRecord(display);
        // The low, high and last are read from the live display, while the close comes from the
        // quote record for the given TopView.
        LiveDisplay liveDisplay = contractEntry.getLiveDisplay();

        boolean populated = false;

        // It needs a valid low, high and last from the live display and a close from the record.
        // If any is missing, nothing is written and false is returned.
        if (AppUtil.isValidPrice(liveDisplay.getLow())){
            if (AppUtil.isValidPrice(liveDisplay.getHigh())) {
                if (AppUtil.isValidPrice(liveDisplay.getLast())) {
                    if (data.hasClose()){
                        CandleIndicator hc = (CandleIndicator)icon;

                        hc.setTotalRange(new PriceRange(liveDisplay.getLow(),
                                liveDisplay.getHigh()));

                        Color candleColor = null;
                        PriceRange candleRange = null;
                        // The body spans from the close to the live last. For example, close 90
                        // and last 100 give UP_COLOR and a body of 90 to 100. Last 85 gives
                        // DOWN_COLOR and a body of 85 to 90.
                        if (liveDisplay.getLast() > data.getClose()){
                            candleColor = ColorScheme.UP_COLOR;
                            candleRange = new PriceRange(data.getClose(), liveDisplay.getLast());
                        } else if (liveDisplay.getLast() < data.getClose()){
                            candleColor = ColorScheme.DOWN_COLOR;
                            candleRange = new PriceRange(liveDisplay.getLast(), data.getClose());
                        } else {
                            // no range: make one
                            candleColor = Color.WHITE;
                            // Equal prices get 0.01 added to the top so the body keeps some
                            // height. For example, 100 and 100 become 100 to 100.01.
                            candleRange = new PriceRange(liveDisplay.getLast(), data.getClose() + 0.01);
                        }

                        hc.setWickColor(candleColor);
                        hc.setCurrentRange(candleRange);

                        // The final total range is the union of the body and the live low/high.
                        // For example, a low of 80, a high of 120 and a body of 120 to 120.01 give
                        // 80 to 120.01.
                        PriceRange totalRange = new PriceRange(
                                Math.min(candleRange.getLow(), liveDisplay.getLow()),
                                Math.max(candleRange.getHigh(), liveDisplay.getHigh()));

                        hc.setTotalRange(totalRange);
                        populated = true;
                    }
                }
            }
        }
        return populated;
    }

    @Override
    public String getTooltip(final BasicTable table, Object obj,
            final MouseEvent e) {
        StringBuilder sb = new StringBuilder();
        // When the mouse is over the candle, the candle's own tooltip is shown, not the sub-column
        // text.
        if (isOverIndicator(table, obj, e, chart, 5, 9, false)) {
            sb.append(AppUtil.formatTooltip(
                    getIndicatorTooltip(table, obj, e, chart, MenuTags.HISTORICAL_HIGH_LOW_TOOLTIP)));
        } else {
            appendLine(sb, getSubColumnsText(table));
        }

        // Null is returned when nothing was appended, so no tooltip is shown.
        return sb.length() > 0 ? sb.toString() : null;
    }

    @Override
    public void onClick(BasicTable table, Object obj, MouseEvent e){
        handleIndicatorClick(table, obj, e, chart, 5, 9);
    }
}
