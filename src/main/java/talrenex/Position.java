package talrenex;

/** The range a position moved through today: from the opening position to the current one. */
public interface Position {
    double getUpperBound();

    double getLowerBound();
}
