package talrenex;

/**
 * Resolves trades kept by key from the trade cache. An execution is not kept, so the one found
 * for a key carries nothing beyond the key.
 */
public class TradeTracker {
    static double checkpointSize(Execution exec, Checkpoint cc) {
        return cc.size();
    }

    static double checkpointPrice(Execution exec, Checkpoint cc) {
        return cc.price();
    }

    Trade findTrade(TradeKey key, Execution exec) {
        return ContractTrades.getAppContext().getTradeCache().get(key);
    }

    Execution findExecution(TradeKey key) {
        return new Execution(null, key.getOrderKey(), key.subKey(), false, false, false);
    }
}
