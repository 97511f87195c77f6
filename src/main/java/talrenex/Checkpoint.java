package talrenex;

/** Size and price of a trade as last confirmed, to re-create it when only its key is kept. */
public record Checkpoint(double size, double price) {
}
