package talrenex;

import java.util.ArrayList;
import java.util.List;

/** The position's size and cost after each change, with the time of the change. */
class PositionSnapshot {
    private final EcData ecData;
    private final List<double[]> history = new ArrayList<>();
    private double avgPrice;

    PositionSnapshot(double size, double totalCost, double avgPrice, double openingPosition, double openingCost, EcData ecData) {
        this.ecData = ecData;
        update(size, totalCost, avgPrice);
    }

    void update(double size, double totalCost, double anAvgPrice) {
        avgPrice = anAvgPrice;
        history.add(new double[] { System.currentTimeMillis(), size, totalCost });
    }

    /** Cost of holding the given position at the average price. */
    double getValueFor(double position) {
        return avgPrice == Double.MAX_VALUE ? Double.MAX_VALUE : position * avgPrice;
    }

    /** Per-unit price of the given position; unknown for a flat one. */
    double getPriceFor(double position) {
        return position == 0 || avgPrice == Double.MAX_VALUE ? Double.MAX_VALUE : avgPrice / ecData.getMultiplier();
    }

    double getValueAt(double time) {
        return at(time, 2);
    }

    double getAmountAt(double time) {
        return at(time, 1);
    }

    private double at(double time, int column) {
        double result = Double.MAX_VALUE;
        for (double[] h : history) {
            if (h[0] <= time) result = h[column];
        }
        return result;
    }
}
