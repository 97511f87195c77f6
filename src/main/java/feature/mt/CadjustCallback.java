/*
 * Receiver of a cadjust reply: either a result or an error text.
 */
package feature.mt;

import feature.mt.shared.history.CadjustResult;

public interface CadjustCallback extends ResponseSource {
    void onResult(CadjustResult result);
}
