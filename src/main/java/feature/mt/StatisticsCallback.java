/*
 * Receiver of a statistics reply: either a result or an error text.
 */
package feature.mt;

import feature.mt.shared.StatisticsResult;

public interface StatisticsCallback extends ResponseSource {
    void onResult(StatisticsResult result);
}
