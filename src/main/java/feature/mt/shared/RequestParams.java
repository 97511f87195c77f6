package feature.mt.shared;

import java.util.Properties;

/** The values of one request, keyed as the server reads them. */
public class RequestParams {
    private final Properties values = new Properties();

    protected RequestParams(String symbol) {
        put("symbol", symbol);
    }

    protected void put(String key, Object value) {
        values.setProperty(key, String.valueOf(value));
    }

    /** A fresh copy on each call, since the sender adds "cmd" and "ip" to the object it gets. */
    public Properties toProperties() {
        return (Properties) values.clone();
    }
}
