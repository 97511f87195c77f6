// Stands in for the contract time-zone lookup: answers an exchange's zone from data/exchange-zones.txt.
package feature.timezone;

import java.io.InputStream;
import java.util.Properties;

public class ZoneServer {
	private final Properties zones = new Properties();

	public ZoneServer() {
		try (InputStream in = getClass().getResourceAsStream("/data/exchange-zones.txt")) {
			zones.load(in);
		} catch (Exception e) {
			throw new IllegalStateException("cannot read exchange-zones.txt", e);
		}
	}

	/** The zone id of the exchange, null when it is not listed. */
	public String request(String exchange) {
		return zones.getProperty(exchange);
	}
}
