/*
 * Checks CIMObjectPath parsing and output for full, host-only, namespace-only, local and
 * bare-class forms, including IPv6 hosts, quoted and escaped key values, and unquoted values,
 * which are written back quoted. Equality looks at host and namespace without case but ignores
 * scheme and port. equalsModelPath compares only the class name and the keys, and compareTo also
 * takes the port into account. Malformed text is refused with IllegalArgumentException.
 */
package javax.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Object paths (CIMObjectPath).
 */
public class CIMObjectPathTest {

    /**
     * In the path text, a comma inside quotes stays in the value and an escaped backslash and \n
     * decode. The Java escaping hides this: Id's value becomes x, a backslash, y and a newline.
     */
    private static final String TEXT = "https://myhost:5989/root/cimv2:CIM_Disk.Name=\"a,b\",Id=\"x\\\\y\\n\"";

    @Test
    public void parsesAndWritesAFullPath() {
        // The port is kept as a string, the parsed namespace keeps its leading slash, key lookup
        // ignores case, and toString rebuilds the exact input.
        CIMObjectPath path = new CIMObjectPath(TEXT);
        assertEquals("https", path.getScheme());
        assertEquals("myhost", path.getHost());
        assertEquals("5989", path.getPort());
        assertEquals("/root/cimv2", path.getNamespace());
        assertEquals("CIM_Disk", path.getObjectName());
        assertEquals("a,b", path.getKeyValue("NAME"));
        assertEquals("x\\y\n", path.getKey("id").getValue());
        assertEquals(TEXT, path.toString());

        // The order of keys does not matter for equals, hashCode or compareTo.
        CIMObjectPath reordered = new CIMObjectPath("https://myhost:5989/root/cimv2:CIM_Disk.Id=\"x\\\\y\\n\",Name=\"a,b\"");
        assertEquals(path, reordered);
        assertEquals(path.hashCode(), reordered.hashCode());
        assertEquals(0, path.compareTo(reordered));

        // The constructor normalises the namespace, turning backslashes into slashes, collapsing
        // doubled slashes and trimming the ends, so \root//cimv2/ becomes root/cimv2. toString
        // still writes a leading slash.
        CIMObjectPath built = new CIMObjectPath("https", "myhost", "5989", "\\root//cimv2/", "CIM_Disk",
            path.getKeys());
        assertEquals("root/cimv2", built.getNamespace());
        assertEquals(TEXT, built.toString());
        assertTrue(built.equalsModelPath(path));
        // Scheme and port may be null and host case is ignored, so this path still equals the
        // built one.
        assertEquals(built, new CIMObjectPath(null, "MYHOST", null, "root/cimv2", "CIM_Disk", path.getKeys()));
    }

    @Test
    public void parsesEachForm() {
        // An IPv6 host keeps its brackets, the port is read after the closing bracket, and a
        // missing port is null.
        CIMObjectPath ipv6 = new CIMObjectPath("http://[fe80::1]:5988/root:CIM_Foo.K=\"1\"");
        assertEquals("[fe80::1]", ipv6.getHost());
        assertEquals("5988", ipv6.getPort());
        assertEquals("http://[fe80::1]:5988/root:CIM_Foo.K=\"1\"", ipv6.toString());
        assertNull(new CIMObjectPath("http://[::1]/root:CIM_Foo").getPort());

        // An escaped quote inside a value decodes to a plain quote and is escaped again on output.
        CIMObjectPath escapedQuote = new CIMObjectPath("http://h:5988/root/cimv2:CIM_Foo.Name=\"a\\\"b\"");
        assertEquals("a\"b", escapedQuote.getKeyValue("Name"));
        assertEquals("http://h:5988/root/cimv2:CIM_Foo.Name=\"a\\\"b\"", escapedQuote.toString());

        // Slashes inside a quoted key value do not split the namespace or the class.
        CIMObjectPath slashesInValue = new CIMObjectPath("/root/cimv2:CIM_Foo.Url=\"http://x/y\"");
        assertEquals("CIM_Foo", slashesInValue.getObjectName());
        assertEquals("http://x/y", slashesInValue.getKeyValue("Url"));
        assertEquals("/root/cimv2:CIM_Foo.Url=\"http://x/y\"", slashesInValue.toString());

        CIMObjectPath hostOnly = new CIMObjectPath("http://myhost");
        assertEquals("http", hostOnly.getScheme());
        assertEquals("myhost", hostOnly.getHost());
        assertNull(hostOnly.getObjectName());

        CIMObjectPath namespaceOnly = new CIMObjectPath("http://myhost:5988/root/cimv2");
        assertEquals("http", namespaceOnly.getScheme());
        assertEquals("myhost", namespaceOnly.getHost());
        assertEquals("5988", namespaceOnly.getPort());
        assertEquals("root/cimv2", namespaceOnly.getNamespace());
        assertNull(namespaceOnly.getObjectName());

        // Without a scheme the host is the empty string, a dot inside the namespace is kept, and
        // the unquoted value 1 is written back quoted, with a leading slash added.
        CIMObjectPath local = new CIMObjectPath("root/.x:CIM_Foo.K=1");
        assertEquals("", local.getHost());
        assertEquals("root/.x", local.getNamespace());
        assertEquals("CIM_Foo", local.getObjectName());
        assertEquals("/root/.x:CIM_Foo.K=\"1\"", local.toString());

        // After a second //, the text that follows is read as the host, and in the next case it
        // leaves an empty namespace before the class.
        CIMObjectPath hostInNamespace = new CIMObjectPath("http://a//b/ns:CIM_Foo");
        assertEquals("b", hostInNamespace.getHost());
        assertEquals("ns", hostInNamespace.getNamespace());
        CIMObjectPath hostBeforeClass = new CIMObjectPath("http://a//b:CIM_Foo");
        assertEquals("b", hostBeforeClass.getHost());
        assertEquals("", hostBeforeClass.getNamespace());
        // A bare class name yields an empty key array rather than null.
        assertEquals("", new CIMObjectPath("::CIM_Foo").getNamespace());
        assertEquals(0, new CIMObjectPath("CIM_Foo").getKeys().length);
    }

    @Test
    public void comparesPaths() {
        // Host and namespace differ, so equals fails, but class and keys match without case, so
        // equalsModelPath holds. Different key values or an extra key break it.
        CIMObjectPath a = new CIMObjectPath("//h1/root:CIM_Foo.K=\"1\"");
        CIMObjectPath b = new CIMObjectPath("//h2/other:cim_foo.k=\"1\"");
        assertFalse(a.equals(b));
        assertTrue(a.equalsModelPath(b));
        assertFalse(a.equalsModelPath(new CIMObjectPath("CIM_Foo.K=\"2\"")));
        assertFalse(a.equalsModelPath(new CIMObjectPath("CIM_Foo.K=\"1\",L=\"2\"")));
        assertTrue(a.compareTo(b) < 0);
        // An extra key L orders the path after the one without it.
        assertTrue(new CIMObjectPath("//h1/root:CIM_Foo.K=\"1\",L=\"2\"").compareTo(a) > 0);

        // scheme and port take no part in equality, nor does the case of the namespace
        CIMObjectPath other = new CIMObjectPath("https://H1:5989/ROOT:CIM_Foo.K=\"1\"");
        assertEquals(new CIMObjectPath("http://h1/root:CIM_Foo.K=\"1\""), other);
        assertEquals(new CIMObjectPath("http://h1/root:CIM_Foo.K=\"1\"").hashCode(), other.hashCode());
        // Port takes part in ordering, and a path with a port sorts after one without.
        assertTrue(new CIMObjectPath("http://h1:5988/root:CIM_Foo").compareTo(new CIMObjectPath("http://h1/root:CIM_Foo")) > 0);
        CIMObjectPath noKeys = new CIMObjectPath(null, "h1", null, "root", "CIM_Foo", null);
        assertEquals(0, noKeys.compareTo(new CIMObjectPath(null, "h1", null, "root", "CIM_Foo", null)));
        // Keys with null values compare equal to each other but not to a key with a value.
        CIMProperty<?>[] unset = { new CIMProperty<String>("K", CIMDataType.STRING_T, null, true) };
        assertEquals(new CIMObjectPath(null, "h1", null, "root", "CIM_Foo", unset),
            new CIMObjectPath(null, "h1", null, "root", "CIM_Foo", unset));
        assertFalse(new CIMObjectPath(null, "h1", null, "root", "CIM_Foo", unset).equals(a));

        // For reference keys, equals compares the nested paths in full, while equalsModelPath
        // compares only their model paths. toString nests the reference in quotes with its inner
        // quotes escaped.
        CIMDataType ref = new CIMDataType("CIM_Foo");
        CIMObjectPath refA = new CIMObjectPath(null, null, null, null, "CIM_Bar",
            new CIMProperty<?>[] { new CIMProperty<CIMObjectPath>("Ref", ref, a, true) });
        CIMObjectPath refB = new CIMObjectPath(null, null, null, null, "CIM_Bar",
            new CIMProperty<?>[] { new CIMProperty<CIMObjectPath>("Ref", ref, b, true) });
        assertFalse(refA.equals(refB));
        assertTrue(refA.equalsModelPath(refB));
        assertEquals("CIM_Bar.Ref=\"//h1/root:CIM_Foo.K=\\\"1\\\"\"", refA.toString());
    }

    @Test
    public void refusesMistakes() {
        // Each string breaks one parsing rule, and the empty string is refused too.
        String[] mistakes = {
            "A.k=\"x", // unbalanced quote
            "A.k=1,", // trailing comma
            "A.k=\"\\q\"", // unknown escape
            "\"A.k=1\\\"", // lone backslash
            "http://[::1/root:A", // no closing bracket
            "",
        };
        for (String mistake : mistakes) {
            assertThrows(mistake, IllegalArgumentException.class, () -> new CIMObjectPath(mistake));
        }
        // The seven-argument constructor refuses the text "no url" as its last argument.
        assertThrows(IllegalArgumentException.class,
            () -> new CIMObjectPath(null, null, null, null, "A", null, "no url"));
    }
}
