/*
 * Renders a quote's high/low sub-columns next to a candle drawn by one shared CandleIndicator.
 * fillChartData fills that indicator for the row being drawn. The candle body spans close to last,
 * coloured by direction, and the total range spans the low and high widened to include the body.
 * renderIndicator, isOverIndicator and handleIndicatorClick receive the same chart and the same 5
 * and 9 arguments, so drawing, hover and clicks use the same chart settings.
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
import jclient.TopView;
import jclient.record.QuoteRecord;

import jcolumn.ColumnCategory;
import jcolumn.Layout;

import jtable.basic.BasicTable;

import jutils.AppUtil;
import jutils.ColorScheme;

import trader.common.tag.MenuTags;

public class HighLowGroupColumn extends PricesGroupColumn {
    /**
     * Created in initColumn and reused for every row, so fillChartData overwrites its ranges and
     * colour on each call. It is transient, so it is not serialized.
     */
    private transient CandleIndicator chart;

    public int preferredWidth() {
        return 100;
    }

    public HighLowGroupColumn(){
        super(2002, 3, ColumnCategory.QUOTE_DETAILS);
        setDefaultWidth(preferredWidth());
    }

    @Override
    public void initColumn(AppContext appContext, Layout layout, int position){
        super.initColumn(appContext, layout, position);
        setSubColumnIds(new Integer[]{20, 21});
        chart = new CandleIndicator();
        chart.setCandleWidth(3);
        chart.setCandleColor(HILO_CANDLE);
        chart.setLeftMargin(0);
    }

    @Override
    public void renderCell(final BasicTable table, Object obj,
            Component component, boolean isSelected, boolean hasFocus) {

        applyTag(component, MenuTags.HIGH_LOW);
        renderSubColumns(table, obj, getSubColumns(), component, isSelected, hasFocus);
        // The indicator is drawn after the sub-columns have been rendered into the same component.
        renderIndicator(table, obj, component, chart, 5, 9);
    }

    @Override
    protected boolean fillChartData(IndicatorIcon icon, ContractDetails details, TopView display){

        QuoteRecord data = details.getEntry().getRecord(display);

        boolean populated = false;

        // All four inputs are required: a valid low, a valid high, a last and a close. If any one
        // is missing, the icon is left unchanged and false is returned.
        if (AppUtil.isValidPrice(data.getLow())){
            if (AppUtil.isValidPrice(data.getHigh())){
                if (data.hasLast()){
                    if (data.hasClose()){
                        CandleIndicator hc = (CandleIndicator)icon;
                        Color candleColor = null;
                        PriceRange candleRange = null;
                        // The body always runs from the lower to the higher of close and last. For
                        // example, close 10 and last 12 give UP_COLOR and a body of 10 to 12.
                        if (data.getLast() > data.getClose()){
                            candleColor = ColorScheme.UP_COLOR;
                            candleRange = new PriceRange(data.getClose(), data.getLast());
                        } else if (data.getLast() < data.getClose()){
                            candleColor = ColorScheme.DOWN_COLOR;
                            candleRange = new PriceRange(data.getLast(), data.getClose());
                        } else {
                            // no range: make one
                            candleColor = Color.WHITE;
                            // A body with equal ends would have no height, so 0.01 is added to the
                            // top. For example, 10 and 10 become 10 to 10.01.
                            candleRange = new PriceRange(data.getLast(), data.getClose() + 0.01);
                        }
                        hc.setWickColor(candleColor);
                        hc.setCurrentRange(candleRange);

                        // The body can extend past the low or high, for instance by the extra
                        // 0.01. Taking the min and max keeps the body inside the total range. For
                        // example, a low of 9.5, a high of 12.5 and a body of 10 to 12 give 9.5 to
                        // 12.5.
                        PriceRange totalRange = new PriceRange(
                                Math.min(candleRange.getLow(), data.getLow()),
                                Math.max(data.getHigh(), candleRange.getHigh()));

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
        if (isOverIndicator(table, obj, e, chart, 5, 9, false)) {
            sb.append(AppUtil.formatTooltip(
                    getIndicatorTooltip(table, obj, e, chart, MenuTags.HIGH_LOW_TOOLTIP)));
        } else {
            appendLine(sb, getSubColumnsText(table));
        }

        // Returning null when nothing was appended means no tooltip is shown.
        return sb.length() > 0 ? sb.toString() : null;
    }

    @Override
    public void onClick(BasicTable table, Object obj, MouseEvent e){
        handleIndicatorClick(table, obj, e, chart, 5, 9);
    }

}
