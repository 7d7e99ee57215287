package javax.cim;

import java.io.Serializable;
import java.util.Arrays;

/**
 * CIMClassProperty represents the properties for a CIMClass.
 * <P>
 */

public class CIMClassProperty<E> extends CIMProperty<E> implements
	CIMQualifiedElementInterface, Serializable {

    static final long serialVersionUID = -1455588144409014311L;
    private final boolean mPropagated;
    private final CIMQualifier<?>[] mQualifiers;

    /**
     * Constructs an <CODE>CIMClassProperty</CODE>.
     * 
     * @param name
     *            The name of the <CODE>CIMClassProperty</CODE> to be
     *            created.
     * @param type
     *            <code>CIMDataType</code> The type of the data in this
     *            CIMProperty.
     * @param value
     *            The value of CIMProperty.
     * @param qualifiers
     *            <code>CIMQualifier[]</code>
     * @param isKey
     *            <code>boolean</code> if true this property is a key field.
     * @param propagated
     *            <code>boolean</code> if true this property was derived.
     */
    public CIMClassProperty(String name, CIMDataType type, E value,
	    CIMQualifier<?>[] qualifiers, boolean isKey, boolean propagated) {
	super(name, type, value, isKey);
	// Null qualifiers become an empty array, so the accessors and hashCode can iterate without a
	// null check.
	mQualifiers = qualifiers != null ? qualifiers : new CIMQualifier[] {};
	mPropagated = propagated;
    }

    @Override
    public boolean equals(Object o) {
        CIMClassProperty property;

        // Any Throwable from super.equals, clone or sort results in false instead of propagating.
        try {
            if (o instanceof CIMClassProperty && super.equals(o)) {
                property = (CIMClassProperty) o;
            } else {
                return false;
            }

            if (mPropagated != property.mPropagated) {
                return false;
            }

            // Cloning keeps the stored order intact, and sorting makes the qualifier comparison
            // independent of order.
            CIMQualifier[] qualifiers1 = this.mQualifiers.clone();
            CIMQualifier[] qualifiers2 = property.mQualifiers.clone();
            Arrays.sort(qualifiers1);
            Arrays.sort(qualifiers2);
            if (!Arrays.equals(qualifiers1, qualifiers2)) {
                return false;
            }

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Return a copy of the this Class Property, not limited to local
     * qualifiers.
     * 
     * @param includeQualifiers
     *            if true the qualifiers are shallow copied.
     * @return CIMClassProperty
     */
    public CIMClassProperty<E> filter(boolean includeQualifiers) {
	// Passing localOnly as false means qualifier filtering is not limited to local qualifiers.
	return filter(includeQualifiers, false);
    }

    /**
     * Return a copy of the this Class Property.
     * 
     * @param includeQualifiers
     *            if true the qualifiers are shallow copied.
     * @param localOnly
     *            If this based on a local property of a Class.
     * @return CIMClassProperty
     */
    @SuppressWarnings("unchecked")
	public CIMClassProperty<E> filter(boolean includeQualifiers, boolean localOnly) {
	// Excluded qualifiers are passed as null, which the constructor maps to an empty array.
	CIMQualifier[] qualifiers = includeQualifiers ? SharedMethods.getFilteredQualifiers(localOnly,
		this.mQualifiers) : null;
	// The key and propagated flags are preserved in the copy.
	return new CIMClassProperty<E>(getName(), getDataType(), getValue(),
		qualifiers, isKey(), isPropagated());
    }

    @Override
    public CIMQualifier<?> getQualifier(int index)
				throws ArrayIndexOutOfBoundsException {
	return mQualifiers[index];
    }

    @Override
    public CIMQualifier<?> getQualifier(String name) {
	if (name != null) {
	    for (CIMQualifier qualifier : mQualifiers) {
		if (qualifier.getName().equalsIgnoreCase(name)) {
		    return qualifier;
		}
	    }
	}
	return null;
    }

    @Override
    public int getQualifierCount() {
	return mQualifiers.length;
    }

    @Override
    public CIMQualifier<?>[] getQualifiers() {
	return mQualifiers;
    }

    @Override
    public Object getQualifierValue(String name) {
	CIMQualifier qualifier = getQualifier(name);
	if (qualifier != null) {
	    return qualifier.getValue();
	}
	return null;
    }

    @Override
    public int hashCode() {
	// The qualifier hashes are XOR-folded, so the result does not depend on their order. For
	// example, a propagated property with no qualifiers hashes to super.hashCode() ^ 0.
	int hash = super.hashCode() ^ (mPropagated ? 0 : 1);
	for (CIMQualifier qualifier : mQualifiers) {
	    hash ^= qualifier.hashCode();
	}
	return hash;
    }

    @Override
    public boolean hasQualifier(String name) {
	return (getQualifier(name) != null);
    }

    @Override
    public boolean hasQualifierValue(String name, Object value) {
	CIMQualifier qualifier = getQualifier(name);
	if ((qualifier != null && qualifier.getValue() != null)
		&& qualifier.getValue().equals(value))
	    return true;

	return false;
    }

    /**
     * If true this is a property that has been propagated from parent/super
     * class.
     * 
     * @return If true this is a propagated field,
     */
    public boolean isPropagated() {
	return mPropagated;
    }

}
