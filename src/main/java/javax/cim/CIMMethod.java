package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * WS CIM extension specific to JSR48. Represents a class method declaration.
 * This object includes description, qualifiers, parameters and the return type.
 */
public class CIMMethod<E> extends CIMTypedElement<E> implements CIMQualifiedElementInterface, Serializable {

	private static final long serialVersionUID = -3920536802046705977L;

	private final boolean mIsPropagated;

	private final CIMParameter<?>[] mParameters;

	private final CIMQualifier<?>[] mQualifiers;

	public CIMMethod(String name, CIMDataType type, CIMQualifier<?>[] qualifiers, CIMParameter<?>[] parameters, boolean isPropagated) {
		super(name, type);

		// Null arrays become empty arrays, so the loops below never need a null check.
		mParameters = (parameters != null) ? parameters : new CIMParameter[0];
		mQualifiers = (qualifiers != null) ? qualifiers : new CIMQualifier[0];
		mIsPropagated = isPropagated;
	}

	/**
	 * Checks if two methods are equal
	 * @param obj the object to check against
	 * @return <code>true</code> if they are equal
	 */
	public boolean equals(Object obj) {

		// Any exception raised while comparing, including one from sorting, makes the methods
		// unequal.
		try {
			// cant be unequal if not of same type
			if (obj instanceof CIMMethod == false || super.equals(obj) == false) {
				return false;
			}

			@SuppressWarnings("unchecked")
			CIMMethod<E> other = (CIMMethod<E>)obj;

			if (mIsPropagated != other.mIsPropagated) {
				return false;
			}

			// The arrays are cloned before sorting so the stored arrays keep their order. Sorting
			// makes the comparison independent of declaration order.
			CIMQualifier<?>[] ours = mQualifiers.clone();
			CIMQualifier<?>[] theirs = other.mQualifiers.clone();

			Arrays.sort(ours);
			Arrays.sort(theirs);

			if (Arrays.equals(ours, theirs) == false) {
				return false;
			}

			CIMParameter<?>[] ourP = mParameters.clone();
			CIMParameter<?>[] theirP = other.mParameters.clone();

			Arrays.sort(ourP);
			Arrays.sort(theirP);

			if (Arrays.equals(ourP, theirP) == false) {
				return false;
			}

			return true;
		}
		catch (Exception e) {
			// in case of exception we consider to be unequal
			return false;
		}
	}

	/**
	 * Returns a filtered method element
	 * 
	 * @param includeQualifiers
	 *            indicates whether the returned method must
	 *            include qualifiers
	 * @return a filtered method element
	 */
	public CIMMethod<E> filter(boolean includeQualifiers) {
		// Propagated qualifiers and contents are kept.
		return filter(includeQualifiers, false);
	}

	/**
	 * Returns a filtered method element
	 * 
	 * @param includeQualifiers indicates whether the returned method must include qualifiers
	 * @param localOnly indicates whether the returned method must include propagated qualifiers and contents
	 * @return a filtered method element
	 */
	public CIMMethod<E> filter(boolean includeQualifiers, boolean localOnly) {
		CIMParameter<?>[] filteredParameters = getFilteredParameters(includeQualifiers, localOnly);
		// When qualifiers are excluded, null is passed and the constructor turns it into an empty
		// array.
		CIMQualifier<?>[] filteredQualifiers = (includeQualifiers == true) ? SharedMethods.getFilteredQualifiers(
				localOnly, mQualifiers) : null;
		return new CIMMethod<E>(getName(), getDataType(), filteredQualifiers, filteredParameters, isPropagated());
	}

	/**
	 * Returns the parameters specification to be returned filtered
	 * 
	 * @param includeQualifiers indicates whether the parameters specification returned should
	 *        include qualifiers
	 * @return the parameters specification to be returned filtered
	 */
	private CIMParameter<?>[] getFilteredParameters(boolean includeQualifiers, boolean localOnly) {
		// Parameters are rebuilt only when something must be stripped. Otherwise the stored array
		// is shared with the new method.
		if (!includeQualifiers || localOnly) {
			ArrayList<CIMParameter<?>> filteredParameters = new ArrayList<CIMParameter<?>>();

			for (CIMParameter<?> parameter : mParameters) {
				// Each parameter is filtered with the same flags; a null entry would throw here.
				filteredParameters.add(parameter.filter(includeQualifiers, localOnly));
			}
			
			return filteredParameters.toArray(new CIMParameter[filteredParameters.size()]);
		}
		return mParameters;
	}

	/**
	 * Gets the parameter associated with the name specified
	 * @param parameterName the name of the parameter we are interested in
	 * @return the matching parameter, or null if none matches
	 */
	public CIMParameter<?> getParameter(String parameterName) {
		for (CIMParameter<?> param : mParameters) {
			// A null parameterName matches no parameter.
			if (param != null && param.getName() != null && param.getName().equalsIgnoreCase(parameterName)) {
				return param;
			}
		}
		return null;
	}

	/**
	 * Gets an array of parameters for this method
	 * @return an array of parameters built
	 */
	public CIMParameter<?>[] getParameters() {
		return mParameters;
	}

	/**
	 * Gets the qualifier at the specified index in this objects
	 * @param index the index to consider
	 * @return the qualifier found
	 * @throws ArrayIndexOutOfBoundsException when an error occurs
	 */
	public CIMQualifier<?> getQualifier(int index) throws ArrayIndexOutOfBoundsException {
		return mQualifiers[index];
	}

	/**
	 * Gets the qualifier associated with the name specified
	 * @param name the name of the qualifier
	 * @return the qualifier found
	 */
	public CIMQualifier<?> getQualifier(String name) {

		if (name != null) {
			for (CIMQualifier<?> q : mQualifiers) {
				// Every qualifier and its name must be non-null, or this throws.
				if (q.getName().equalsIgnoreCase(name)) {
					return q;
				}
			}
		}

		return null;
	}

	/**
	 * Gets the number of qualifiers in this object
	 * @return an INSTANCE OF int
	 */
	public int getQualifierCount() {
		return mQualifiers.length;
	}

	/**
	 * Gets an array of qualifiers for this method
	 * @return an array of qualifiers built
	 */
	public CIMQualifier<?>[] getQualifiers() {
		return mQualifiers;
	}

	/**
	 * Gets the value of the qualifier with the name specified
	 * @param name the name of the qualifier
	 * @return the qualifier value, or null if no such qualifier exists
	 */
	public Object getQualifierValue(String name) {
		CIMQualifier<?> q = getQualifier(name);
		if (q != null) {
			return q.getValue();
		}
		return null;
	}

	/**
	 * Gets the hashcode of this method
	 * @return a hashcode combining the typed element, parameters and qualifiers
	 */
	public int hashCode() {
		// Propagated adds 0 and not propagated adds 1. XOR ignores order, which matches the sorted
		// comparison in equals. Equal pairs cancel out: two identical qualifiers contribute 0 in
		// total.
		int hash = super.hashCode() ^ ((mIsPropagated) ? 0 : 1);

		for (CIMParameter<?> parameter : mParameters) {
			hash ^= parameter.hashCode();
		}

		for (CIMQualifier<?> qualifier : mQualifiers) {
			hash ^= qualifier.hashCode();
		}

		return hash;
	}

	public boolean hasQualifier(String name) {
		return getQualifier(name) != null;
	}

	public boolean hasQualifierValue(String name, Object value) {
		CIMQualifier<?> q = getQualifier(name);
		// A qualifier with a null value never matches, even when value is null.
		return (q != null && q.getValue() != null && q.getValue().equals(value)) ? true : false;
	}

	/**
	 * Returns whether method is propagated
	 * @return an INSTANCE OF boolean
	 */
	public boolean isPropagated() {
		return mIsPropagated;
	}

	/**
	 * @return a MOF representation of this object as a String
	 */
	public String toString() {
		MOFStyle mof = new MOFStyle();
		return mof.generateMOF(this);
	}
}
