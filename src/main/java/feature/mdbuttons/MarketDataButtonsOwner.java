package feature.mdbuttons;

/** A window that shows market-data subscription buttons. */
public interface MarketDataButtonsOwner {
}
