package jalrotor.position;

/**
 * The position a book opened the day with, its average cost and SLB position limit. Today's
 * position and the position since the snapshot live in the book, so they are unknown
 * (Double.MAX_VALUE) here.
 */
public class OpeningPosition {
    private final double openingPosition;
    private double slbPositionLimit, avgCost;

    public OpeningPosition(int conid, double openingPosition, double slbPositionLimit, double avgCost) {
        this.openingPosition = openingPosition;
        this.slbPositionLimit = slbPositionLimit;
        this.avgCost = avgCost;
    }

    public double getOpeningPosition() { return openingPosition; }
    public double getTodaysPosition() { return Double.MAX_VALUE; }
    public double getPositionSinceSnapshot() { return Double.MAX_VALUE; }
    public double getAvgCost() { return avgCost; }
    public void setAvgCost(double c) { avgCost = c; }
    public void setSlbPositionLimit(double l) { slbPositionLimit = l; }
}
