/*
 * Checks how CIMDataType handles equality and text for sized arrays and references, the mapping
 * from a Java value to its shared type constant, and the arguments its constructors and
 * getDataType reject.
 */
package javax.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;

import org.junit.Test;

/**
 * Data types (CIMDataType).
 */
public class CIMDataTypeTest {

    @Test
    public void describesArraysAndReferences() {
        // A bounded array compares equal only to a type of the same size, and it differs from both
        // the unbounded array and the scalar.
        CIMDataType bounded = new CIMDataType(CIMDataType.UINT8, 4);
        assertEquals("uint8[4]", bounded.toString());
        assertEquals(new CIMDataType(CIMDataType.UINT8, 4), bounded);
        assertEquals(new CIMDataType(CIMDataType.UINT8, 4).hashCode(), bounded.hashCode());
        assertFalse(bounded.equals(CIMDataType.UINT8_ARRAY_T));
        assertFalse(CIMDataType.UINT8_T.equals(CIMDataType.UINT8_ARRAY_T));

        // The class-name constructor gives a reference type. Equality also compares the referenced
        // class and whether the type is an array.
        CIMDataType reference = new CIMDataType("CIM_Foo");
        assertEquals(CIMDataType.REFERENCE, reference.getType());
        assertEquals("CIM_Foo REF", reference.toString());
        assertFalse(reference.equals(new CIMDataType("CIM_Bar")));
        CIMDataType references = new CIMDataType("CIM_Foo", 2);
        assertEquals("CIM_Foo REF[2]", references.toString());
        assertFalse(reference.equals(references));
    }

    @Test
    public void mapsEveryValueClass() {
        CIMClass cimClass = new CIMClass("CIM_Foo", null, null, null, null);
        // Pairs each Java value with its expected constant. The unsigned wrappers map to the uint
        // types, the boxed primitives to the signed and other types, CIMInstance to OBJECT and
        // CIMClass to CLASS.
        Object[][] cases = {
            { "s", CIMDataType.STRING_T }, { new UnsignedInteger8((short) 1), CIMDataType.UINT8_T },
            { (byte) 1, CIMDataType.SINT8_T }, { new UnsignedInteger16(1), CIMDataType.UINT16_T },
            { (short) 1, CIMDataType.SINT16_T }, { new UnsignedInteger32(1), CIMDataType.UINT32_T },
            { 1, CIMDataType.SINT32_T }, { new UnsignedInteger64(BigInteger.ONE), CIMDataType.UINT64_T },
            { 1L, CIMDataType.SINT64_T }, { true, CIMDataType.BOOLEAN_T }, { 1f, CIMDataType.REAL32_T },
            { 1d, CIMDataType.REAL64_T }, { 'c', CIMDataType.CHAR16_T },
            { new CIMDateTimeInterval(0L), CIMDataType.DATETIME_T }, { new String[0], CIMDataType.STRING_ARRAY_T },
            { new Boolean[0], CIMDataType.BOOLEAN_ARRAY_T }, { new Character[0], CIMDataType.CHAR16_ARRAY_T },
            { new UnsignedInteger8[0], CIMDataType.UINT8_ARRAY_T }, { new Byte[0], CIMDataType.SINT8_ARRAY_T },
            { new UnsignedInteger16[0], CIMDataType.UINT16_ARRAY_T }, { new Short[0], CIMDataType.SINT16_ARRAY_T },
            { new UnsignedInteger32[0], CIMDataType.UINT32_ARRAY_T }, { new Integer[0], CIMDataType.SINT32_ARRAY_T },
            { new UnsignedInteger64[0], CIMDataType.UINT64_ARRAY_T }, { new Long[0], CIMDataType.SINT64_ARRAY_T },
            { new Float[0], CIMDataType.REAL32_ARRAY_T }, { new Double[0], CIMDataType.REAL64_ARRAY_T },
            { new CIMDateTime[0], CIMDataType.DATETIME_ARRAY_T }, { cimClass.newInstance(), CIMDataType.OBJECT_T },
            { cimClass, CIMDataType.CLASS_T }, { new CIMInstance[0], CIMDataType.OBJECT_ARRAY_T },
            { new CIMClass[0], CIMDataType.CLASS_ARRAY_T },
        };
        for (Object[] c : cases) {
            // assertSame requires getDataType to return the shared constant itself, not an equal
            // new object.
            assertSame(c[1], CIMDataType.getDataType(c[0]));
        }
    }

    @Test
    public void refusesMistakes() {
        // A size of 0 is refused for UINT8. The REFERENCE code cannot be paired with just a size,
        // since it needs a class name. An empty class name and an unmapped value class are refused
        // too.
        assertThrows(IllegalArgumentException.class, () -> new CIMDataType(CIMDataType.UINT8, 0));
        assertThrows(IllegalArgumentException.class, () -> new CIMDataType(CIMDataType.REFERENCE, 1));
        assertThrows(IllegalArgumentException.class, () -> new CIMDataType(""));
        assertThrows(IllegalArgumentException.class, () -> CIMDataType.getDataType(new Object()));
    }
}
