/*
 * A low and high price pair fixed at construction; toString prints it as "low..high", for example
 * 1.5..2.0.
 */
package feature.indicator.quotedetail;

/** A price span from low to high. */
public class PriceRange {
    private final double low;
    private final double high;

    public PriceRange(double low, double high) {
        this.low = low;
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public double getHigh() {
        return high;
    }

    @Override
    public String toString() {
        return low + ".." + high;
    }
}
