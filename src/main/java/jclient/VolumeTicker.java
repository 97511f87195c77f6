package jclient;

/** Counts the volume traded while the contract is subscribed: the sum of the trade sizes received. */
public class VolumeTicker {
    private long value;

    void add(double size) {
        value += (long) size;
    }

    void reset() {
        value = 0;
    }

    public long getValue() {
        return value;
    }
}
