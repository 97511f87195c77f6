package jfix;

/** An exchange and the sec types ("STK;OPT;") the user may see market data and combos of there. */
public class Exchange {
    private String marketDataPermission, comboPermission;

    public Exchange(String types) {
        marketDataPermission = comboPermission = types;
    }

    public String getMarketDataPermission() { return marketDataPermission; }
    public void setMarketDataPermission(String s) { marketDataPermission = s; }
    public String getComboPermission() { return comboPermission; }
    public void setComboPermission(String s) { comboPermission = s; }
}
