/*
 * Checks that CIMQualifier equality ignores name case, flavor and the propagated flag but compares
 * the value. CIMQualifierType takes its name from an object path and counts the scope and flavor
 * bitmasks in equality. The shared helper that filters qualifiers can drop propagated ones.
 */
package javax.cim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Qualifiers and qualifier types (CIMQualifier, CIMQualifierType, CIMFlavor, CIMScope).
 */
public class CIMQualifierTest {

    @Test
    public void qualifiersAndTypesCarryFlavorAndScope() {
        // Flavor bits are combined with |, and the trailing true marks the qualifier as
        // propagated.
        CIMQualifier<String> inherited = new CIMQualifier<String>("Description", CIMDataType.STRING_T, "d",
            CIMFlavor.TRANSLATE | CIMFlavor.RESTRICTED, true);
        CIMQualifier<String> local = new CIMQualifier<String>("description", CIMDataType.STRING_T, "d", 0);
        assertEquals(local, inherited);
        assertEquals(local.hashCode(), inherited.hashCode());
        assertFalse(inherited.equals(new CIMQualifier<String>("Description", CIMDataType.STRING_T, "e", 0)));

        // Scopes combine as a bitmask, and a different scope or flavor makes the qualifier types
        // unequal.
        int scope = CIMScope.PROPERTY | CIMScope.METHOD;
        CIMQualifierType<String> type = new CIMQualifierType<String>(new CIMObjectPath("Description"),
            CIMDataType.STRING_T, "d", scope, CIMFlavor.TRANSLATE);
        assertEquals("Description", type.getName());
        assertEquals(type, new CIMQualifierType<String>(new CIMObjectPath("Description"), CIMDataType.STRING_T, "d",
            scope, CIMFlavor.TRANSLATE));
        assertEquals(type.hashCode(), new CIMQualifierType<String>(new CIMObjectPath("Description"),
            CIMDataType.STRING_T, "d", scope, CIMFlavor.TRANSLATE).hashCode());
        assertFalse(type.equals(new CIMQualifierType<String>(new CIMObjectPath("Description"), CIMDataType.STRING_T,
            "d", CIMScope.ANY, CIMFlavor.TRANSLATE)));
        assertFalse(type.equals(new CIMQualifierType<String>(new CIMObjectPath("Description"), CIMDataType.STRING_T,
            "d", scope, CIMFlavor.RESTRICTED)));

    }

    @Test
    public void filtersOutPropagatedQualifiersWhereAsked() {
        CIMQualifier<?> local = new CIMQualifier<String>("Description", CIMDataType.STRING_T, "d", 0);
        CIMQualifier<?> propagated = new CIMQualifier<Boolean>("Key", CIMDataType.BOOLEAN_T, true, 0, true);
        CIMQualifier<?>[] both = { propagated, local };
        // Only the propagated qualifier is removed when filtering is on. With it off the same
        // array comes back, and a null array gives an empty one.
        assertArrayEquals(new CIMQualifier<?>[] { local }, SharedMethods.getFilteredQualifiers(true, both));
        assertSame(both, SharedMethods.getFilteredQualifiers(false, both));
        assertEquals(0, SharedMethods.getFilteredQualifiers(true, null).length);
    }
}
