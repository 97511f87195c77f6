/*
 * Cadjust reply that wraps the server's properties; it is built only through fromProperties and
 * adds no accessors.
 */
package feature.mt.shared.history;

import java.util.Properties;

import feature.mt.shared.RequestResult;

public class CadjustResult extends RequestResult {
    private CadjustResult(Properties values) {
        super(values);
    }

    public static CadjustResult fromProperties(Properties values) {
        return new CadjustResult(values);
    }
}
