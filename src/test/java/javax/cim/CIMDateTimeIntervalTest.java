/*
 * Checks CIMDateTimeInterval, which holds days, hours, minutes, seconds and microseconds and is
 * written as 8 day digits, 6 time digits, a dot, 6 microsecond digits and the fixed suffix :000.
 * The tests build intervals from that text, from a count of milliseconds and from the five fields,
 * with -1 marking a wildcard field. They also show that wildcards run only downward from a
 * concrete field, and that out-of-range or misplaced fields are refused with
 * IllegalArgumentException.
 */
package javax.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Datetime intervals (CIMDateTimeInterval).
 */
public class CIMDateTimeIntervalTest {

    @Test
    public void parsesBuildsAndConverts() {
        CIMDateTimeInterval parsed = new CIMDateTimeInterval("\"00000001010101.001000:000\"");
        assertEquals(1, parsed.getDays());
        assertEquals(1, parsed.getHours());
        assertEquals(1, parsed.getMinutes());
        assertEquals(1, parsed.getSeconds());
        assertEquals(1000, parsed.getMicroseconds());
        // 1 day (86400000 ms) plus 1 hour (3600000) plus 1 minute (60000) plus 1 second (1000)
        // plus 1000 microseconds (1 ms) gives 90061001.
        assertEquals(90061001L, parsed.getTotalMilliseconds());
        assertEquals(parsed, new CIMDateTimeInterval(90061001L));
        assertEquals("00000001010101.001000:000", new CIMDateTimeInterval(1, 1, 1, 1, 1000).toString());
        assertTrue(parsed.compareTo(new CIMDateTimeInterval("00000002000000.000000:000")) < 0);
    }

    @Test
    public void handlesWildcards() {
        // With days concrete and every lower field -1, toString writes asterisks for hours through
        // microseconds.
        CIMDateTimeInterval built = new CIMDateTimeInterval(1, -1, -1, -1, -1);
        assertEquals("00000001******.******:000", built.toString());
        assertEquals(new CIMDateTimeInterval("00000001******.******:000"), built);
        // Wildcard fields are left out of the comparison, so any time within day 1 compares as 0.
        assertEquals(0, built.compareTo(new CIMDateTimeInterval("00000001123456.000000:000")));
        assertTrue(built.compareTo(new CIMDateTimeInterval("00000002000000.000000:000")) < 0);
        assertEquals(-1, new CIMDateTimeInterval("0000000112****.******:000").getMinutes());
        // Known leading microsecond digits are padded with zeros: 12**** gives 120000.
        assertEquals(120000, new CIMDateTimeInterval("00000000000000.12****:000").getMicroseconds());
    }

    @Test
    public void refusesMistakes() {
        // Valid ranges are hours up to 23, minutes and seconds up to 59 and microseconds up to
        // 999999, and -1 is the only negative value allowed. A wildcard may not sit above a
        // concrete field.
        int[][] mistakes = {
            { 0, 24, 0, 0, 0 }, { 0, 0, 0, 0, 1000000 }, { 0, 0, 0, 60, 0 }, { 0, 0, 60, 0, 0 }, { -2, 0, 0, 0, 0 },
            // a wildcard above a concrete field, in each field
            { 0, 0, 0, -1, 0 }, { 0, 0, -1, 0, -1 }, { 0, -1, 0, -1, -1 }, { -1, 0, -1, -1, -1 },
        };
        for (int[] f : mistakes) {
            assertThrows(IllegalArgumentException.class, () -> new CIMDateTimeInterval(f[0], f[1], f[2], f[3], f[4]));
        }
        // A negative millisecond count is refused.
        assertThrows(IllegalArgumentException.class, () -> new CIMDateTimeInterval(-1000L));
        assertThrows(IllegalArgumentException.class, () -> new CIMDateTimeInterval("00000000**0000.000000:000"));
        assertThrows(IllegalArgumentException.class, () -> new CIMDateTimeInterval("0000000000*000.000000:000"));
        // This text has only 13 leading digits, and the next one has '-' where the dot belongs.
        assertThrows(IllegalArgumentException.class, () -> new CIMDateTimeInterval("0000000000000.000000:000"));
        assertThrows(IllegalArgumentException.class, () -> new CIMDateTimeInterval("00000000000000-000000:000"));
        assertThrows(IllegalArgumentException.class, () -> new CIMDateTimeInterval((String) null));
        assertThrows(IllegalArgumentException.class,
            () -> new CIMDateTimeInterval(0L).compareTo(new CIMDateTimeAbsolute()));
    }
}
