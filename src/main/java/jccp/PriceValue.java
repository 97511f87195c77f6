package jccp;

/** A value sent as an integer over a scale: (1, 153) is 153 and (100, 15325) is 153.25. */
public class PriceValue {
    private final double value;

    public PriceValue(int scale, int value) {
        this.value = (double) value / scale;
    }

    public double getValue() {
        return value;
    }
}
