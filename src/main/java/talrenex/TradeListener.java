package talrenex;

/** Hears each trade the position store takes in. */
public interface TradeListener {
    void onTrade(Trade trade, boolean resent);

    void onRefresh();

    void onReset();
}
