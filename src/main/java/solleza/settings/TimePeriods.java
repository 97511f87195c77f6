/*
 * Fixed periods whose millis equal the length of their code: 2 mins is 2 × 60000 = 120000.
 */
package solleza.settings;

public class TimePeriods {
	public static final TimePeriod ONE_MINUTE = new TimePeriod("1 min", 60000L);
	public static final TimePeriod TWO_MINUTES = new TimePeriod("2 mins", 120000L);
	public static final TimePeriod THREE_MINUTES = new TimePeriod("3 mins", 180000L);
	public static final TimePeriod FIVE_MINUTES = new TimePeriod("5 mins", 300000L);
	public static final TimePeriod ONE_DAY = new TimePeriod("1 D", 86400000L);
}
