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

    /** The factor that prices before the period's adjustments are multiplied by. */
    public double getFactor() { return getDouble("factor"); }
}
