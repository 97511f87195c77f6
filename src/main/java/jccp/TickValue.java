package jccp;

/** A tick-by-tick value, read as a PriceValue. */
public class TickValue extends PriceValue {
    public TickValue(int scale, int value) {
        super(scale, value);
    }
}
