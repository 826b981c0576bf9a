/*
 * Checks the date helpers against the strings the screens pass around. A full date is parsed once
 * and printed back through each formatter, the next-day helper crosses month, year and leap-year
 * ends, and a date with no year parses to null.
 */
package sakura.com.lanhotelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

import sakura.com.lanhotelapp.Utils.DateUtils;

/** The formats the screens parse and print: the calendar's broadcast, list rows, booking pages. */
public class DateUtilsTest {

    @Test
    public void calendarDatesRoundTripThroughTheScreensFormats() {
        // Parsed to midnight, so the minute format below ends in 00:00.
        Date checkIn = DateUtils.str2Date("2026年12月31日");
        assertEquals("2026-12-31", DateUtils.getDay(checkIn.getTime()));
        assertEquals("2026年12月31日", DateUtils.getDay2(checkIn.getTime()));
        assertEquals("12月31日", DateUtils.getonlyDay(checkIn.getTime()));
        assertEquals("2026-12-31 00:00", DateUtils.getMillon(checkIn.getTime()));
        assertEquals("12-31", DateUtils.date2Str(DateUtils.str2Date("2026年12月31日", "yyyy年MM月dd日"), "MM-dd"));
        // one night: what the home page shows as 共1晚
        long night = DateUtils.str2Date("2027年01月01日").getTime() - checkIn.getTime();
        // 86400000 ms is one day, so midnight 31 Dec to midnight 1 Jan gives a quotient of 1.
        assertEquals(1, night / 86400000);
    }

    @Test
    public void nextDayCrossesMonthAndYearEnds() {
        assertEquals("01月01日", DateUtils.tonextday("20261231"));
        // 2027 is not a leap year, so 28 Feb rolls to 1 Mar; 2028 is, so the next line rolls to 29
        // Feb.
        assertEquals("03月01日", DateUtils.tonextday("20270228"));
        assertEquals("02月29日", DateUtils.tonextday("20280228"));
    }

    @Test
    public void unparsableDateGivesNull() {
        // With no year in the string, the parse yields null rather than throwing.
        assertNull(DateUtils.str2Date("12月31日"));
    }
}
