/*
 * Receiver of model events, called in turn by FundamentalsModel.fire.
 */
package feature.company.fundamentals.logic;

public interface EventObserver {
    void onEvent(ModelEvent event);
}
