/*
 * Calendar in the default zone with a today check and a formatter for timestamps.
 */
package jutils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** A calendar in the default zone, now or at a given time. */
@SuppressWarnings("serial")
public class TimeUtil extends GregorianCalendar {
    public TimeUtil() {}

    public TimeUtil(long millis) { setTimeInMillis(millis); }

    public boolean isToday() {
        Calendar now = new GregorianCalendar(getTimeZone());
        // Compares both year and day of year with now in this calendar's zone, so the same day in
        // another year is not today.
        return get(YEAR) == now.get(YEAR) && get(DAY_OF_YEAR) == now.get(DAY_OF_YEAR);
    }

    public static long currentTime() { return System.currentTimeMillis(); }

    /**
     * Uses the default zone: eight date digits, a space, then hours, minutes and seconds.
     */
    public static String format(long millis) { return new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date(millis)); }
}
