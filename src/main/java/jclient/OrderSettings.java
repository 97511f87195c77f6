package jclient;

/**
 * The order settings: the combo order ratio; orders are transmitted under the account's trading
 * permissions.
 */
public class OrderSettings {
    private TradingPermissions transmitRules;
    private double ratio = 1;

    OrderSettings(TradingPermissions transmitRules) { this.transmitRules = transmitRules; }

    public TradingPermissions getTransmitRules() { return transmitRules; }
    void setTransmitRules(TradingPermissions rules) { transmitRules = rules; }
    /** How many combos one order unit stands for. */
    public double getRatio() { return ratio; }
    public void setRatio(double ratio) { this.ratio = ratio; }
}
