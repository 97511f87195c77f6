package jattrib.attribs;

/** The order ratio of a combo: how many combos one order unit stands for. */
public class RatioFactor {
	public static final String ATTRIBUTE = "ratio";

	public static boolean isValid(double ratio) {
		return ratio > 0 && ratio < Integer.MAX_VALUE;
	}
}
