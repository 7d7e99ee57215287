/*
 * Checks that each IllegalArgumentException thrown by the model classes carries readable text that
 * includes the offending input or the name of the faulty field.
 */
package javax.cim;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * Error messages (Messages with javax/cim/messages.properties).
 */
public class MessagesTest {

    /**
     * Fails unless the call throws IllegalArgumentException with a message that has no '!' and
     * contains every given string.
     */
    private static void assertMessage(ThrowingRunnable mistake, String... arguments) {
        String message = assertThrows(IllegalArgumentException.class, mistake).getMessage();
        assertFalse(message, message.contains("!"));
        for (String argument : arguments) {
            assertTrue(message, message.contains(argument));
        }
    }

    @Test
    public void errorsCarryReadableTextWithTheirArguments() {
        // Cases run from a zero array size, an unknown type name and a value of the wrong type to
        // a null name, a path without a class, parse errors, bad datetimes and an out-of-range
        // uint8.
        assertMessage(() -> new CIMDataType(CIMDataType.UINT8, 0), "size");
        assertMessage(() -> CIMDataType.getDataType(new StringBuilder("odd")), "odd");
        assertMessage(() -> new CIMProperty<Object>("Size", CIMDataType.UINT8_T, "big"), "big", "uint8", "Size");
        assertMessage(() -> new CIMProperty<Object>(null, null, null), "name");
        assertMessage(() -> new CIMInstance(new CIMObjectPath("http://h"), null), "class");
        assertMessage(() -> new CIMObjectPath("A.k=\"x"), "k=\"x");
        assertMessage(() -> new CIMObjectPath("A.k=1,"), "k=1,");
        assertMessage(() -> new CIMObjectPath("A.k=\"\\q\""), "\\q");
        assertMessage(() -> new CIMObjectPath("\"A.k=1\\\""), "backslash");
        // A datetime without its offset is quoted back in full in the message.
        assertMessage(() -> new CIMDateTimeAbsolute("20261217194642.000000"), "20261217194642.000000");
        assertMessage(() -> new CIMDateTimeAbsolute("2026121719**42.000000+000"), "minutes");
        assertMessage(() -> new CIMDateTimeAbsolute().compareTo(new CIMDateTimeInterval(0L)), "absolute");
        assertMessage(() -> new CIMDateTimeInterval(0, 24, 0, 0, 0), "24");
        assertMessage(() -> new CIMDateTimeInterval("00000000**0000.000000:000"), "hours");
        assertMessage(() -> new UnsignedInteger8((short) 256), "256");
    }
}
