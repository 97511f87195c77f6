package talrenex;

/** Total position and average cost of the last position message. */
public record SnapshotPosition(double total, double avgCost, Object source) {
}
