package jccp;

import jclient.ContractDetails;

/** Top-of-book market data for one contract, as the market-data server sends it. */
public class TopMarketData extends TopRequest {
    private final double minTick;

    public TopMarketData(ContractDetails contract, double minTick, MarketDataType type) {
        super(contract);
        this.minTick = minTick;
    }

    public double getMinTick() {
        return minTick;
    }
}
