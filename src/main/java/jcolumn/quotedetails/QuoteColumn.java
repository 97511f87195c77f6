/*
 * Shows one quote value of a row's contract, picked by the column id. The constructor takes the
 * header text from a key chosen by the id, and getValue switches on the same id to pick the field.
 * Both switches must list the same ids, because any other id falls through to the historical low.
 * Sizes go through size; prices are formatted by the entry's quote text using the contract
 * details.
 */
package jcolumn.quotedetails;

import ji18n.Language;

import jclient.ContractDetails;
import jclient.ContractEntry;
import jclient.DataRow;
import jclient.TopView;
import jclient.record.ChangeMode;
import jclient.record.QuoteRecord;
import jclient.record.QuoteText;

import jcolumn.Column;

import jutils.AppUtil;

/** One value of the row contract's market data, by column id; empty while the value is not known. */
class QuoteColumn extends Column {
    QuoteColumn(int id) {
        super(id, 0);
        tag = Language.get(key(id));
    }

    /**
     * Ids 3 to 8, 16, 20 to 22, 370 and 375 have their own key; any other id gets Historical_Low.
     */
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
        ContractDetails cd = row.getContractDetails();
        ContractEntry entry = cd.getEntry();
        // The regular top-view record supplies raw bid, ask and last values, while the quote text
        // supplies the ready-formatted last, change, high and low.
        QuoteRecord quote = entry.getRecord(TopView.REGULAR);
        QuoteText text = entry.getQuote();
        switch (getId()) {
            case 3: return size(quote.getBidSize());
            case 4: return text.format(quote.getBid(), cd);
            case 5: return text.format(quote.getAsk(), cd);
            case 6: return size(quote.getAskSize());
            case 7: return text.getLastPrice();
            case 8: return size(quote.getLastSize());
            case 16: return text.getChange(ChangeMode.ABSOLUTE);
            case 20: return text.getHighPrice();
            case 21: return text.getLowPrice();
            case 22: return size(entry.getDayVolume());
            case 370: return size(entry.getLiveDisplay().getAverageVolume());
            case 375: return text.format(entry.getLiveDisplay().getHigh(), cd);
            default: return text.format(entry.getLiveDisplay().getLow(), cd);
        }
    }

    /**
     * The cast truncates, so 125.9 becomes "125"; a size that AppUtil.isValidSize rejects leaves
     * the cell empty as null.
     */
    private static String size(double size) {
        return AppUtil.isValidSize(size) ? String.valueOf((long) size) : null;
    }
}
