package jclient;

import jccp.MarketDataServer;
import jccp.TopMarketData;

/** Delivers top-of-book market data into the market data of its contract and to its listeners. */
public class MarketDataDispatcher {
    private final MarketDataServer server = new MarketDataServer(this);

    void subscribe(ContractDetails contract) {
        server.subscribe(contract);
    }

    void unsubscribe(ContractDetails contract) {
        server.unsubscribe(contract);
    }

    /** The contract's prices are then shown with the request's minimum tick. */
    public void push(TopMarketData request) {
        pushWithFormat(request.getContract(), request, new PriceFormat(request.getMinTick()));
    }

    public void pushWithFormat(ContractDetails contract, TopMarketData request, PriceFormat format) {
        ContractEntry entry = contract.getEntry();
        entry.setPriceFormat(format);
        entry.update(request);
    }
}
