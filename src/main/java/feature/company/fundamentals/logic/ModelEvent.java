package feature.company.fundamentals.logic;

/** A change of the model: its contract (1), its fundamentals data (2), or its market data (42). */
public record ModelEvent(int getType) {
    static final int CONTRACT = 1, DATA = 2, MARKET_DATA = 42;
}
