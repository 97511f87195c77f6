/*
 * Holds one fill's fixed identity (exec and parent keys, side, time, exchange, cancel flag) and
 * its changeable size, price, realized P&L and commission. Positions.onExecution sets the book and
 * exec fields when the trade is taken in. The symbol, account, exec id and sec type getters read
 * through those fields, so they need them set first. update copies a later report's values in
 * place, recreate builds a copy at a new size and price, and trades are ordered by time alone.
 */
package talrenex;

/**
 * One fill: a signed size (sells negative), price, commission and realized P&L. Double.MAX_VALUE
 * marks an unknown value.
 */
public class Trade implements Comparable<Trade> {
    /** Size operation mark, written by reflection. */
    public String S;
    private final TradeKey execKey, parentKey;
    private final char action;
    private final long time;
    private final String exchange;
    private final boolean cancel;
    private double size, price, realizedPnl;
    private CommissionInfo commission;
    ContractTrades book;
    Execution exec;

    public Trade(TradeKey execKey, TradeKey parentKey, char action, double size, double price, long time,
            CommissionInfo commission, double realizedPnl, String exchange, boolean cancel) {
        this.execKey = execKey;
        this.parentKey = parentKey;
        this.action = action;
        this.size = size;
        this.price = price;
        this.time = time;
        this.commission = commission;
        this.realizedPnl = realizedPnl;
        this.exchange = exchange;
        this.cancel = cancel;
    }

    public TradeKey getExecKey() { return execKey; }
    public jfix.SecType getSecType() { return jfix.SecType.lookup(book.getContract().getAttribute("secType")); }
    public String getSymbol() { return book.getContract().getSymbol(); }
    public String getAccount() { return book.getAccountId(); }
    public String getExecId() { return exec.getExecId(); }
    public TradeKey getParentKey() { return parentKey; }
    public char getAction() { return action; }
    public double getSize() { return size; }
    /**
     * Truncates toward zero, so a size of -2.7 gives -2.
     */
    public int getShares() { return (int) size; }
    public double getPrice() { return price; }
    /**
     * Carries the sign of size, so a size of -100 at 5.0 gives -500.
     */
    public double getValue() { return size * price; }
    public long getTime() { return time; }
    public String getExchange() { return exchange; }
    public CommissionInfo getCommission() { return commission; }
    public void setCommission(CommissionInfo c) { commission = c; }
    public double getRealizedPnl() { return realizedPnl; }
    public void setRealizedPnl(double pnl) { realizedPnl = pnl; }

    /** A change of size or price changes the cost basis. */
    public boolean isDifferentBasis(Trade t) {
        // Exact double comparison, so any difference in size or price, however small, counts.
        return t.size != size || t.price != price;
    }

    public void update(Trade t) {
        size = t.size;
        price = t.price;
        realizedPnl = t.realizedPnl;
        // A report without commission keeps the one already held, while size, price and P&L are
        // always overwritten.
        if (t.commission != null) commission = t.commission;
    }

    public Trade recreate(double aSize, double aPrice) {
        // The copy has no book or exec set until a store takes it in.
        return new Trade(execKey, parentKey, action, aSize, aPrice, time, commission, realizedPnl, exchange, cancel);
    }

    public Trade toSortable() { return this; }

    /**
     * Two fills with the same time compare as equal.
     */
    public int compareTo(Trade t) { return Long.compare(time, t.time); }

    public String toString() { return action + " " + size + "@" + price + " " + execKey + (cancel ? " cancel" : ""); }
}
