package feature.mt.shared.reuters;

import java.util.Properties;

import feature.mt.shared.RequestResult;

public class DetailsResult extends RequestResult {
    private DetailsResult(Properties values) {
        super(values);
    }

    public static DetailsResult fromProperties(Properties values) {
        return new DetailsResult(values);
    }

    public String getSecType() { return get("secType"); }

    /** Server text: characters past ASCII come as "&#xHH;" escapes of their UTF-8 bytes. */
    public String getDescription() { return get("description"); }
}
