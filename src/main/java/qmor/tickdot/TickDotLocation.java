package qmor.tickdot;

/** Where a price renderer draws the dot that marks the direction of the last tick. */
public enum TickDotLocation {
    LEFT
}
