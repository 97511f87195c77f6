/*
 * Callback with no arguments, told only that the trades changed.
 */
package talrenex;

public interface TradesListener {
    void onTradesChanged();
}
