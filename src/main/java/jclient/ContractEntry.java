package jclient;

import jccp.TopRequest;

import jclient.record.QuoteRecord;
import jclient.record.RecordListener;

/**
 * The market data of one contract: its quote, long-run view and volumes, filled by the dispatcher
 * while the contract is subscribed.
 */
public class ContractEntry implements MarketRecord, DataRecord {
    private final ContractDetails contract;
    private final QuoteRecord regular = new QuoteRecord();
    private QuoteRecord frozen = new QuoteRecord();
    private final LiveDisplay liveDisplay = new LiveDisplay();
    private final VolumeTicker volumeTicker = new VolumeTicker();
    private PriceFormat priceFormat = new PriceFormat(0.01);
    private double dayVolume = Double.MAX_VALUE;
    private boolean halted, frozenData, delayed;
    private RecordListener recordListener;
    private int subscriptions;

    public ContractEntry(ContractDetails contract) {
        this.contract = contract;
    }

    /** Views share one subscription; the feed starts with the first and stops with the last. */
    public void subscribe() {
        if (subscriptions++ == 0) {
            volumeTicker.reset();
            AppContext.getInstance().getMarketDataDispatcher().subscribe(contract);
        }
    }

    /** The last unsubscribe stops the feed and freezes the quote as it stands. */
    public void unsubscribe() {
        if (subscriptions > 0 && --subscriptions == 0) {
            AppContext.getInstance().getMarketDataDispatcher().unsubscribe(contract);
            frozen = regular.copy();
        }
    }

    void update(TopRequest r) {
        regular.update(r);
        liveDisplay.update(r);
        dayVolume = QuoteRecord.valueOf(r.getVolume(), dayVolume);
        if (r.getLastSize() != null) {
            volumeTicker.add(r.getLastSize().getValue());
        }
        commit();
    }

    /** Tells the record listener and the contract's listeners that the entry changed. */
    public void commit() {
        if (recordListener != null) {
            recordListener.onRecord(this);
        }
        contract.fireQuoteChanged();
    }

    /** An empty quote while the account may not see the contract's quotes. */
    public QuoteRecord getRecord(TopView view) {
        return isAccessRestricted() ? new QuoteRecord() : view == TopView.FROZEN ? frozen : regular;
    }

    public ContractDetails getContract() { return contract; }
    public LiveDisplay getLiveDisplay() { return liveDisplay; }
    public VolumeTicker getVolumeTicker() { return volumeTicker; }
    public long getDayVolume() { return (long) dayVolume; }
    public PriceFormat getPriceFormat() { return priceFormat; }
    void setPriceFormat(PriceFormat priceFormat) { this.priceFormat = priceFormat; }
    /** Quotes the account may not see. */
    public boolean isAccessRestricted() { return !jclient.record.AccessLevels.hasAccess(contract, TopView.REGULAR); }
    public boolean isHalted() { return halted; }
    public void setHalted(boolean halted) { this.halted = halted; }
    public void setRecordListener(RecordListener recordListener) { this.recordListener = recordListener; }

    // The quote as text, and whether it is live
    public jclient.record.QuoteText getQuote() { return getQuoteFor(TopView.REGULAR); }
    public jclient.record.QuoteText getQuoteFor(TopView view) { return new jclient.record.QuoteText(contract, this, getRecord(view)); }
    public boolean isDelayed() { return delayed; }
    public void setDelayed(boolean delayed) { this.delayed = delayed; }
    /** The quote stopped where the feed was last unsubscribed, or where frozen data was switched on. */
    public boolean isFrozen() { return frozenData || subscriptions == 0 && frozen.hasLast(); }
    public void setFrozen(boolean on) {
        if (on && !frozenData) frozen = regular.copy();
        frozenData = on;
    }
}
