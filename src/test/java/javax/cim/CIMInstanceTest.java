/*
 * Checks CIMInstance, which pairs an object path with an array of properties. Property lookups,
 * filtering and deriving match names case-insensitively, and deriving returns new instances.
 * Equality, hashCode and ordering follow the object path alone. A path without a class name, or a
 * null path, is refused.
 */
package javax.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Instances (CIMInstance).
 */
public class CIMInstanceTest {

    /**
     * The path names class CIM_Foo with key Name="a", and NAME carries the key flag through its
     * fourth constructor argument.
     */
    private static final CIMObjectPath PATH = new CIMObjectPath("root/cimv2:CIM_Foo.Name=\"a\"");
    private static final CIMProperty<?> NAME = new CIMProperty<String>("Name", CIMDataType.STRING_T, "a", true);
    private static final CIMProperty<?> SIZE =
        new CIMProperty<UnsignedInteger32>("Size", CIMDataType.UINT32_T, new UnsignedInteger32(5));

    @Test
    public void looksUpFiltersAndDerives() {
        // A null entry in the property array is tolerated, and lookups by name ignore case.
        CIMInstance foo = new CIMInstance(PATH, new CIMProperty<?>[] { NAME, null, SIZE });
        assertEquals(new UnsignedInteger32(5), foo.getPropertyValue("SIZE"));
        assertNull(foo.getProperty("Missing"));
        assertEquals("a", foo.getKeys()[0].getValue());

        // Unknown names are dropped, and a name repeated in another case still yields the property
        // only once. A null filter returns the very same array.
        CIMProperty<?>[] filtered = foo.filterProperties(new String[] { "Size", "SIZE", "Missing" }).getProperties();
        assertEquals(1, filtered.length);
        assertSame(SIZE, filtered[0]);
        assertSame(foo.getProperties(), foo.filterProperties(null).getProperties());

        // The replacement matches Name case-insensitively and keeps its position, so Size stays at
        // index 1. An empty replacement array returns the same instance.
        CIMInstance keyed = foo.deriveInstance(new CIMProperty<?>[] {
            new CIMProperty<String>("NAME", CIMDataType.STRING_T, "b", true) });
        assertEquals(2, keyed.getPropertyCount());
        assertEquals("b", keyed.getPropertyValue("Name"));
        assertSame(SIZE, keyed.getProperty(1));
        assertSame(foo, foo.deriveInstance(new CIMProperty<?>[0]));

        CIMObjectPath other = new CIMObjectPath("root/cimv2:CIM_Foo.Name=\"z\"");
        // Deriving with a new path shares the existing property array.
        CIMInstance moved = foo.deriveInstance(other);
        assertSame(other, moved.getObjectPath());
        assertSame(foo.getProperties(), moved.getProperties());
    }

    @Test
    public void equalsAndOrdersByPath() {
        CIMInstance foo = new CIMInstance(PATH, new CIMProperty<?>[] { NAME });
        // Properties take no part in equality: an instance with null properties equals one with
        // properties when the paths match, and CIM_Foo orders before CIM_Goo.
        CIMInstance same = new CIMInstance(new CIMObjectPath("root/cimv2:CIM_Foo.Name=\"a\""), null);
        assertEquals(foo, same);
        assertEquals(foo.hashCode(), same.hashCode());
        assertEquals(0, foo.compareTo(same));
        assertTrue(foo.compareTo(new CIMInstance(new CIMObjectPath("root/cimv2:CIM_Goo.Name=\"a\""), null)) < 0);
        assertFalse(foo.equals(new CIMInstance(new CIMObjectPath("root/cimv2:CIM_Foo.Name=\"b\""), null)));
    }

    @Test
    public void refusesAPathWithoutAClass() {
        // This path has a host but no class name.
        assertThrows(IllegalArgumentException.class, () -> new CIMInstance(new CIMObjectPath("http://h/root"), null));
        assertThrows(IllegalArgumentException.class, () -> new CIMInstance(null, null));
    }
}
