package twslaunch.trader.common;

/** Marks the data model of a chart or Time & Sales window. */
public interface HistoricalDataManager {
}
