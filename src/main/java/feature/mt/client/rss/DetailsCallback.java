/*
 * Receiver of a details reply; HistoryQueryFacade implements it for each symbol.
 */
package feature.mt.client.rss;

import feature.mt.ResponseSource;
import feature.mt.shared.reuters.DetailsResult;

public interface DetailsCallback extends ResponseSource {
    void onResult(DetailsResult result);
}
