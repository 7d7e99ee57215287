package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A class whose instances are CIM objects.
 */
public class CIMClass extends CIMElement implements
	CIMQualifiedElementInterface, CIMNamedElementInterface,
	Comparable<CIMElement>, Serializable {

    private static final String ASSOCIATION = "Association";

    private static final String KEY = "Key";

    private static final long serialVersionUID = -5634561913210025100L;

    /**
     * A null path is rejected here and not in the constructor body, because the null check must
     * run inside the super(...) argument, which Java requires to be the first statement.
     */
    private static String getObjectName(CIMObjectPath path) {
	if (null != path) {
	    return path.getObjectName();
	}

	throw new IllegalArgumentException("path shall not be null.");
    }

    private final boolean mIsAssociation;
    private final boolean mIsKeyed;
    private final CIMMethod<?>[] mMethods;
    private final CIMObjectPath mObjectPath;

    private final CIMClassProperty<?>[] mProperties;

    private final CIMQualifier<?>[] mQualifiers;

    private final String mSuperClass;

    /**
     * Constructs an instance of this class. Properties, qualifiers and methods
     * given as <code>null</code> are replaced by empty arrays.
     * 
     * @param objectPath
     *            The ObjectPath of this class.
     * @param superClass
     *            The name of the parent class.
     * @param qualifiers
     *            <code>CIMQualifiers[]</code> The qualifiers of this class,
     *            may be <code>null</code>.
     * @param properties
     *            <code>CIMProperty[]</code> The properties of this class, may
     *            be <code>null</code>.
     * @param methods
     *            <code>CIMMethod[]</code> The methods of this class, may be
     *            <code>null</code>.
     * @param isAssociation
     *            If true the class is marked an Association type.
     * @param isKeyed
     *            If true the class will have a Key Qualifier which is true.
     */
    public CIMClass(CIMObjectPath objectPath, String superClass,
	    CIMQualifier<?>[] qualifiers, CIMClassProperty<?>[] properties,
	    CIMMethod<?>[] methods, boolean isAssociation, boolean isKeyed) {
	// The element name comes from the path's object name. A null path throws before any field is
	// assigned.
	super(getObjectName(objectPath));
	mObjectPath = objectPath;
	mSuperClass = superClass;
	// Null arrays become empty arrays, so the count and index accessors never see null.
	// filterProperties depends on this, because its helpers return null when nothing is left.
	mMethods = methods != null ? methods : new CIMMethod[] {};
	mQualifiers = qualifiers != null ? qualifiers : new CIMQualifier[] {};
    mProperties = properties != null ? properties : new CIMClassProperty[] {};
	mIsKeyed = isKeyed;
	mIsAssociation = isAssociation;
    }

    /**
     * Constructs an instance of this class. Properties, qualifiers and methods
     * given as <code>null</code> are replaced by empty arrays. The class is
     * marked as an Association if it has an "Association" qualifier and as
     * keyed if one of its properties has a "Key" qualifier which is true.
     * 
     * @param name
     *            The name of this class.
     * @param superClass
     *            The name of the parent class.
     * @param qualifiers
     *            <code>CIMQualifiers[]</code> The qualifiers of this class,
     *            may be <code>null</code>.
     * @param properties
     *            <code>CIMProperty[]</code> The properties of this class, may
     *            be <code>null</code>.
     * @param methods
     *            <code>CIMMethod[]</code> The methods of this class, may be
     *            <code>null</code>.
     */
    public CIMClass(String name, String superClass, CIMQualifier<?>[] qualifiers,
	    CIMClassProperty<?>[] properties, CIMMethod<?>[] methods) {
	super(name);
	// The path is built from the name alone.
	mObjectPath = new CIMObjectPath(name);
	mSuperClass = superClass;
	mMethods = methods != null ? methods : new CIMMethod[] {};
	mQualifiers = qualifiers != null ? qualifiers : new CIMQualifier[] {};
    mProperties = properties != null ? properties : new CIMClassProperty[] {};

	// Is Association Type
	boolean isAssociation = false;
	// Only the presence of a qualifier named Association matters, matched case-insensitively. Its
	// value is never read, unlike the Key check below.
	if (null != qualifiers) {
	    // Look for a qualifier named "Association".
	    for (CIMQualifier qualifier : qualifiers) {
	        if (ASSOCIATION.equalsIgnoreCase(qualifier.getName())) {
	            isAssociation = true;
	        }
	    }
	}
	mIsAssociation = isAssociation;

	// Is Keyed
	boolean isKeyed = false;
	// Only property qualifiers are searched for Key; a class-level Key qualifier does not set the
	// flag.
	if (null != properties) {
	    // Look for qualifiers "Key" and see if it is true.
	    for (CIMClassProperty property : properties) {
		// Any Throwable raised while reading one property, including from a null entry, only skips
		// that property and does not fail construction.
		try {
		    // Verify that the "Key" Qualifer exist and is true.
		    Object value = property.getQualifierValue(KEY);
		    if (null != value) {
			// The literal autoboxes to Boolean.TRUE, so only a Boolean true counts. A String
			// "true" or a Boolean false leaves the flag unset.
			if (value.equals(true)) {
			    isKeyed = true;
			    // One true key is enough, so the rest of the properties are not examined.
			    break;
			}
		    }
		} catch (Throwable ignored) {
		    continue;
		}

	    }
	}
	mIsKeyed = isKeyed;
    }

    @Override
    public int compareTo(CIMElement element) {
	// A non-CIMClass argument throws ClassCastException. Order depends only on the object path, so
	// two classes with the same path compare as 0 even when equals returns false.
	CIMClass cimc = (CIMClass) element;
	return mObjectPath.compareTo(cimc.mObjectPath);
    }

    @Override
    public boolean equals(Object o) {
        CIMClass cimc;

        if (o instanceof CIMClass && super.equals(o)) {
            cimc = (CIMClass) o;
        } else {
            return false;
        }

        // The superclass name is compared case-insensitively, and two null superclass names count
        // as equal.
        if (this.mObjectPath.equals(cimc.getObjectPath())
        && (this.mSuperClass == null ? cimc.mSuperClass == null : this.mSuperClass.equalsIgnoreCase(cimc.mSuperClass)) // super-class Name is case-insensitive
        && this.mIsAssociation == cimc.mIsAssociation
        ) {
        	// Methods
            CIMMethod[] methods1 = this.mMethods.clone();
            // The arrays are cloned before sorting, so the stored arrays keep their declared
            // order. Sorting makes the comparison independent of order, and it relies on the
            // elements' natural ordering.
            CIMMethod[] methods2 = cimc.mMethods.clone();
            Arrays.sort(methods1);
            Arrays.sort(methods2);
        	// Properties and qualifiers are compared the same way, in the same order-independent
        	// manner, only after the methods match.
        	if (Arrays.equals(methods1, methods2)) {
        		// Properties
                CIMProperty[] properties1 = this.mProperties.clone();
                CIMProperty[] properties2 = cimc.mProperties.clone();
                Arrays.sort(properties1);
                Arrays.sort(properties2);
        		if (Arrays.equals(properties1, properties2)) {
            		// Qualifiers
                    CIMQualifier[] qualifiers1 = this.mQualifiers.clone();
                    CIMQualifier[] qualifiers2 = cimc.mQualifiers.clone();
                    Arrays.sort(qualifiers1);
                    Arrays.sort(qualifiers2);
            		if (Arrays.equals(qualifiers1, qualifiers2)) {
                		// Done!
            			return true;
            		}
        		}
        	}
        }
        
        return false;
    }

    /**
     * Returns <CODE>true</CODE> if this instance contains a formally defined
     * key qualifier.
     * 
     * @return <CODE>true</CODE> if this instance contains at least one formally
     *         defined key qualifier.
     */
    public boolean isKeyed() {
	return mIsKeyed;
    }

    /**
     * Produces a filtered class based on localOnly and includeQualifiers. If
     * localOnly is <CODE>false</CODE> and includeQualifiers is
     * <CODE>true</CODE>, this object itself is returned. If localOnly is
     * <CODE>true</CODE>, propagated properties and methods are not included.
     * 
     * @param localOnly
     *            <code>boolean</code> if <CODE>true</CODE>, propagated
     *            properties and methods are not included.
     * @param includeQualifiers
     *            <code>boolean</code> true if qualifiers need to be included.
     * @return <CODE>CIMClass</CODE> the CIM Class.
     */
    public CIMClass filterProperties(boolean localOnly,
	    boolean includeQualifiers) {
	/*
	 * When includeQualifiers==true and localOnly==false, the class itself is
	 * returned.
	 */
	if (localOnly || !includeQualifiers) {
	    // Excluded qualifiers are passed as null, which the constructor turns into an empty array.
	    CIMQualifier<?>[] qualifiers = includeQualifiers ? SharedMethods.getFilteredQualifiers(localOnly,
		    this.mQualifiers) : null;
	    CIMClassProperty<?>[] properties = getFilteredProperties(localOnly,
		    includeQualifiers);
	    CIMMethod<?>[] methods = getFilteredMethods(localOnly,
		    includeQualifiers);

	    // This uses the flag-taking constructor so that the association and keyed flags carry over
	    // unchanged. The name-based constructor would recompute them from the filtered arrays, and
	    // it would lose Association when qualifiers are excluded.
	    return new CIMClass(getObjectPath(), this.mSuperClass, qualifiers,
		    properties, methods, this.mIsAssociation, this.mIsKeyed);
	} else {
	    // This is the same instance, not a copy, so callers share its arrays.
	    return this;
	}
    }

    private CIMMethod<?>[] getFilteredMethods(boolean localOnly,
	    boolean includeQualifiers) {
	ArrayList<CIMMethod<?>> list = new ArrayList<CIMMethod<?>>();

	if (mMethods != null && mMethods.length > 0) {
	    for (CIMMethod method : mMethods) {
		// The condition reduces to "not localOnly, or not propagated". Each kept method is stored
		// as its filtered copy, never as the original.
		if ((localOnly && (!method.isPropagated()))
			|| (!localOnly)) {
		    list.add(method.filter(includeQualifiers));
		}
	    }
	}

	// This returns null and not an empty array. The constructor that receives it maps null to
	// empty.
	if (!list.isEmpty()) {
	    return list.toArray(new CIMMethod[list.size()]);
	} else {
	    return null;
	}
    }

    private CIMClassProperty<?>[] getFilteredProperties(boolean localOnly,
	    boolean includeQualifiers) {
	ArrayList<CIMClassProperty<?>> list = new ArrayList<CIMClassProperty<?>>();

	if (mProperties != null && mProperties.length > 0) {
	    for (CIMClassProperty property : mProperties) {
		if ((localOnly && (!property.isPropagated()))
			|| (!localOnly)) {
		    // localOnly is passed on as well, so the qualifier filtering on each property follows
		    // the same local-only rule.
		    list.add(property.filter(includeQualifiers, localOnly));
		}
	    }
	}

	if (!list.isEmpty()) {
	    return list.toArray(new CIMClassProperty[list.size()]);
	} else {
	    return null;
	}
    }

    /**
     * Returns the key properties.
     * 
     * @return A list of <code>CIMClassProperty</code> for this CIMClas. This
     *         will be empty array if there are no key properties.
     */
    public CIMClassProperty<?>[] getKeys() {
	ArrayList<CIMClassProperty<?>> list = new ArrayList<CIMClassProperty<?>>();
	// The result keeps declaration order and is an empty array, never null, when no property is a
	// key.
	for (CIMClassProperty property : mProperties) {
	    if (property.isKey()) {
		list.add(property);
	    }
	}
	return list.toArray(new CIMClassProperty[list.size()]);
    }

    /**
     * Returns a CIMMethod at the specified position for this CIMClass.
     * 
     * @param index
     *            The index of the method to return.
     * @return A <CODE>CIMMethod</CODE> object for this CIMClass.
     * @exception ArrayIndexOutOfBoundsException
     *                is thrown if the index is out of the boundary.
     */
    public CIMMethod<?> getMethod(int index)
	    throws ArrayIndexOutOfBoundsException {
	return mMethods[index];
    }

    /**
     * Returns a <CODE>CIMMethod</CODE> for this CIMClass named method.
     * 
     * @param name
     *            <code>String</code> The name of the <code>CIMMethod</code>
     *            to get.
     * @return A <code>CIMMethod</code> object for this CIMClass which is
     *         named method or null if no such method exists.
     */
    public CIMMethod<?> getMethod(String name) {
	// After construction mMethods is never null. A null name returns null, and the first
	// case-insensitive match wins.
	if (mMethods == null || name == null) {
	    return null;
	}
	for (CIMMethod method : mMethods) {
	    if (method.getName().equalsIgnoreCase(name)) {
		return method;
	    }
	}

	return null;
    }

    /**
     * @return The number Methods on this CIMClass.
     */
    public int getMethodCount() {
	return mMethods.length;
    }

    /**
     * Gets all the methods for this CIMClass.
     * 
     * @return <CODE>CIMMethods</CODE>(Array) for this CIMClass.
     */
    public CIMMethod<?>[] getMethods() {
	// This returns the internal array and not a copy, so changes by the caller are seen by this
	// object.
	return mMethods;
    }

    /**
     * Gets the ObjectPath for this CIMClass.
     * 
     * @return The <CODE>CIMObjectPath</CODE> for this CIMClass.
     */
    @Override
    public CIMObjectPath getObjectPath() {
	return mObjectPath;
    }

    /**
     * Returns properties of this CIMClass as CIMProperty[].
     * 
     * @return <CODE>CIMProperty[]</CODE> representing the properties for this
     *         CIMClass.
     */
    public CIMClassProperty<?>[] getProperties() {
	return mProperties;
    }

    /**
     * Returns a CIMProperty at the specified position for this CIMClass.
     * 
     * @param index
     *            The index of the property.
     * @return A CIMProperty object for this CIMClass.
     * @exception ArrayIndexOutOfBoundsException
     *                is thrown if the index is out of range.
     */
    public CIMClassProperty<?> getProperty(int index)
	    throws ArrayIndexOutOfBoundsException {
	return mProperties[index];
    }

    /**
     * Get a <CODE>CIMProperty</CODE> for this CIMClass named name.
     * 
     * @param name
     *            The name of CIMProperty to be retrieved.
     * @return A <CODE>CIMProperty</CODE> object for this CIMClass which is
     *         named name or null if no such property exists.
     */
    public CIMClassProperty<?> getProperty(String name) {
	if (mProperties == null || name == null) {
	    return null;
	}

	for (CIMClassProperty property : mProperties) {
	    // The match is case-insensitive; with duplicate names the earliest property wins.
	    if (property.getName().equalsIgnoreCase(name)) {
		return property;
	    }
	}

	return null;
    }

    /**
     * @return The number of properties on this CIMClass.
     */
    public int getPropertyCount() {
	return mProperties.length;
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
		// The match is case-insensitive, and the first match wins. A null name returns null
		// without scanning.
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
	    // The result is null both when the qualifier is absent and when its value is null.
	    return qualifier.getValue();
	}
	return null;
    }

    /**
     * Returns the name of the super class of this class
     * 
     * @return the name of the super class of this class
     */
    public String getSuperClassName() {
	return mSuperClass;
    }

    @Override
    public int hashCode() {
	// The elements are combined with XOR, so the hash does not depend on order, just as equals
	// sorts before comparing. Two identical elements cancel out, because h ^ h = 0.
	int hash = super.hashCode();
	if (null != mSuperClass) {
	    hash ^= mSuperClass.toLowerCase().hashCode();
	}
	hash = hash ^ (mIsAssociation ? 0 : 1);
	if (null != mObjectPath) {
	    hash ^= mObjectPath.hashCode();
	}
	if (null != mMethods) {
	    for (CIMMethod method : mMethods) {
		hash ^= method.hashCode();
	    }
	}
	if (null != mProperties) {
	    for (CIMClassProperty property : mProperties) {
		hash ^= property.hashCode();
	    }
	}
	if (null != mQualifiers) {
	    for (CIMQualifier qualifier : mQualifiers) {
		hash ^= qualifier.hashCode();
	    }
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
	// A qualifier with a null value never matches, even when value is null.
	if ((qualifier != null && qualifier.getValue() != null)
		&& qualifier.getValue().equals(value))
	    return true;

	return false;
    }

    /**
     * Returns true if the class is an Association.
     * 
     * @return true if the class is an Association; else false.
     */
    public boolean isAssociation() {
	return mIsAssociation;
    }

    /**
     * Creates a CIMInstance from this CIMClass. All values are initialized to
     * the value of the ClassProperty.
     * 
     * @return <CODE>CIMInstance</CODE> The instance for this CIMClass.
     */
    public CIMInstance newInstance() {
	// Qualifiers and the propagated flag are dropped. Each instance property keeps the name, type,
	// key flag and current value of its class property.
	CIMProperty[] properties = new CIMProperty[mProperties.length];
	for (int i = 0; i < mProperties.length; i++) {
	    // This will always be a subclass of CIMProperty
	    CIMClassProperty property = mProperties[i];
	    properties[i] = new CIMProperty(property.getName(), property
		    .getDataType(), property.getValue(), property.isKey());
	}

	// The instance reuses this class's object path object.
	return new CIMInstance(getObjectPath(), properties);
    }

    @Override
    public String toString() {
	// Every call builds a fresh MOF rendering.
	return (new MOFStyle()).generateMOF(this);
    }

}
