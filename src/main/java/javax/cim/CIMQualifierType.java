package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.io.Serializable;

/**
 * Represents a CIM qualifier type. This class takes a generic class to represent the value
 * variable, <code>E</code>. The <code>E</code> type must have a relationship
 * with the {@link CIMDataType}.
 * <p>
 * 
 * This class is immutable. 
 *
 */
public class CIMQualifierType<E> extends CIMValuedElement<E> implements CIMNamedElementInterface,
		Comparable<CIMElement>, Serializable {

	private static final long serialVersionUID = -2239207940395476695L;

	/**
	 * Flavor of the Qualifier Type.
	 * Defines the History of the CIM element
	 */
	private final int mFlavor;

	/**
	 * Supplies the element name passed to the superclass and is the only field used for ordering.
	 */
	private final CIMObjectPath mObjectPath;

	/**
	 * Scope of the Qualifier Type. The scope of a Qualifier Type specifies the
	 * types of elements the Qualifier may be specified for.
	 */
	private final int mScope;

	/**
	 * Constructs a qualifier type with the specified object path, data type,
	 * default value, scope, and flavor.
	 * 
	 * @param objectPath
	 *            The objectPath of the qualifiertype.
	 * @param dataType
	 *            The data type of the qualifiertype.
	 * @param value
	 *            The value of the qualifiertype. This value must be in agreement
	 *            with the data type.
	 * @param scope
	 *            Scope of the qualifiertype.
	 * @param flavor
	 *            Flavor of the qualifiertype. Defines the History of the CIM Object
	 */
	public CIMQualifierType(CIMObjectPath objectPath, CIMDataType dataType, E value, int scope,
			int flavor) {

		// A null object path gives a null name.
		super(objectPath == null ? null : objectPath.getObjectName(), dataType, value);
		
		mScope = scope;
		mFlavor = flavor;
		mObjectPath = objectPath;
	}

	/**
	 * Return a
	 * negative integer, zero, or a positive integer as this object is less
	 * than, equal to, or greater than the specified object.
	 * @param qualifiertype the <code>CIMQualifierType</code> to be compared.
	 * @throws ClassCastException if the specified object is not a <code>CIMQualifierType</code>
	 */

	@Override
	public int compareTo(CIMElement qualifiertype) {
		// Any other element type throws ClassCastException; the order is that of the object paths.
		CIMQualifierType<?> type = (CIMQualifierType<?>) qualifiertype;
		return mObjectPath.compareTo(type.mObjectPath);
	}

	/**
	 * Compare a CIMQualifierType for equality. The result is true if all of the
	 * superclass members in {@link CIMValuedElement#equals(Object)} plus the
	 * scope, flavor and object path are equal, otherwise the result is false.
	 * 
	 * @param obj
	 *            The <code>CIMQualifierType</code> to be compared
	 * @return true if all fields are equal, otherwise false
	 */
	@Override
	public boolean equals(Object obj) {
		try {
			if (!(obj instanceof CIMQualifierType))
				return false;
			if (!super.equals(obj))
				return false;
			CIMQualifierType<?> qualifier = (CIMQualifierType<?>) obj;

			// Any exception here, including one from a null object path, yields false.
			if ((mFlavor != qualifier.getFlavor()) || (mScope != qualifier.getScope())
					|| !mObjectPath.equals(qualifier.getObjectPath()))
				return false;

		} catch (Exception ex) {
			return false;
		}
		return true;

	}

	/**
	 * Returns the flavor of this qualifiertype.
	 * 
	 * @return an integer specifying the flavor of this qualifiertype.
	 */
	public int getFlavor() {
		return mFlavor;
	}

	/**
	 * @return the mObjectPath
	 */
	@Override
	public CIMObjectPath getObjectPath() {
		return mObjectPath;
	}

	/**
	 * Returns the scope of this qualifiertype.
	 * 
	 * @return an integer specifying the scope of this qualifiertype
	 */
	public int getScope() {
		return mScope;
	}

	@Override
	public int hashCode() {

		int hash = super.hashCode();
		hash ^= mFlavor;
		hash ^= mScope;
		// Requires a non-null object path.
		hash ^= mObjectPath.hashCode();
		return hash;

	}

	@Override
	public String toString() {
		return new MOFStyle().generateMOF(this);
	}
}
