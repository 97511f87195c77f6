/*
 * Holds a contract and thirteen optional PriceValue fields, each with its own getter and setter.
 * The constructor is package-private, so instances come from this package or from subclasses such
 * as TopMarketData. AppContext.publish hands a request to the contract's entry.
 */
package jccp;

import jclient.ContractDetails;

/** A top-of-book update of one contract; a value left unset (null) is not changed by it. */
public class TopRequest {
    private final ContractDetails contract;
    /**
     * Sizes and volumes use the same scaled PriceValue as prices. In a new request every one of
     * these fields is null.
     */
    private PriceValue bid, ask, last, bidSize, askSize, lastSize, high, low, close, volume, averageVolume,
            historicalHigh, historicalLow;

    TopRequest(ContractDetails contract) {
        this.contract = contract;
    }

    public ContractDetails getContract() { return contract; }
    public PriceValue getBid() { return bid; }
    public void setBid(PriceValue v) { bid = v; }
    public PriceValue getAsk() { return ask; }
    public void setAsk(PriceValue v) { ask = v; }
    public PriceValue getLast() { return last; }
    public void setLast(PriceValue v) { last = v; }
    public PriceValue getBidSize() { return bidSize; }
    public void setBidSize(PriceValue v) { bidSize = v; }
    public PriceValue getAskSize() { return askSize; }
    public void setAskSize(PriceValue v) { askSize = v; }
    public PriceValue getLastSize() { return lastSize; }
    public void setLastSize(PriceValue v) { lastSize = v; }
    public PriceValue getHigh() { return high; }
    public void setHigh(PriceValue v) { high = v; }
    public PriceValue getLow() { return low; }
    public void setLow(PriceValue v) { low = v; }
    public PriceValue getClose() { return close; }
    public void setClose(PriceValue v) { close = v; }
    public PriceValue getVolume() { return volume; }
    public void setVolume(PriceValue v) { volume = v; }
    public PriceValue getAverageVolume() { return averageVolume; }
    public void setAverageVolume(PriceValue v) { averageVolume = v; }
    public PriceValue getHistoricalHigh() { return historicalHigh; }
    public void setHistoricalHigh(PriceValue v) { historicalHigh = v; }
    public PriceValue getHistoricalLow() { return historicalLow; }
    public void setHistoricalLow(PriceValue v) { historicalLow = v; }
}
