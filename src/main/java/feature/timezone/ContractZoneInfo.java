package feature.timezone;

/** A contract's time zone as the zone lookup answered it; unresolved when the lookup knew none. */
public class ContractZoneInfo {
	private final String zoneId;

	public ContractZoneInfo(String zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isUnresolved() {
		return zoneId == null;
	}

	public String getZoneId() {
		return zoneId;
	}
}
