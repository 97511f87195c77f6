/*
 * Parses a semicolon-separated text of KEY=value records into epoch-millisecond times, zones and
 * TimeTypes for seven events, and formats them as display text. Only parse writes the fields. A TZ
 * record sets the zone for the records after it, and an ND record makes the next event record
 * choose the session name and code. The static format methods share the SimpleDateFormat fields:
 * formatDateTime points the long-date and time formats at the event's zone, and formatDate resets
 * them to the default zone. DEFAULT_SCHEDULE is parsed from SCHEDULE_TEXT when the class loads.
 */
package jclient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import jclient.CompanyCalendarData.TimeType;
import jutils.AppUtil;
import jutils.TimeUtil;
import trader.common.tag.MenuTags;
import twslaunch.jutils.TimeZoneUtil;

public class SessionSchedule {
  /**
   * Each event record is KEY=yyyyMMdd-HH:mm, read in the TZ zone, or KEY=yyyyMMdd-TYPE~HH:mm,
   * where TYPE names a TimeType and the time after ~ is read in New York time.
   */
  public static final String SCHEDULE_TEXT = "TZ=PST;" +
      "PE=20100503-DM~16:00;" +
      "NE=20100503-AM~16:00;" +
      "NV=20100422~16:00;" +
      "ND=20100503-AM~16:00;" +
      "PV=20100414-11:45;" +
      "NA=20100414~16:00;" +
      "PA=20100414-11:45;";
  /**
   * Assigned during class initialization, before the SimpleDateFormat fields below, so parse and
   * its helpers may use only constants and their own local formatters.
   */
  public static final SessionSchedule DEFAULT_SCHEDULE = SessionSchedule.parse(SCHEDULE_TEXT);
  /**
   * Matches TIME_FORMAT's text for midnight; formatDateTime leaves out a clock time equal to it.
   */
  private static final String MIDNIGHT_LABEL = "12:00 AM";
  /**
   * These formatters are static and used by every call; the long-date and time formats have their
   * zone changed on each format call.
   */
  private static final SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("MM/dd");
  private static final SimpleDateFormat LONG_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy");
  private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm aaa");
  private static final SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("hh aaa");
  /**
   * Used until a TZ record appears, and always for a time written after ~.
   */
  private static final String NEW_YORK_ZONE = "America/New_York";
  private static final String DATE_TIME_PATTERN = "yyyyMMdd-HH:mm";

  /**
   * Both stay null unless an ND record is followed by another event record.
   */
  private String sessionName;
  private String sessionCode;

  /**
   * For each event, time is 0 and type is null until its record is parsed, and time is
   * Long.MAX_VALUE if its text could not be read. Zone is the TZ in force at that record.
   */
  private long ndTime;
  private String ndZone;
  private TimeType ndType;

  private long neTime;
  private String neZone;
  private TimeType neType;

  private long naTime;
  private String naZone;
  private TimeType naType;

  private long nvTime;
  private String nvZone;
  private TimeType nvType;

  private long peTime;
  private String peZone;
  private TimeType peType;

  private long paTime;
  private String paZone;
  private TimeType paType;

  private long pvTime;
  private String pvZone;
  private TimeType pvType;

  public SessionSchedule() {
    // Empty constructor
  }

  public String getSessionName() {
    return sessionName;
  }

  public String getSessionCode() {
    return sessionCode;
  }

  public long getNdTime() {
    return ndTime;
  }

  public TimeType getNdType() {
    return ndType;
  }

  public long getNeTime() {
    return neTime;
  }

  public TimeType getNeType() {
    return neType;
  }

  public long getNaTime() {
    return naTime;
  }

  public TimeType getNaType() {
    return naType;
  }

  public long getNvTime() {
    return nvTime;
  }

  public TimeType getNvType() {
    return nvType;
  }

  public long getPeTime() {
    return peTime;
  }

  public TimeType getPeType() {
    return peType;
  }

  public long getPaTime() {
    return paTime;
  }

  public TimeType getPaType() {
    return paType;
  }

  public long getPvTime() {
    return pvTime;
  }

  public TimeType getPvType() {
    return pvType;
  }

  /**
   * Each format method returns null for an event whose record was never parsed, because its type
   * is still null, and for one whose time could not be parsed.
   */
  public String formatNdDateTime() {
    return formatDateTime(ndTime, ndZone, ndType);
  }

  public String formatNdDate() {
    return formatDate(ndTime, ndType);
  }

  public String formatNeDateTime() {
    return formatDateTime(neTime, neZone, neType);
  }

  public String formatNeDate() {
    return formatDate(neTime, neType);
  }

  public String formatNaDateTime() {
    return formatDateTime(naTime, naZone, naType);
  }

  public String formatNaDate() {
    return formatDate(naTime, naType);
  }

  public String formatNvDateTime() {
    return formatDateTime(nvTime, nvZone, nvType);
  }

  public String formatNvDate() {
    return formatDate(nvTime, nvType);
  }

  public String formatPeDateTime() {
    return formatDateTime(peTime, peZone, peType);
  }

  public String formatPeDate() {
    return formatDate(peTime, peType);
  }

  public String formatPaDateTime() {
    return formatDateTime(paTime, paZone, paType);
  }

  public String formatPaDate() {
    return formatDate(paTime, paType);
  }

  public String formatPvDateTime() {
    return formatDateTime(pvTime, pvZone, pvType);
  }

  public String formatPvDate() {
    return formatDate(pvTime, pvType);
  }

  private static String getNeLabel() {
    return MenuTags.NE_LABEL.text() + "/" + MenuTags.NE_LABEL_ALT.text();
  }

  private static String getNaLabel() {
    return MenuTags.NA_LABEL.text();
  }

  private static String getNvLabel() {
    return MenuTags.NV_LABEL.text();
  }

  private static String getNaCode() {
    return MenuTags.NA_CODE.text();
  }

  private static String getNvCode() {
    return MenuTags.NV_CODE.text();
  }

  private static String getNeCode() {
    return MenuTags.NE_CODE.text();
  }

  public static SessionSchedule parse(String text) {
    SessionSchedule schedule = new SessionSchedule();
    // Null or empty text returns the new schedule unchanged, with every type null and every time
    // 0.
    if (text != null && text.length() != 0){
      // String.split drops trailing empty strings, so the final ';' adds no empty record.
      String[] records = text.split(";");
      String zone = NEW_YORK_ZONE;
      // set by an ND record; the next event record then supplies the session name and code
      boolean labelPending = false;

      for (String record : records) {
        // A record with nothing after '=' throws from nextToken. The catch logs the whole text and
        // goes on to the next record, keeping every field already set.
        try {
          StringTokenizer tokenizer = new StringTokenizer(record, "=");
          String key = tokenizer.nextToken();
          String value = tokenizer.nextToken();
          // Unknown keys are skipped silently, and a repeated key overwrites the earlier event.
          if ("TZ".equals(key)) {
            zone = value;
          } else if ("ND".equals(key)) {
            schedule.ndTime = parseMillis(value, zone);
            schedule.ndZone = zone;
            schedule.ndType = parseTimeType(value);
            // In SCHEDULE_TEXT, ND is followed by PV, so the session name and code come from the
            // NV labels.
            labelPending = true;
          } else if ("NE".equals(key)) {
            schedule.neTime = parseMillis(value, zone);
            schedule.neZone = zone;
            schedule.neType = parseTimeType(value);
            if (labelPending) {
              // NE and PE both map to the NE labels, NA and PA to NA, and NV and PV to NV.
              schedule.sessionName = getNeLabel();
              schedule.sessionCode = getNeCode();
              labelPending = false;
            }
          } else if ("NA".equals(key)) {
            schedule.naTime = parseMillis(value, zone);
            schedule.naZone = zone;
            schedule.naType = parseTimeType(value);
            if (labelPending) {
              schedule.sessionName = getNaLabel();
              schedule.sessionCode = getNaCode();
              labelPending = false;
            }
          } else if ("NV".equals(key)) {
            schedule.nvTime = parseMillis(value, zone);
            schedule.nvZone = zone;
            schedule.nvType = parseTimeType(value);
            if (labelPending) {
              schedule.sessionName = getNvLabel();
              schedule.sessionCode = getNvCode();
              labelPending = false;
            }
          } else if ("PE".equals(key)) {
            schedule.peTime = parseMillis(value, zone);
            schedule.peZone = zone;
            schedule.peType = parseTimeType(value);
            if (labelPending) {
              schedule.sessionName = getNeLabel();
              schedule.sessionCode = getNeCode();
              labelPending = false;
            }
          } else if ("PA".equals(key)) {
            schedule.paTime = parseMillis(value, zone);
            schedule.paZone = zone;
            schedule.paType = parseTimeType(value);
            if (labelPending) {
              schedule.sessionName = getNaLabel();
              schedule.sessionCode = getNaCode();
              labelPending = false;
            }
          } else if ("PV".equals(key)) {
            schedule.pvTime = parseMillis(value, zone);
            schedule.pvZone = zone;
            schedule.pvType = parseTimeType(value);
            if (labelPending) {
              schedule.sessionName = getNvLabel();
              schedule.sessionCode = getNvCode();
              labelPending = false;
            }
          }
        } catch (Exception e) {
          AppUtil.logError("Invalid record format=" + text);
        }
      }

      return schedule;
    } else {
      return schedule;
    }
  }

  private static TimeType parseTimeType(String value) {
    // HH, the type shown as a clock time, stays unless the date part carries a recognised suffix.
    TimeType type = TimeType.HH;
    String datePart = (new StringTokenizer(value, "~")).nextToken();
    StringTokenizer tokenizer = new StringTokenizer(datePart, "-");
    tokenizer.nextToken();
    // For "yyyyMMdd-AM~16:00" the text before ~ is "yyyyMMdd-AM", and its second token "AM" gives
    // TimeType.AM. For "yyyyMMdd-11:45" the second token "11:45" matches no name, so the type is
    // HH.
    if (tokenizer.hasMoreTokens()) {
      String typeName = tokenizer.nextToken();
      if (TimeType.BM.name().equals(typeName)) {
        type = TimeType.BM;
      } else if (TimeType.DM.name().equals(typeName)) {
        type = TimeType.DM;
      } else if (TimeType.AM.name().equals(typeName)) {
        type = TimeType.AM;
      }
    }

    return type;
  }

  private static long parseMillis(String value, String zone) {
    // Returned when anything below fails; the format methods give null for it.
    long millis = Long.MAX_VALUE;

    try {
      StringTokenizer tokenizer = new StringTokenizer(value, "~");
      String dateTime = tokenizer.nextToken();
      // With a ~, only the date before '-' is kept and joined to the time after ~.
      // "yyyyMMdd-AM~16:00" is read as "yyyyMMdd-16:00" in New York time, whatever the passed zone
      // is.
      if (tokenizer.hasMoreTokens()) {
        String time = tokenizer.nextToken();
        dateTime = extractDatePart(dateTime) + "-" + time;
        zone = NEW_YORK_ZONE;
      }

      // A new formatter on each call keeps this zone off the shared fields and works while the
      // class is still initializing.
      SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN);
      format.setTimeZone(TimeZone.getTimeZone(zone));
      millis = format.parse(dateTime).getTime();
    } catch (Exception e) {
      AppUtil.logError("Invalid datetime format=" + value);
    }

    return millis;
  }

  /**
   * Returns the text before the first '-', or the whole value if it has none. A value of only
   * dashes logs and returns "", and the later parse then fails with Long.MAX_VALUE.
   */
  private static String extractDatePart(String value) {
    String datePart = "";

    try {
      datePart = (new StringTokenizer(value, "-")).nextToken();
    } catch (Exception e) {
      AppUtil.logError("Invalid date format=" + value);
    }

    return datePart;
  }

  /**
   * Gives "today" text in place of the date, and appends the zone name only when the zone differs
   * from the default. Null type, or the Long.MAX_VALUE of an unreadable time, gives null.
   */
  public static String formatDateTime(long time, String zone, TimeType type) {
    boolean altFlow = AppContext.altFlow;
    String result = null;
    if (type != null && time != Long.MAX_VALUE) {
      TimeZone timeZone = TimeZone.getTimeZone(zone);
      LONG_DATE_FORMAT.setTimeZone(timeZone);
      TIME_FORMAT.setTimeZone(timeZone);
      TimeUtil value = new TimeUtil(time);
      String dateText = value.isToday() ? MenuTags.TODAY.text(): LONG_DATE_FORMAT.format(value.getTime());
      String timeText;
      if (!altFlow) {
        // HH shows the clock time in the event's zone; any other type shows its displayText
        // instead.
        if (type == TimeType.HH) {
          timeText = TIME_FORMAT.format(value.getTime());
        } else {
          timeText = type.displayText();
        }
      } else {
        timeText = type.displayText();
      }

      String timeLabel = MIDNIGHT_LABEL;
      if (!altFlow) {
        // A clock time of exactly "12:00 AM" is dropped, leaving only the date; any other follows
        // a space.
        timeLabel = MIDNIGHT_LABEL.equals(timeText) ? "" : " " + timeText;
      }
      // Example: an HH time at 4 PM in America/New_York, on another day and under a different
      // default zone, gives "MM/dd/yyyy 04:00 PM EST". The short name is the standard-time one
      // because the daylight argument is false.
      result = dateText + timeLabel + (!TimeZoneUtil.isSameZone(timeZone, TimeZone.getDefault()) ? " " + timeZone.getDisplayName(false, TimeZone.SHORT) : "");
    }

    return result;
  }

  /**
   * Shows no date for today, MM/dd when its year is this year, and MM/dd/yyyy otherwise. Null type
   * or the Long.MAX_VALUE of an unreadable time gives null.
   */
  public static String formatDate(long time, TimeType type) {
    boolean altFlow = AppContext.altFlow;
    String result = null;
    if (type != null && time != Long.MAX_VALUE) {
      // formatDateTime leaves its zone on the shared formatters; dates here are in the default zone.
      LONG_DATE_FORMAT.setTimeZone(TimeZone.getDefault());
      TIME_FORMAT.setTimeZone(TimeZone.getDefault());
      TimeUtil now = new TimeUtil();
      TimeUtil value = new TimeUtil(time);
      boolean today = value.isToday();
      String dateText;
      if (!altFlow) {
        if (today){
          dateText = "";
        } else {
          // A time later this year gives "MM/dd", and one in another year gives "MM/dd/yyyy".
          int year = value.get(Calendar.YEAR);
          if (year == now.get(Calendar.YEAR)) {
            dateText = SHORT_DATE_FORMAT.format(value.getTime());
          } else {
            dateText = LONG_DATE_FORMAT.format(value.getTime());
          }
        }
      } else {
        int todayFlag = today ? 1 : 0;
        if (todayFlag == now.get(Calendar.YEAR)) {
          dateText = SHORT_DATE_FORMAT.format(value.getTime());
        } else {
          dateText = LONG_DATE_FORMAT.format(value.getTime());
        }
      }

      String timeText;
      if (!altFlow) {
        if (type == TimeType.HH) {
          // Nonzero minutes are kept. Otherwise the hour-only format is used, so "04:00 PM"
          // comes out as "04 PM".
          if (value.get(Calendar.MINUTE) > 0) {
            timeText = TIME_FORMAT.format(value.getTime());
          } else {
            timeText = HOUR_FORMAT.format(value.getTime());
          }
        } else {
          // Any type other than HH shows its short display text in place of a clock time.
          timeText = type.displayShortText();
        }
      } else {
        timeText = type.displayShortText();
      }

      // drop a leading zero from the hour
      if (!altFlow) {
        // "09:30 AM" becomes "9:30 AM". Midnight's "12 AM" has no leading zero and is kept whole.
        if (timeText != null && timeText.length() > 0 && timeText.charAt(0) == '0') {
          timeText = timeText.substring(1);
        }
      } else if (timeText.length() == 48) {
        timeText = timeText.substring(1);
      }

      String timeLabel = MIDNIGHT_LABEL;
      if (!altFlow) {
        // HOUR_FORMAT gives "12 AM" for midnight, and it is dropped. Any other time follows a
        // space, so 9:30 today gives " 9:30 AM" with a leading space, and midnight today gives "".
        timeLabel = "12 AM".equals(timeText) ? "" : " " + timeText;
      }
      result = dateText + timeLabel;
    }

    return result;
  }
}
