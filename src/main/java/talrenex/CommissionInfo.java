package talrenex;

/** Double.MAX_VALUE as amount means the commission is not known yet. */
public record CommissionInfo(double amount, String currency) {
    public double getAmount() { return amount; }
    public String getCurrency() { return currency; }
}
