package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Represents a single method parameter.
 * 
 */
public class CIMParameter<E> extends CIMTypedElement<E> implements CIMQualifiedElementInterface,
		Serializable {

	private static final long serialVersionUID = -599745518235491344L;
	/**
	 * Never null; the constructor turns a null argument into an empty array.
	 */
	private final CIMQualifier<?>[] mQualifiers;

	/**
	 * Constructs a CIMParameter object.
	 * 
	 * @param name
	 *            The name of the parameter.
	 * @param cimdatatype
	 *            The data type of the parameter.
	 * @param qualifiers
	 *            The qualifiers associated with this parameter.
	 */
	public CIMParameter(String name, CIMDataType cimdatatype, CIMQualifier<?>[] qualifiers) {
		super(name, cimdatatype);
		if (qualifiers != null) {
			mQualifiers = qualifiers;
		} else {
			mQualifiers = new CIMQualifier[0];
		}
	}

	/**
	 * Qualifiers are compared as sorted copies, so their stored order does not matter and is left
	 * unchanged. Any exception during comparison yields false.
	 */
	@Override
	public boolean equals(Object object) {
		try {
			if (!(object instanceof CIMParameter))
				return false;
			if (!super.equals(object))
				return false;
			CIMParameter other = (CIMParameter) object;

			CIMQualifier[] qualifiers = mQualifiers.clone();
			CIMQualifier[] otherQualifiers = other.mQualifiers.clone();
			Arrays.sort(qualifiers);
			Arrays.sort(otherQualifiers);

			if (!Arrays.equals(qualifiers, otherQualifiers))
				return false;

		} catch (Exception ex) {
			return false;
		}
		return true;

	}

	/**
	 * Returns this parameter itself when all qualifiers are wanted, propagated ones included.
	 * Otherwise it builds a new parameter with no qualifiers, or with the local ones returned by
	 * SharedMethods.getFilteredQualifiers.
	 */
	public CIMParameter<E> filter(boolean includeQualifiers, boolean localOnly) {

		return (includeQualifiers && !localOnly) ? this : new CIMParameter<E>(getName(),
				getDataType(), includeQualifiers ? SharedMethods.getFilteredQualifiers(
						localOnly, mQualifiers) : null);
	}

	/**
	 * An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException from the array access.
	 */
	@Override
	public CIMQualifier<?> getQualifier(int index) throws ArrayIndexOutOfBoundsException {
		return mQualifiers[index];
	}

	/**
	 * Names match ignoring case; a null name or no match gives null.
	 */
	@Override
	public CIMQualifier<?> getQualifier(String name) {
		if (name != null) {
			for (CIMQualifier<?> qualifier : mQualifiers) {
				if ((qualifier.getName()).equalsIgnoreCase(name))
					return qualifier;
			}
		}
		return null;
	}

	@Override
	public int getQualifierCount() {
		return mQualifiers.length;
	}
	
	/**
	 * The stored array itself is returned, not a copy.
	 */
	@Override
	public CIMQualifier<?>[] getQualifiers() {
		return mQualifiers;
	}

	@Override
	public Object getQualifierValue(String name) {
		CIMQualifier<?> qualifier = getQualifier(name);
		return qualifier != null ? qualifier.getValue() : null;
	}

	/**
	 * XOR makes the result independent of qualifier order.
	 */
	@Override
	public int hashCode() {

		int hash = super.hashCode();
		for (CIMQualifier<?> qualifier : mQualifiers) {
			hash ^= qualifier.hashCode();
		}
		return hash;

	}

	@Override
	public boolean hasQualifier(String name) {
		return null != getQualifier(name);
	}

	/**
	 * False when the qualifier is missing or its value is null.
	 */
	@Override
	public boolean hasQualifierValue(String name, Object value) {
		CIMQualifier<?> qualifier = getQualifier(name);
		if (qualifier != null) {
			Object qualifierValue = qualifier.getValue();
			return qualifierValue != null && qualifierValue.equals(value);
		}
		return false;
	}

	@Override
	public String toString() {
		return new MOFStyle().generateMOF(this);
	}
}
