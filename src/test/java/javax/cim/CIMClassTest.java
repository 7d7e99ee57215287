/*
 * Checks how CIMClass is built and queried: lookups by name and index, association and key
 * detection, newInstance, equality and hashCode, and filterProperties. The shared fixtures mix
 * local members with members whose last constructor flag is true. filterProperties(true, ...)
 * drops the flagged ones. INHERITED, whose flag is true, is attached to the class, to NAME and to
 * GO, so each filter mode can be seen removing it.
 */
package javax.cim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Classes (CIMClass).
 */
public class CIMClassTest {

    /**
     * Having this qualifier on the class makes isAssociation return true.
     */
    private static final CIMQualifier<?> ASSOCIATION =
        new CIMQualifier<Boolean>("Association", CIMDataType.BOOLEAN_T, true, 0);
    private static final CIMQualifier<?> KEY = new CIMQualifier<Boolean>("Key", CIMDataType.BOOLEAN_T, true, 0);
    /**
     * The trailing true argument marks this qualifier as one that filterProperties(true, ...)
     * removes.
     */
    private static final CIMQualifier<?> INHERITED =
        new CIMQualifier<String>("Description", CIMDataType.STRING_T, "d", 0, true);

    /**
     * Its default "n" is copied into newInstance. Its KEY qualifier makes the class keyed and puts
     * it in getKeys.
     */
    private static final CIMClassProperty<?> NAME = new CIMClassProperty<String>("Name", CIMDataType.STRING_T, "n",
        new CIMQualifier<?>[] { KEY, INHERITED }, true, false);
    /**
     * Its last flag is true, so filtering to local members drops it.
     */
    private static final CIMClassProperty<?> CAPTION = new CIMClassProperty<String>("Caption", CIMDataType.STRING_T,
        null, null, false, true);
    private static final CIMMethod<?> GO = new CIMMethod<Object>("Go", CIMDataType.UINT32_T,
        new CIMQualifier<?>[] { INHERITED }, null, false);
    /**
     * Its last flag is true, so GO is the only method left after local filtering.
     */
    private static final CIMMethod<?> STOP = new CIMMethod<Object>("Stop", CIMDataType.UINT32_T, null, null, true);

    private static CIMClass build(CIMClassProperty<?>[] properties, CIMMethod<?>[] methods) {
        return new CIMClass("CIM_Foo", "CIM_Base", new CIMQualifier<?>[] { ASSOCIATION, INHERITED }, properties,
            methods);
    }

    @Test
    public void buildsAndQueriesAClass() {
        // Name lookups ignore case, as "NAME" and "stop" show. Index lookups follow constructor
        // order.
        CIMClass foo = build(new CIMClassProperty<?>[] { NAME, CAPTION }, new CIMMethod<?>[] { GO, STOP });
        assertTrue(foo.isAssociation());
        assertTrue(foo.isKeyed());
        assertSame(NAME, foo.getProperty("NAME"));
        assertSame(CAPTION, foo.getProperty(1));
        assertSame(STOP, foo.getMethod("stop"));
        assertSame(GO, foo.getMethod(0));
        assertArrayEquals(new CIMClassProperty<?>[] { NAME }, foo.getKeys());
        assertTrue(foo.hasQualifierValue("association", true));

        // The instance takes the class name, the default values and the key flag. Its properties
        // are plain CIMProperty objects, not class properties.
        CIMInstance instance = foo.newInstance();
        assertEquals("CIM_Foo", instance.getClassName());
        assertEquals("n", instance.getPropertyValue("Name"));
        assertTrue(instance.getProperty("Name").isKey());
        assertFalse(instance.getProperty("Caption") instanceof CIMClassProperty);

        // Equality and hashCode ignore the order of qualifiers, properties and methods, and the
        // case of the superclass name.
        CIMClass reordered = new CIMClass("CIM_Foo", "CIM_Base", new CIMQualifier<?>[] { INHERITED, ASSOCIATION },
            new CIMClassProperty<?>[] { CAPTION, NAME }, new CIMMethod<?>[] { STOP, GO });
        assertEquals(foo, reordered);
        assertEquals(reordered, foo);
        CIMClass lowerCaseBase = new CIMClass("CIM_Foo", "cim_base", new CIMQualifier<?>[] { INHERITED, ASSOCIATION },
            new CIMClassProperty<?>[] { NAME, CAPTION }, new CIMMethod<?>[] { GO, STOP });
        assertEquals(foo, lowerCaseBase);
        assertEquals(foo.hashCode(), lowerCaseBase.hashCode());
        assertEquals(foo.hashCode(), reordered.hashCode());
        // Each of these differs from foo in one thing: a missing property, another superclass, the
        // two flags given directly, or a missing method.
        assertFalse(foo.equals(build(new CIMClassProperty<?>[] { NAME }, new CIMMethod<?>[] { GO, STOP })));
        assertFalse(foo.equals(new CIMClass("CIM_Foo", "CIM_Other", foo.getQualifiers(), foo.getProperties(),
            foo.getMethods())));
        // The association flag here is false, so this class is not equal to foo, whose Association
        // qualifier makes it an association.
        assertFalse(foo.equals(new CIMClass(foo.getObjectPath(), "CIM_Base", foo.getQualifiers(),
            foo.getProperties(), foo.getMethods(), false, true)));
        assertFalse(foo.equals(build(new CIMClassProperty<?>[] { NAME, CAPTION }, new CIMMethod<?>[] { GO })));
    }

    @Test
    public void detectsAssociationAndKeys() {
        // A Key qualifier with the value false does not make its property a key.
        CIMQualifier<?> notKey = new CIMQualifier<Boolean>("Key", CIMDataType.BOOLEAN_T, false, 0);
        CIMClassProperty<?> id = new CIMClassProperty<String>("Id", CIMDataType.STRING_T, null,
            new CIMQualifier<?>[] { notKey }, false, false);
        // The class-level KEY qualifier does not make the class keyed, because only property keys
        // count.
        CIMClass plain = new CIMClass("CIM_Foo", null, new CIMQualifier<?>[] { KEY },
            new CIMClassProperty<?>[] { id, CAPTION }, null);
        assertFalse(plain.isAssociation());
        assertFalse(plain.isKeyed());
        assertEquals(0, plain.getKeys().length);

        // The class name is taken from the path after the namespace. The two flags set association
        // and keyed status without any qualifiers, and null arrays give zero counts.
        CIMClass fromPath = new CIMClass(new CIMObjectPath("root:CIM_Link"), null, null, null, null, true, true);
        assertEquals("CIM_Link", fromPath.getName());
        assertTrue(fromPath.isAssociation());
        assertTrue(fromPath.isKeyed());
        assertEquals(0, fromPath.getPropertyCount() + fromPath.getMethodCount() + fromPath.getQualifierCount());
        // A null object path is rejected.
        assertThrows(IllegalArgumentException.class, () -> new CIMClass(null, null, null, null, null, false, false));
    }

    @Test
    public void filtersProperties() {
        CIMClass foo = build(new CIMClassProperty<?>[] { NAME, CAPTION }, new CIMMethod<?>[] { GO, STOP });
        // With no local filtering and all qualifiers kept, the same object comes back.
        assertSame(foo, foo.filterProperties(false, true));

        CIMClass local = foo.filterProperties(true, true);
        assertArrayEquals(new CIMQualifier<?>[] { ASSOCIATION }, local.getQualifiers());
        assertEquals(1, local.getPropertyCount());
        assertEquals(1, local.getProperty("Name").getQualifierCount());
        assertArrayEquals(new CIMMethod<?>[] { GO }, local.getMethods());

        CIMClass bare = foo.filterProperties(false, false);
        assertEquals(2, bare.getPropertyCount());
        assertEquals(2, bare.getMethodCount());
        // Removing qualifiers strips them from both the class and its properties, yet the class
        // still counts as an association and as keyed.
        assertEquals(0, bare.getQualifierCount() + bare.getProperty("Name").getQualifierCount());
        assertTrue(bare.isAssociation());
        assertTrue(bare.isKeyed());

        CIMClass localBare = foo.filterProperties(true, false);
        assertEquals(1, localBare.getPropertyCount());
        assertEquals(0, localBare.getProperty("Name").getQualifierCount());
        // Null property and method arrays still filter to an empty class.
        assertEquals(0, build(null, null).filterProperties(true, true).getPropertyCount());
    }
}
