// Stands in for the contract time-zone lookup: answers an exchange's zone from data/exchange-zones.txt.
package feature.timezone;

import jclient.DataFile;

public class ZoneServer {
	/** The zone id of the exchange, null when it is not listed. */
	public String request(String exchange) {
		return DataFile.value("exchange-zones.txt", exchange);
	}
}
