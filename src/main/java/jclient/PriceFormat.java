package jclient;

import java.math.BigDecimal;

/** Formats a contract's prices with as many decimals as its minimum tick has. */
public class PriceFormat {
    private double minTick;

    public PriceFormat(double minTick) {
        this.minTick = minTick;
    }

    public void setMinTick(double minTick) {
        this.minTick = minTick;
    }

    /** Min tick 0.01 formats 153.5 as "153.50"; 0.25 gives two decimals too, 1 gives none. */
    public String format(double price) {
        int decimals = Math.max(0, BigDecimal.valueOf(minTick).stripTrailingZeros().scale());
        return String.format("%." + decimals + "f", price);
    }
}
