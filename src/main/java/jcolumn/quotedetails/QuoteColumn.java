package jcolumn.quotedetails;

import ji18n.Language;

import jclient.ContractEntry;
import jclient.DataRow;
import jclient.PriceFormat;
import jclient.record.QuoteRecord;

import jcolumn.Column;

import jutils.AppUtil;

/** One value of the row contract's market data, by column id; empty while the value is not known. */
class QuoteColumn extends Column {
    QuoteColumn(int id) {
        super(id, 0);
        tag = Language.get(key(id));
    }

    private static String key(int id) {
        switch (id) {
            case 3: return "Bid_Size";
            case 4: return "Bid";
            case 5: return "Ask";
            case 6: return "Ask_Size";
            case 7: return "Last";
            case 8: return "Last_Size";
            case 16: return "Change";
            case 20: return "High";
            case 21: return "Low";
            case 22: return "Volume";
            case 370: return "Avg_Volume";
            case 375: return "Historical_High";
            default: return "Historical_Low";
        }
    }

    @Override
    public Object getValue(DataRow row) {
        ContractEntry entry = row.getContractDetails().getEntry();
        QuoteRecord quote = entry.getRecord(jclient.TopView.REGULAR);
        switch (getId()) {
            case 3: return size(quote.getBidSize());
            case 4: return price(entry, quote.getBid());
            case 5: return price(entry, quote.getAsk());
            case 6: return size(quote.getAskSize());
            case 7: return price(entry, quote.getLast());
            case 8: return size(quote.getLastSize());
            case 16: return quote.hasLast() && quote.hasClose() ? change(entry.getPriceFormat(), quote.getLast() - quote.getClose()) : null;
            case 20: return price(entry, quote.getHigh());
            case 21: return price(entry, quote.getLow());
            case 22: return size(entry.getDayVolume());
            case 370: return size(entry.getLiveDisplay().getAverageVolume());
            case 375: return price(entry, entry.getLiveDisplay().getHigh());
            default: return price(entry, entry.getLiveDisplay().getLow());
        }
    }

    private static String price(ContractEntry entry, double price) {
        return AppUtil.isValidPrice(price) ? entry.getPriceFormat().format(price) : null;
    }

    private static String size(double size) {
        return AppUtil.isValidSize(size) ? String.valueOf((long) size) : null;
    }

    private static String change(PriceFormat format, double change) {
        return change > 0 ? "+" + format.format(change) : format.format(change);
    }
}
