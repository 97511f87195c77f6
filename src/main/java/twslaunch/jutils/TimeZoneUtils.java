/*
 * Looks up a TimeZone by its ID; an unknown ID yields GMT.
 */
package twslaunch.jutils;

import java.util.TimeZone;

public class TimeZoneUtils {
	public static TimeZone toTimeZone(String id) {
		return TimeZone.getTimeZone(id);
	}
}
