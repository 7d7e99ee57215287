/*
 * Checks that CIMProperty accepts only values matching its declared CIMDataType and how it defines
 * equality, and that CIMClassProperty handles its qualifiers. Equality ignores name case and the
 * key flag but compares type and value, with arrays compared element by element. Class properties
 * match qualifiers without regard to order and treat the last constructor argument as part of
 * equality. Filtering qualifiers leaves the key flag untouched.
 */
package javax.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Properties (CIMProperty, CIMClassProperty).
 */
public class CIMPropertyTest {

    private static final UnsignedInteger8 FIVE = new UnsignedInteger8((short) 5);

    @Test
    public void checksValuesAgainstTheirType() {
        // The trailing true sets the key flag, yet equality and hashCode ignore it and the case of
        // the name, and compare values by content.
        CIMProperty<UnsignedInteger8> size = new CIMProperty<UnsignedInteger8>("Size", CIMDataType.UINT8_T, FIVE, true);
        assertTrue(size.isKey());
        CIMProperty<UnsignedInteger8> notKey = new CIMProperty<UnsignedInteger8>("SIZE", CIMDataType.UINT8_T, FIVE);
        assertEquals(size, notKey);
        assertEquals(size.hashCode(), notKey.hashCode());
        assertEquals(size, new CIMProperty<UnsignedInteger8>("SIZE", CIMDataType.UINT8_T, new UnsignedInteger8((short) 5)));
        // A null value differs from a set value, and the same number under sint16 differs from
        // uint8.
        assertFalse(size.equals(new CIMProperty<UnsignedInteger8>("Size", CIMDataType.UINT8_T, null)));
        assertFalse(size.equals(new CIMProperty<Short>("Size", CIMDataType.SINT16_T, (short) 5)));
        assertEquals(new CIMProperty<Object>("Size", CIMDataType.UINT8_T, null),
            new CIMProperty<Object>("Size", CIMDataType.UINT8_T, null));

        // A type of string array of fixed size 2 accepts two elements, while three are refused.
        CIMDataType two = new CIMDataType(CIMDataType.STRING, 2);
        assertEquals(new CIMProperty<String[]>("Names", two, new String[] { "a", "b" }),
            new CIMProperty<String[]>("Names", two, new String[] { "a", "b" }));
        assertFalse(new CIMProperty<String[]>("Names", two, new String[] { "a", "b" })
            .equals(new CIMProperty<String[]>("Names", two, new String[] { "a" })));
        // A reference type accepts a CIMObjectPath, and INVALID_T or a null type accepts any
        // value.
        new CIMProperty<CIMObjectPath>("Ref", new CIMDataType("CIM_Foo"), new CIMObjectPath("CIM_Foo"));
        new CIMProperty<String>("Any", CIMDataType.INVALID_T, "anything");
        new CIMProperty<String>("Untyped", null, "anything");
        // With names equal, the property typed sint16 sorts before the one typed string.
        assertTrue(new CIMProperty<Object>("A", CIMDataType.SINT16_T, null)
            .compareTo(new CIMProperty<Object>("A", CIMDataType.STRING_T, null)) < 0);
    }

    @Test
    public void refusesValuesOfAnotherType() {
        // A String for uint8, Integer elements for a uint8 array and a String for a reference are
        // all refused.
        assertThrows(IllegalArgumentException.class,
            () -> new CIMProperty<Object>("Size", CIMDataType.UINT8_T, "5"));
        assertThrows(IllegalArgumentException.class,
            () -> new CIMProperty<Object>("Sizes", CIMDataType.UINT8_ARRAY_T, new Integer[] { 5 }));
        assertThrows(IllegalArgumentException.class,
            () -> new CIMProperty<Object>("Names", new CIMDataType(CIMDataType.STRING, 2), new String[] { "a", "b", "c" }));
        assertThrows(IllegalArgumentException.class,
            () -> new CIMProperty<Object>("Ref", new CIMDataType("CIM_Foo"), "CIM_Foo"));
        // Messages for embedded object and class types name which of the two was expected.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
            () -> new CIMProperty<Object>("Embedded", CIMDataType.OBJECT_T, "text"));
        assertTrue(e.getMessage().contains("Object"));
        e = assertThrows(IllegalArgumentException.class,
            () -> new CIMProperty<Object>("Embedded", CIMDataType.CLASS_T, "text"));
        assertTrue(e.getMessage().contains("Class"));
    }

    @Test
    public void classPropertiesLookUpAndFilterQualifiers() {
        // Key is marked propagated by its fifth argument, and Description is local.
        CIMQualifier<Boolean> key = new CIMQualifier<Boolean>("Key", CIMDataType.BOOLEAN_T, true, 0, true);
        CIMQualifier<String> description = new CIMQualifier<String>("Description", CIMDataType.STRING_T, "d", 0);
        CIMClassProperty<String> name = new CIMClassProperty<String>("Name", CIMDataType.STRING_T, null,
            new CIMQualifier<?>[] { key, description }, true, false);
        // Qualifier lookup ignores case, a missing qualifier never has a value, and index lookup
        // follows the given order.
        assertTrue(name.hasQualifier("KEY"));
        assertTrue(name.hasQualifierValue("key", true));
        assertFalse(name.hasQualifierValue("Missing", null));
        assertEquals("d", name.getQualifierValue("description"));
        assertEquals(description, name.getQualifier(1));

        // Qualifier order is ignored, but a missing qualifier makes the properties unequal.
        CIMClassProperty<String> reordered = new CIMClassProperty<String>("Name", CIMDataType.STRING_T, null,
            new CIMQualifier<?>[] { description, key }, true, false);
        assertEquals(name, reordered);
        assertEquals(name.hashCode(), reordered.hashCode());
        assertFalse(name.equals(new CIMClassProperty<String>("Name", CIMDataType.STRING_T, null,
            new CIMQualifier<?>[] { key }, true, false)));

        // The last constructor argument takes part in equality, in both directions.
        CIMClassProperty<String> propagated = new CIMClassProperty<String>("Name", CIMDataType.STRING_T, null,
            new CIMQualifier<?>[] { key, description }, true, true);
        assertFalse(name.equals(propagated));
        assertFalse(propagated.equals(name));

        assertEquals(name, name.filter(true));
        assertEquals(0, name.filter(false).getQualifierCount());
        // Local-only filtering drops the propagated Key qualifier, but isKey stays true because
        // the key flag is a separate constructor argument.
        CIMClassProperty<String> local = name.filter(true, true);
        assertEquals(1, local.getQualifierCount());
        assertFalse(local.hasQualifier("Key"));
        assertTrue(local.isKey());
    }
}
