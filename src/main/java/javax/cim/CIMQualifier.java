package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.io.Serializable;

/**
 * Represents a CIM qualifier. This class takes a generic class to represent the value
 * variable, <code>E</code>. The <code>E</code> type must have a relationship
 * with the {@link CIMDataType}.
 */
public class CIMQualifier<E> extends CIMValuedElement<E> implements Serializable  {

	private static final long serialVersionUID = 3568987946093931214L;

	/**
	 * Flavor of the Qualifier. 
	 * Defines the History of the CIM Object
	 */
	private final int mFlavor;

	/**
	 * true if this qualifier has been propagated from a base qualifier and
	 * false otherwise.
	 */
	private final boolean mIsPropagated;

	/**
	 * Constructs a qualifier with the specified name, data type, value, and flavor.
	 * Note that this constructor sets the isPropagated parameter to false.
	 * 
	 * @param name
	 *            The name of the qualifier.
	 * @param dataType
	 *            The data type of the qualifier.
	 * @param value
	 *            The value of the qualifier. This value must be in agreement with
	 *            the data type.
	 * @param flavor
	 *            Flavor of the Qualifier. . Defines the History of the CIM Object
	 */
	public CIMQualifier(String name, CIMDataType dataType, E value, int flavor) {

		// The propagation flag defaults to false.
		this(name, dataType, value, flavor, false);
	}

	/**
	 * Constructs a qualifier with the specified name, data type, value, and flavor.
	 * 
	 * @param name
	 *            The name of the qualifier.
	 * @param dataType
	 *            The data type of the qualifier.
	 * @param value
	 *            The value of the qualifier. This value must be in agreement with
	 *            the data type.
	 * @param flavor
	 *            Flavor of the qualifier. Defines the History of the CIM Object
	 * @param isPropagated
	 *            true if this qualifier has been propagated from a base qualifier
	 *            and false otherwise.
	 */
	public CIMQualifier(String name, CIMDataType dataType, E value, int flavor,
			boolean isPropagated) {

		super(name, dataType, value);
		mFlavor = flavor;
		mIsPropagated = isPropagated;
	}

	/**
	 * Return true if the super class equality returns true without comparing the propagated flag.
	 * @return  true if the name, value and data types are equal and false otherwise. 
	 */
	@Override
	public boolean equals(Object obj) {
		// Flavor and the propagation flag take no part in equality.
		if ((obj instanceof CIMQualifier) && super.equals(obj)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the flavor of this qualifier.
	 * @return an integer specifying the flavor of this qualifier.
	 */
	public int getFlavor() {
		return mFlavor;
	}

	@Override
	public int hashCode() {
		// Flavor and the propagation flag are left out, as they are in equals.
		return super.hashCode();
	}

	/**
	 * Returns a indicator specifying whether this qualifier has been
	 * propagated or inherited from a base class or element. 
	 * The qualifier is propagated if it is a base qualifier. 
	 * Otherwise, the qualifier is an original qualifier.
	 * @return true if this qualifier has been inherited and false otherwise.
	 */
	public boolean isPropagated() {
		return mIsPropagated;
	}

	@Override
	public String toString() {
		return new MOFStyle().generateMOF(this);
	}
}
