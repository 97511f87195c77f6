/*
 * Logs an area message only when that area's logger allows the given level.
 */
package jutils;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Debug logging per chart area, through one logger per area ("chart.AREA"). */
public class DebugLog {
    private static Logger logger(ChartLogWriter.DebugArea area) { return Logger.getLogger("chart." + area); }

    public static Level getLevel(ChartLogWriter.DebugArea area) {
        Level l = logger(area).getLevel();
        // A null level means the logger inherits its parent's, yet INFO is reported here.
        return l != null ? l : Level.INFO;
    }

    public static void log(ChartLogWriter.DebugArea area, Level level, Object source, Object[] parts) {
        Logger log = logger(area);
        // The message is the source's simple class name followed by the parts in bracketed array
        // form; a null source throws.
        if (log.isLoggable(level)) log.log(level, source.getClass().getSimpleName() + " " + Arrays.toString(parts));
    }
}
