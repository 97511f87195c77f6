package twslaunch.jutils;

import java.util.TimeZone;

/** Time zone helpers. */
public class TimeZoneUtil {
    /** Zones with the same rules show the same times. */
    public static boolean isSameZone(TimeZone a, TimeZone b) {
        return a.hasSameRules(b);
    }
}
