/*
 * Checks CIMMethod and CIMParameter. Lookups of parameters and qualifiers ignore case, and
 * equality ignores the order of qualifiers and parameters. The filter calls either keep all
 * qualifiers, drop them all, or keep only those not marked as propagated, and they apply the
 * choice to the method and to each of its parameters. The last CIMMethod constructor argument, the
 * parameter list and each qualifier take part in equality.
 */
package javax.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Methods and parameters (CIMMethod, CIMParameter).
 */
public class CIMMethodTest {

    /**
     * IN is a local qualifier, while the trailing true on INHERITED marks it as propagated, so
     * local-only filtering removes it.
     */
    private static final CIMQualifier<?> IN = new CIMQualifier<Boolean>("IN", CIMDataType.BOOLEAN_T, true, 0);
    private static final CIMQualifier<?> INHERITED =
        new CIMQualifier<String>("Description", CIMDataType.STRING_T, "d", 0, true);

    @Test
    public void looksUpAndFiltersParametersAndQualifiers() {
        CIMParameter<?> force = new CIMParameter<Object>("Force", CIMDataType.BOOLEAN_T,
            new CIMQualifier<?>[] { IN, INHERITED });
        CIMParameter<?> name = new CIMParameter<Object>("Name", CIMDataType.STRING_T, null);
        CIMMethod<?> reset = new CIMMethod<Object>("Reset", CIMDataType.UINT32_T,
            new CIMQualifier<?>[] { INHERITED, IN }, new CIMParameter<?>[] { force, name }, false);
        // Parameter names and qualifier names are matched without regard to case.
        assertSame(force, reset.getParameter("FORCE"));
        assertNull(reset.getParameter("Missing"));
        assertTrue(force.hasQualifierValue("in", true));
        assertEquals("d", reset.getQualifierValue("description"));

        // Keeping qualifiers leaves the parameter unchanged, as the same instance.
        assertSame(force, reset.filter(true).getParameter("Force"));
        // Filtering with false strips qualifiers from the method and from every parameter.
        CIMMethod<?> bare = reset.filter(false);
        assertEquals(0, bare.getQualifierCount());
        assertEquals(0, bare.getParameter("Force").getQualifierCount());
        // With local-only filtering, the propagated Description is removed from both the method
        // and the parameter, and IN stays.
        CIMMethod<?> local = reset.filter(true, true);
        assertEquals(1, local.getQualifierCount());
        assertFalse(local.hasQualifier("Description"));
        assertEquals(1, local.getParameter("Force").getQualifierCount());
        assertTrue(local.getParameter("Force").hasQualifier("IN"));
    }

    @Test
    public void equalityIgnoresOrder() {
        CIMParameter<?> force = new CIMParameter<Object>("Force", CIMDataType.BOOLEAN_T,
            new CIMQualifier<?>[] { IN, INHERITED });
        CIMParameter<?> forceReordered = new CIMParameter<Object>("Force", CIMDataType.BOOLEAN_T,
            new CIMQualifier<?>[] { INHERITED, IN });
        // Qualifier order is ignored, in both directions of equals.
        assertEquals(force, forceReordered);
        assertEquals(forceReordered, force);
        CIMParameter<?> name = new CIMParameter<Object>("Name", CIMDataType.STRING_T, null);
        CIMMethod<?> reset = new CIMMethod<Object>("Reset", CIMDataType.UINT32_T,
            new CIMQualifier<?>[] { INHERITED, IN }, new CIMParameter<?>[] { force, name }, false);
        CIMMethod<?> reordered = new CIMMethod<Object>("Reset", CIMDataType.UINT32_T,
            new CIMQualifier<?>[] { IN, INHERITED }, new CIMParameter<?>[] { name, force }, false);
        // Qualifier and parameter order are both ignored, and hashCode agrees.
        assertEquals(reset, reordered);
        assertEquals(reordered, reset);
        assertEquals(reset.hashCode(), reordered.hashCode());
        // A different last constructor argument, or a missing parameter, makes the methods
        // unequal.
        assertFalse(reset.equals(new CIMMethod<Object>("Reset", CIMDataType.UINT32_T,
            new CIMQualifier<?>[] { INHERITED, IN }, new CIMParameter<?>[] { force, name }, true)));
        assertFalse(reset.equals(new CIMMethod<Object>("Reset", CIMDataType.UINT32_T,
            new CIMQualifier<?>[] { INHERITED, IN }, new CIMParameter<?>[] { force }, false)));
        // A parameter without its qualifiers differs from one that has them.
        assertFalse(force.equals(new CIMParameter<Object>("Force", CIMDataType.BOOLEAN_T, null)));
    }
}
