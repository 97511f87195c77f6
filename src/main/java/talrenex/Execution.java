/*
 * Holds an execution's identity (exec id, order key and sub key) and flags that are fixed at
 * construction; the commission, realized P&L and owning book are set afterwards.
 */
package talrenex;

/**
 * An execution report. Commission and realized P&L arrive later with the commission report; until
 * then they are Double.MAX_VALUE.
 */
public class Execution {
    private final String execId, orderKey;
    private final int orderSubKey;
    private final boolean update, indexed, cancel;
    /** The securities-lending id and side; no execution this program receives carries them. */
    private String slbExecId, longShort;
    /**
     * Starts with an unknown amount and no currency, following the MAX_VALUE convention of
     * CommissionInfo.
     */
    private CommissionInfo commission = new CommissionInfo(Double.MAX_VALUE, null);
    private double realizedPnl = Double.MAX_VALUE;
    private ContractTrades owner;

    public Execution(String execId, String orderKey, int orderSubKey, boolean update, boolean indexed, boolean cancel) {
        this.execId = execId;
        this.orderKey = orderKey;
        this.orderSubKey = orderSubKey;
        this.update = update;
        this.indexed = indexed;
        this.cancel = cancel;
    }

    /**
     * Commission and realized P&L are replaced together, clearing both unknown markers at once.
     */
    public void setCommission(CommissionInfo c, double pnl) {
        commission = c;
        realizedPnl = pnl;
    }

    public String getExecId() { return execId; }
    public String getOrderKey() { return orderKey; }
    public int getOrderSubKey() { return orderSubKey; }
    public boolean isUpdate() { return update; }
    public boolean isIndexed() { return indexed; }
    public boolean isCancel() { return cancel; }
    public String getSlbExecId() { return slbExecId; }
    public String getLongShort() { return longShort; }
    /**
     * longShort is private and has no setter, so this always returns true.
     */
    public boolean skipsSlbEntry() { return longShort == null; }
    public CommissionInfo getCommission() { return commission; }
    public double getRealizedPnl() { return realizedPnl; }
    public void setOwner(ContractTrades ct) { owner = ct; }
}
