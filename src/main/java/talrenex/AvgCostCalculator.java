package talrenex;

import java.util.ArrayList;
import java.util.List;

import jalrotor.position.OpeningPosition;

/**
 * Average-cost basis of one position in price x multiplier units. Trades that open or add cost
 * their value plus commission; a reducing trade keeps the average; a trade through zero starts a
 * new basis at its price. An unknown opening cost makes the total unknown (NaN) until then.
 */
class AvgCostCalculator {
    private final EcData ecData;
    private final OpeningPosition position;
    private List<Trade> trades = new ArrayList<>();
    private SnapshotPosition snapshot;
    private int snapshotFrom;
    private double size, totalCost, openingCost;

    AvgCostCalculator(EcData ecData, OpeningPosition position) {
        this.ecData = ecData;
        this.position = position;
    }

    void setTrades(List aTrades) {
        trades = new ArrayList<>(aTrades);
        recompute();
    }

    /** A snapshot with a known average cost becomes the base; only later trades are added to it. */
    void setSnapshotPosition(SnapshotPosition sp) {
        snapshot = sp;
        snapshotFrom = trades.size();
        recompute();
    }

    void addTrade(Trade t) {
        trades.add(t);
        recompute();
    }

    /** Never adjusts in place: the caller rebuilds from all trades. */
    boolean update(Trade t) {
        return false;
    }

    void updateCommission(Trade t) {
        recompute();
    }

    double getAvgPrice() {
        return size == 0 || Double.isNaN(totalCost) ? Double.MAX_VALUE : totalCost / size;
    }

    double getTotalCost() { return totalCost; }

    double getOpeningCost() { return openingCost; }

    private void recompute() {
        double avg = position.getAvgCost(), m = ecData.getMultiplier();
        size = position.getOpeningPosition();
        openingCost = size == 0 ? 0 : avg == Double.MAX_VALUE ? Double.NaN : size * avg;
        totalCost = openingCost;
        int from = 0;
        if (snapshot != null && snapshot.avgCost() != Double.MAX_VALUE) {
            size = snapshot.total();
            totalCost = size * snapshot.avgCost();
            from = snapshotFrom;
        }
        for (Trade t : trades.subList(Math.min(from, trades.size()), trades.size())) {
            double q = t.getSize(), cost = q * t.getPrice() * m;
            CommissionInfo c = t.getCommission();
            if (size == 0 || Math.signum(q) == Math.signum(size)) {
                totalCost += cost + (c == null || c.getAmount() == Double.MAX_VALUE ? 0 : c.getAmount());
            } else if (Math.abs(q) <= Math.abs(size)) {
                totalCost *= (size + q) / size;
            } else {
                totalCost = (size + q) * t.getPrice() * m;
            }
            size += q;
        }
    }
}
