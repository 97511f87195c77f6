/*
 * Turns a QuoteRecord into display strings: prices go through the entry's price format, and any
 * value equal to Double.MAX_VALUE, the record's not-received marker, becomes null instead of text.
 */
package jclient.record;

import jclient.ContractDetails;
import jclient.ContractEntry;

/** A quote of a contract as text: prices in the contract's format, null where a value is missing. */
public class QuoteText {
    private static final double NONE = Double.MAX_VALUE;
    private final ContractDetails contract;
    private final ContractEntry entry;
    private final QuoteRecord r;

    public QuoteText(ContractDetails contract, ContractEntry entry, QuoteRecord r) {
        this.contract = contract;
        this.entry = entry;
        this.r = r;
    }

    /** Formats a price of the contract; null when unknown. */
    public String format(double v, ContractDetails cd) {
        return v == NONE ? null : entry.getPriceFormat().format(v);
    }

    public String getLastPrice() { return format(r.getLast(), contract); }
    public String getLowPrice() { return format(r.getLow(), contract); }
    public String getHighPrice() { return format(r.getHigh(), contract); }
    public String getDayRange() { return range(r.getLow(), r.getHigh()); }
    /**
     * The year range comes from the entry's live display, not from the quote record.
     */
    public String getYearRange() { return range(entry.getLiveDisplay().getLow(), entry.getLiveDisplay().getHigh()); }
    public double getMarketCap() { return contract.getMarketCap(); }
    public String getTradeName() { return contract.getTradeName(); }

    public String getChange(ChangeMode mode) {
        // Both values are needed; without a close the percent would be computed against the marker
        // value.
        if (!r.hasLast() || !r.hasClose()) return null;
        // Example: last 101 and close 100 give change 1 and percent 1.0, shown as the formatted
        // price, "1.0%" or "+1.00" depending on the mode.
        double change = r.getLast() - r.getClose(), percent = change * 100 / r.getClose();
        return mode == ChangeMode.ABSOLUTE ? format(change, contract)
                : mode == ChangeMode.PERCENT ? String.format("%.1f%%", percent) : String.format("%+.2f", percent);
    }

    private String range(double low, double high) {
        // Both ends must be known, or the whole range is null; low 9.5 and high 10 give the two
        // formatted prices joined by a hyphen.
        return low == NONE || high == NONE ? null : format(low, contract) + "-" + format(high, contract);
    }
}
