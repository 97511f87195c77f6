/*
 * Checks how SessionSchedule parses its semicolon-separated KEY=value records and how it formats
 * times. The default time zone and locale are pinned to New York and US for the whole class and
 * restored afterwards, so the formatted strings are predictable.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jclient.CompanyCalendarData.TimeType;
import jutils.TimeUtil;
import trader.common.tag.MenuTags;

class SessionScheduleTest {
	private static final TimeZone ZONE = TimeZone.getDefault();
	private static final Locale LOCALE = Locale.getDefault();

	@BeforeAll
	static void newYork() {
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		Locale.setDefault(Locale.US);
	}

	@AfterAll
	static void restore() {
		TimeZone.setDefault(ZONE);
		Locale.setDefault(LOCALE);
	}

	/**
	 * Parses a "yyyyMMdd-HH:mm" text in the given zone into epoch milliseconds.
	 */
	static long at(String text, String zone) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd-HH:mm");
		f.setTimeZone(TimeZone.getTimeZone(zone));
		return f.parse(text).getTime();
	}

	@Test
	void parseRules() throws Exception {
		// The record with no "=" and the unreadable ND time are both tolerated, and parsing goes
		// on with the following records.
		SessionSchedule s = SessionSchedule.parse("TZ=PST;ND=x;BAD;NE=20100503-AM~16:00;PV=20100414-11:45");
		// An unreadable time becomes Long.MAX_VALUE, and its formatted form is null.
		assertEquals(Long.MAX_VALUE, s.getNdTime());
		assertNull(s.formatNdDateTime(), "an unreadable time is shown as nothing");
		assertEquals(MenuTags.NE_CODE.text(), s.getSessionCode(), "the record after ND names the session");
		// The NE time of type AM is read in the default New York zone. The HH-type PV time is read
		// in the schedule's own TZ, PST.
		assertEquals(at("20100503-16:00", "America/New_York"), s.getNeTime());
		assertEquals(TimeType.AM, s.getNeType());
		assertEquals(at("20100414-11:45", "PST"), s.getPvTime());
		assertEquals(TimeType.HH, s.getPvType());
		// There is no NA record, so its formatted date is null.
		assertNull(s.formatNaDate());
	}

	@Test
	void formatsTodayAndZone() throws Exception {
		String today = new SimpleDateFormat("yyyyMMdd").format(new TimeUtil().getTime());
		long morning = at(today + "-09:30", "America/New_York");
		// A time on the current day is shown with the today tag and 12-hour time, with no zone
		// suffix when the zone is the default one.
		assertEquals(MenuTags.TODAY.text() + " 09:30 AM", SessionSchedule.formatDateTime(morning, "America/New_York", TimeType.HH));
		// A different zone adds its short display name; style 0 is TimeZone.SHORT.
		assertTrue(SessionSchedule.formatDateTime(morning, "PST", TimeType.HH).endsWith(" " + TimeZone.getTimeZone("PST").getDisplayName(false, 0)));
		// formatDate gives a leading space and an unpadded hour. Midnight gives an empty string.
		assertEquals(" 9:30 AM", SessionSchedule.formatDate(morning, TimeType.HH));
		assertEquals("", SessionSchedule.formatDate(at(today + "-00:00", "America/New_York"), TimeType.HH));
		// An AM-type time shows the date followed by "AM" instead of a clock time.
		assertEquals("04/22/2010 AM", SessionSchedule.formatDate(at("20100422-16:00", "America/New_York"), TimeType.AM));
	}
}
