package feature.timezone;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import jclient.ContractDetails;

/** The known time zones of contracts; an unknown one is asked of the zone lookup, whose answer comes later. */
public class TimeZoneRegistry {
	private final Map<ContractDetails, ContractZoneInfo> known = new ConcurrentHashMap<>();
	private final ZoneServer server = new ZoneServer();

	/** The contract's zone info, null while not known. */
	public ContractZoneInfo getInfo(ContractDetails cd) {
		return known.get(cd);
	}

	/** The answer reaches the callback later on the event thread. */
	public void requestInfo(ContractDetails cd, Consumer<ContractZoneInfo> callback) {
		SwingUtilities.invokeLater(() -> {
			ContractZoneInfo info = new ContractZoneInfo(server.request(cd.getExchange()));
			known.put(cd, info);
			callback.accept(info);
		});
	}
}
