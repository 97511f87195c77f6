package jclient;

/** Counts the volume traded while the contract is subscribed; -1 (not valid) until a trade arrives. */
public class VolumeTicker {
    private long value = -1;

    void add(double size) {
        value = Math.max(value, 0) + (long) size;
    }

    void reset() {
        value = -1;
    }

    public long getValue() {
        return value;
    }
}
