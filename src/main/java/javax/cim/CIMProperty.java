package javax.cim;

import java.io.Serializable;

/**
 * Represents a CIM property. This class takes a generic class to represent
 * the value variable, <code>E</code>. The <code>E</code> type must have a
 * relationship with the {@link CIMDataType}.
 * <p>
 * This class is immutable
 */
public class CIMProperty<E> extends CIMValuedElement<E> implements Serializable {

	private static final long serialVersionUID = -4741931597423829396L;
	/**
	 * true if this property is a key property and false otherwise.
	 */
	private final boolean mKey;

	/**
	 * Constructs a CIM property with the specified name, data type and value.
	 * Note that this constructor sets the property to not be a key property.
	 * 
	 * @param name
	 *            The name of the property.
	 * @param dataType
	 *            The data type of the property.
	 * @param value
	 *            The value of the property. This value must be in agreement with
	 *            the data type.
	 */
	public CIMProperty(String name, CIMDataType dataType, E value) {
		// Delegates with the key flag set to false.
		this(name, dataType, value, false);
	}

	/**
	 * Constructs a CIM property with the specified name, data type and value.
	 * In addition, this constructor allows the setting of the key flag of the
	 * property.
	 * 
	 * @param name
	 *            The name of the property.
	 * @param dataType
	 *            The data type of the property.
	 * @param value
	 *            The value of the property. This value must be in agreement with
	 *            the data type.
	 * @param key
	 *            true if this property is a key property and false otherwise.
	 */
	public CIMProperty(String name, CIMDataType dataType, E value, boolean key) {
		super(name, dataType, value);
		mKey = key;
	}

	/**
	 * Compare a CIMProperty to another for equality. The result is true if the
	 * other object is a CIMProperty and the super class equality returns true;
	 * the key flag is not compared.
	 * 
	 * @param obj
	 *            the object to compare.
	 * @return true if both properties are equal, false otherwise.
	 */
	@Override
	public boolean equals(Object obj) {
		// The key flag takes no part, so a key and a non-key property with the same name, type and
		// value are equal.
		if ((obj instanceof CIMProperty) && super.equals(obj)) {
			return true;
		}
		return false;

	}

	/**
	 * Get a hashcode for the CIMProperty that is the super class hashcode; the
	 * key flag is left out, as it is in equals.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Returns the key flag associated with the property.
	 * 
	 * @return true if this property is a key property and false otherwise.
	 */
	public boolean isKey() {
		return mKey;
	}
}
