package jclient;

/** The bond fields of a contract: its ratings (fields rating, ratingAlt, ratingAltAllowed). */
public class BondDetails {
	private final ContractDetails cd;

	BondDetails(ContractDetails cd) {
		this.cd = cd;
	}

	public BondDetails getRatings() {
		return this;
	}

	public String getRatingText() {
		return cd.field("rating");
	}

	public String getRatingTextAlt() {
		return cd.field("ratingAlt");
	}

	public boolean isAltAllowed() {
		return Boolean.parseBoolean(cd.field("ratingAltAllowed"));
	}
}
