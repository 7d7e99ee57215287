/*
 * Checks the unsigned integer wrappers for 8, 16, 32 and 64 bits in two independent tests: one
 * builds each type at its largest value and checks conversion, text form, equality, hashing and
 * ordering, the other expects out-of-range, negative or null input to be refused.
 */
package javax.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Unsigned integers (UnsignedInteger8/16/32/64 on UnsignedInteger).
 */
public class UnsignedIntegerTest {

    @Test
    public void wrapsValuesAtTheirBounds() {
        UnsignedInteger8 u8 = new UnsignedInteger8("255");
        assertEquals(255, u8.intValue());
        assertEquals("255", u8.toString());
        assertEquals(new UnsignedInteger8((short) 255), u8);
        assertEquals(new UnsignedInteger8((short) 255).hashCode(), u8.hashCode());
        assertTrue(new UnsignedInteger8((short) 1).compareTo(u8) < 0);
        // Equal numeric value is not enough: the test expects values of different widths never to
        // be equal.
        assertFalse(new UnsignedInteger8((short) 5).equals(new UnsignedInteger16(5)));

        assertEquals(0, new UnsignedInteger16("65535").compareTo(new UnsignedInteger16(65535)));
        assertEquals(4294967295L, new UnsignedInteger32("4294967295").longValue());
        // 4294967295 is past the int range, so the long constructor is used, and the test expects
        // the ordering to stay unsigned.
        assertTrue(new UnsignedInteger32(7).compareTo(new UnsignedInteger32(4294967295L)) < 0);

        // A zero leading byte followed by eight all-ones bytes is expected to give MAX_VALUE,
        // while the lone -1 byte tested below is refused.
        UnsignedInteger64 max = new UnsignedInteger64(new byte[] { 0, -1, -1, -1, -1, -1, -1, -1, -1 });
        assertEquals(UnsignedInteger64.MAX_VALUE, max.bigIntegerValue());
        assertEquals("18446744073709551615", max.toString());
        assertEquals(new UnsignedInteger64("18446744073709551615"), max);
        assertTrue(new UnsignedInteger64("5").compareTo(max) < 0);
        // A delta of 0 demands an exact match, and since 2^64-1 has no exact double, the nearest
        // double, 2^64, is expected.
        assertEquals(1.8446744073709552E19, max.doubleValue(), 0);
    }

    @Test
    public void refusesValuesOutOfRange() {
        NumberFormatException e = assertThrows(NumberFormatException.class, () -> new UnsignedInteger8((short) 256));
        assertTrue(e.getMessage().contains("256"));
        assertThrows(NumberFormatException.class, () -> new UnsignedInteger8("-1"));
        assertThrows(NumberFormatException.class, () -> new UnsignedInteger8((String) null));
        // NumberFormatException extends IllegalArgumentException, so this check passes whichever
        // of the two is thrown.
        assertThrows(IllegalArgumentException.class, () -> new UnsignedInteger16((String) null));
        assertThrows(NumberFormatException.class, () -> new UnsignedInteger16(65536));
        assertThrows(NumberFormatException.class, () -> new UnsignedInteger32("4294967296"));
        assertThrows(NumberFormatException.class, () -> new UnsignedInteger64(new byte[] { -1 }));
        assertThrows(NumberFormatException.class, () -> new UnsignedInteger64("18446744073709551616"));
        assertThrows(IllegalArgumentException.class, () -> new UnsignedInteger32(5).compareTo(null));
    }
}
