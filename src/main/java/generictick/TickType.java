package generictick;

/** A market-data tick a column asks for. */
public enum TickType {
}
