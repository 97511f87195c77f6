/*
 * Reads five bond measures from a contract's fields. Each measure comes both as an object (a
 * number, text, or null when missing) and as a raw double.
 */
package jclient;

/** The analytics of a bond from its contract fields. */
public class BondAnalytics {
	private final ContractDetails cd;

	BondAnalytics(ContractDetails cd) {
		this.cd = cd;
	}

	private double raw(String key) {
		Object v = cd.fieldValue(key);
		// Anything but a number gives MAX_VALUE: a missing duration becomes null and a text one a
		// String, and both give MAX_VALUE.
		return v instanceof Double ? (Double) v : Double.MAX_VALUE;
	}

	public Object getDuration() { return cd.fieldValue("duration"); }
	public double getDurationRaw() { return raw("duration"); }
	public Object getConvexity() { return cd.fieldValue("convexity"); }
	public double getConvexityRaw() { return raw("convexity"); }
	public Object getValueOfBps() { return cd.fieldValue("valueOfBps"); }
	public double getValueOfBpsRaw() { return raw("valueOfBps"); }
	public Object getHedgeRatio() { return cd.fieldValue("hedgeRatio"); }
	public double getHedgeRatioRaw() { return raw("hedgeRatio"); }
	public Object getOas() { return cd.fieldValue("oas"); }
	public double getOasRaw() { return raw("oas"); }
}
