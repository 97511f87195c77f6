package talrenex;

/** Order key and sub-key of an execution; a trade is stored under its execution's key. */
public record TradeKey(String orderKey, int subKey) {
    public String getOrderKey() { return orderKey; }
}
