package feature.mt.shared;

import java.util.Properties;

/** The values of one reply as the server sent them. */
public class RequestResult {
    private final Properties values;

    protected RequestResult(Properties values) {
        this.values = values;
    }

    protected String get(String key) {
        return values.getProperty(key);
    }

    protected double getDouble(String key) {
        return Double.parseDouble(get(key));
    }
}
