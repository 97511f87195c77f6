package talrenex;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ia.ContractState;

/** The day's trades of all books by exec key, and the route that publishes contract states. */
public class TradeCache {
    private final Map<TradeKey, Trade> trades = new ConcurrentHashMap<>();

    void register(Trade t) {
        trades.put(t.getExecKey(), t);
    }

    boolean contains(TradeKey key) {
        return trades.containsKey(key);
    }

    Trade get(TradeKey key) {
        return trades.get(key);
    }

    /** A trade is tracked when its parent order's trade is known. */
    boolean isTracked(Trade t) {
        return t.getParentKey() != null && contains(t.getParentKey());
    }

    Execution findExecution(TradeTracker tracker, Object tradeOrKey) {
        return tracker.findExecution(tradeOrKey instanceof Trade ? ((Trade) tradeOrKey).getParentKey() : (TradeKey) tradeOrKey);
    }

    void updateCommission(Trade t, Execution exec) {
        t.setCommission(exec.getCommission());
    }

    List filter(List trades) {
        return trades;
    }

    TradeCache getStatePublisher() {
        return this;
    }

    void publish(ContractState state) {
        ContractTrades.getAppContext().getStateUpdater().update(state);
    }
}
