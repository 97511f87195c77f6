package generictick;

/** A kind of data a column asks the server for. */
public interface DataTag {
}
