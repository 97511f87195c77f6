package talrenex;

/** A trade book read as a Position; MAX_VALUE while the opening position is unknown. */
public interface PositionProvider extends Position {
    double getPositionSize();

    double getOpeningPosition();

    default double getUpperBound() {
        return Math.max(getOpeningPosition(), getPositionSize());
    }

    default double getLowerBound() {
        return getOpeningPosition() == Double.MAX_VALUE ? Double.MAX_VALUE : Math.min(getOpeningPosition(), getPositionSize());
    }
}
