/*
 * Checks how CIMDateTimeAbsolute reads, writes, builds and compares absolute datetimes in the
 * fixed form of 14 date and time digits, a dot, 6 microsecond digits and a signed 3-digit offset
 * in minutes. The tests cover quoted input, building from a Calendar or the current time, and
 * wildcards that replace digits from the right and read back as -1. They also show that comparison
 * ignores wildcard fields, and that malformed text, null input and comparison with an interval all
 * raise IllegalArgumentException.
 */
package javax.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Absolute datetimes (CIMDateTimeAbsolute).
 */
public class CIMDateTimeAbsoluteTest {

    @Test
    public void parsesAndComparesAcrossOffsets() {
        // Surrounding double quotes are accepted and dropped, so toString gives the bare form
        // back.
        CIMDateTimeAbsolute d = new CIMDateTimeAbsolute("\"20261217194642.123456+060\"");
        assertEquals(2026, d.getYear());
        assertEquals(12, d.getMonth());
        assertEquals(17, d.getDay());
        assertEquals(19, d.getHour());
        assertEquals(46, d.getMinute());
        assertEquals(42, d.getSecond());
        assertEquals(123456, d.getMicrosecond());
        assertEquals(60, d.getUTCOffset());
        assertEquals("20261217194642.123456+060", d.toString());

        // Offsets are normalised before comparing: 19:46 at +060 is 18:46 UTC, so the two compare
        // as 0 and are equal.
        CIMDateTimeAbsolute utc = new CIMDateTimeAbsolute("20261217184642.123456+000");
        assertEquals(0, d.compareTo(utc));
        assertEquals(d, utc);
        // Likewise 13:46 at -300 is 13:46 plus 5 hours, which is 18:46 UTC.
        CIMDateTimeAbsolute west = new CIMDateTimeAbsolute("20261217134642.123456-300");
        assertEquals(-300, west.getUTCOffset());
        assertEquals(0, west.compareTo(utc));
        // A difference of one microsecond is enough, and compareTo returns exactly 1 or -1 rather
        // than any positive or negative number.
        assertEquals(1, d.compareTo(new CIMDateTimeAbsolute("20261217184642.123455+000")));
        assertEquals(-1, d.compareTo(new CIMDateTimeAbsolute("20261217184642.123457+000")));
        assertEquals(-1, d.compareTo(new CIMDateTimeAbsolute("20261217184643.000000+000")));
    }

    @Test
    public void buildsFromACalendarOrNow() {
        // A fixed zone of GMT-05:00 gives an offset of -300, and clear() keeps fields that are not
        // set at zero.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT-05:00"));
        cal.clear();
        cal.set(2000, Calendar.FEBRUARY, 29, 23, 5, 9);
        // 7 milliseconds become 7000 microseconds, written as .007000.
        cal.set(Calendar.MILLISECOND, 7);
        CIMDateTimeAbsolute d = new CIMDateTimeAbsolute(cal);
        assertEquals("20000229230509.007000-300", d.getDateTimeString());
        assertEquals(2000, d.getYear());
        assertEquals(2, d.getMonth());
        assertEquals(29, d.getDay());
        assertEquals(23, d.getHour());
        assertEquals(5, d.getMinute());
        assertEquals(9, d.getSecond());
        assertEquals(7000, d.getMicrosecond());
        // The no-argument constructor takes the current time, which is later than the 2000 leap
        // day.
        assertTrue(new CIMDateTimeAbsolute().compareTo(d) > 0);

        // In July New York is on daylight time, so the offset comes out as -240 rather than -300;
        // the offset in force at that instant is used, not the zone's raw offset.
        Calendar summer = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        summer.clear();
        summer.set(2026, Calendar.JULY, 1, 12, 0, 0);
        assertEquals("20260701120000.000000-240", new CIMDateTimeAbsolute(summer).getDateTimeString());
    }

    @Test
    public void acceptsWildcardsFromTheRight() {
        CIMDateTimeAbsolute minutes = new CIMDateTimeAbsolute("2026121719****.******+000");
        assertEquals(19, minutes.getHour());
        // A field made only of asterisks reads back as -1, and toString keeps the asterisks.
        assertEquals(-1, minutes.getMinute());
        assertEquals(-1, minutes.getSecond());
        assertEquals("2026121719****.******+000", minutes.toString());

        CIMDateTimeAbsolute micros = new CIMDateTimeAbsolute("20261217194642.******+060");
        assertEquals(42, micros.getSecond());
        assertEquals(-1, micros.getMicrosecond());

        CIMDateTimeAbsolute partial = new CIMDateTimeAbsolute("20261217194642.1234**+000");
        assertEquals(42, partial.getSecond());
        // Known leading microsecond digits are padded with zeros, so 1234** gives 123400.
        assertEquals(123400, partial.getMicrosecond());
        CIMDateTimeAbsolute all = new CIMDateTimeAbsolute("**************.******+000");
        assertEquals(-1, all.getYear());
        assertEquals(-1, all.getMonth());
        assertEquals(-1, all.getDay());
        assertEquals(-1, all.getHour());
    }

    @Test
    public void comparesLeavingOutWildcardFields() {
        // Minutes and below are wildcards here, so any time within hour 19 compares as 0, hour 18
        // makes this value greater, and hour 20 makes it smaller.
        CIMDateTimeAbsolute hour = new CIMDateTimeAbsolute("2026121719****.******+000");
        assertEquals(0, hour.compareTo(new CIMDateTimeAbsolute("20261217193000.500000+000")));
        assertEquals(1, hour.compareTo(new CIMDateTimeAbsolute("20261217183000.000000+000")));
        assertEquals(-1, hour.compareTo(new CIMDateTimeAbsolute("20261217203000.000000+000")));
        CIMDateTimeAbsolute concrete = new CIMDateTimeAbsolute("20261217194642.500000+000");
        // Leaving out wildcard fields works from either side of the comparison.
        assertEquals(0, concrete.compareTo(new CIMDateTimeAbsolute("20261217194642.******+000")));
        assertEquals(0, new CIMDateTimeAbsolute("20261217194642.******+000").compareTo(concrete));
        assertEquals(0, new CIMDateTimeAbsolute("20261217******.******+000").compareTo(concrete));
        assertEquals(0, new CIMDateTimeAbsolute("202612********.******+000").compareTo(concrete));
        // Only year and month are known here, and December 2026 is later than any day in November
        // 2026.
        assertEquals(1, new CIMDateTimeAbsolute("202612********.******+000")
            .compareTo(new CIMDateTimeAbsolute("20261115194642.500000+000")));
        // A partial microsecond pattern of 5***** matches .500000, while 4***** is less than it.
        assertEquals(0, new CIMDateTimeAbsolute("20261217194642.5*****+000").compareTo(concrete));
        assertEquals(-1, new CIMDateTimeAbsolute("20261217194642.4*****+000").compareTo(concrete));
    }

    @Test
    public void refusesMistakes() {
        // Asterisks may only run from the right end of the date and time digits, so a wildcard
        // followed by a digit is refused in every field.
        String[] mistakes = {
            "20261317194642.000000+000", // month 13
            "2026121719464.000000+0000", // wrong length
            "202612171946**.000000+000", // a wildcard before a digit, in each field
            "2026121719**42.******+000",
            "20261217**46**.******+000",
            "202612**19****.******+000",
            "2026**17******.******+000",
            "****12********.******+000",
            "20261217194642.1*3456+000", // a wildcard inside the microseconds
            "20261217194642.000000+0*0", // a wildcard offset
        };
        for (String mistake : mistakes) {
            assertThrows(mistake, IllegalArgumentException.class, () -> new CIMDateTimeAbsolute(mistake));
        }
        assertThrows(IllegalArgumentException.class, () -> new CIMDateTimeAbsolute((String) null));
        assertThrows(IllegalArgumentException.class, () -> new CIMDateTimeAbsolute((Calendar) null));
        // An absolute datetime cannot be compared with an interval.
        assertThrows(IllegalArgumentException.class,
            () -> new CIMDateTimeAbsolute().compareTo(new CIMDateTimeInterval(0L)));
    }
}
