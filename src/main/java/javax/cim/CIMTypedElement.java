package javax.cim;

/**
 * <p>
 * This is the common parent class to all <code>CIMValuedElement</code>s.
 * It contains fields common to objects and values, and defines abstract getter methods to acquire the full state of the object.
 * 
 */
public abstract class CIMTypedElement<E> extends CIMElement implements Comparable<CIMElement> {
	private static final long serialVersionUID = 9020497229274504909L;
	private final CIMDataType mType;
	
	/**
	 * This constructor is used for <code>CIMElement</code> subclasses
	 * that carry a data type.
	 * @param name - the name of the <i>Object</i> or <i>Value</i>
	 * @param type - the data type of the element
	 */
	CIMTypedElement(String name,CIMDataType type) {
		// The type is stored as given and may be null; equals and hashCode treat a null type as
		// matching only another null type.
		super(name);
		mType = type;
	    
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CIMTypedElement<?>)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}

		if (null == getDataType()) {
			if (null == ((CIMTypedElement<?>)obj).getDataType()) {
				return true;
			} else {
				return false;
			}
		} else {
			if (getDataType().equals(((CIMTypedElement<?>)obj).getDataType())) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Gets the data type of this CIMElement.
	 * @return <code>CIMDataType</code>
	 */
	public CIMDataType getDataType() {
		return mType;
	}

	@Override
	public int hashCode() {
		// XOR with 0 for a null type keeps hashing consistent with equals, which also counts two
		// null types as a match.
		return super.hashCode() ^ (mType == null ? 0 : mType.hashCode());
	}

	public int compareTo(CIMElement o) {
		// The argument o must be a CIMTypedElement, or this cast throws ClassCastException.
		CIMTypedElement<?> element = (CIMTypedElement<?>)o;
		int result = super.compareTo(o);
		if (0 == result) {
			// Ties on the inherited ordering are broken by comparing the string forms of the data
			// types, a null type before any other.
			result = (null == mType) ? (null == element.mType ? 0 : -1)
				: (null == element.mType ? 1 : mType.toString().compareTo(element.mType.toString()));
		} else {
			return result;
		}
		return result;
	}
}
