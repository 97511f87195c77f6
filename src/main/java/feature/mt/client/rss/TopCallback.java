/*
 * Receiver of a top reply: either a TopResult or an error text.
 */
package feature.mt.client.rss;

import feature.mt.ResponseSource;
import feature.mt.shared.reuters.TopResult;

public interface TopCallback extends ResponseSource {
    void onResult(TopResult result);
}
