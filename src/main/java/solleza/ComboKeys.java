package solleza;

import jsetting.chart.TwsGraphSettings;

/** Keys of combo legs: "LEG:conid:" before the combo's series key. */
public class ComboKeys {
	private static final String PREFIX = "LEG:";

	public static boolean isComboLegKey(String key) {
		return key != null && key.startsWith(PREFIX);
	}

	/** Series of a combo are named after it. */
	public static String getSeriesPrefix(TwsGraphSettings s) {
		return s.isCombo() ? "Combo " : "";
	}

	/** The series keys of a leg, one per series of the combo's data source. */
	public static String[] getLegKeys(String conId, TwsGraphSettings s) {
		return s.getDataSource().getSeriesKeys(s, PREFIX + conId + ":" + s.getKey());
	}

	/** The names under which a combo's shown legs are drawn. */
	public static String[] getComboKeys(TwsGraphSettings s) {
		String[] names = s.getDataSource().getSeriesNames(s, getSeriesPrefix(s) + "leg ");
		return new String[]{names[0], names[names.length > 1 ? 1 : 0] + " 2"};
	}
}
