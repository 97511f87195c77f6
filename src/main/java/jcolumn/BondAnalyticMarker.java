package jcolumn;

/** Marks the bond analytic columns. */
public interface BondAnalyticMarker {
}
