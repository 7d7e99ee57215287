package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * This is an immutable descriptor of a CIM type: a type code, an array flag, a size, and, for
 * references only, a class name.
 */
public class CIMDataType implements Serializable {

    /** Serial Version UID */
    private static final long serialVersionUID = -4117670221008320188L;

    /** integer value indicating that the CIMDataType is not valid */
    public static final int INVALID = -1;

    /** integer value indicating that the CIMDataType is UnsignedInt8 */
    public static final int UINT8 = 0;

    /** integer value indicating that the CIMDataType is SignedInt8 */
    public static final int SINT8 = 1;

    /** integer value indicating that the CIMDataType is UnsignedInt16 */
    public static final int UINT16 = 2;

    /** integer value indicating that the CIMDataType is SignInt16 */
    public static final int SINT16 = 3;

    /** integer value indicating that the CIMDataType is UnsignedInt32 */
    public static final int UINT32 = 4;

    /** integer value indicating that the CIMDataType is SignInt32 */
    public static final int SINT32 = 5;

    /** integer value indicating that the CIMDataType is UnsignedInt64 */
    public static final int UINT64 = 6;

    /** integer value indicating that the CIMDataType is SignInt64 */
    public static final int SINT64 = 7;

    /** integer value indicating that the CIMDataType is String */
    public static final int STRING = 8;

    /** integer value indicating that the CIMDataType is Boolean */
    public static final int BOOLEAN = 9;

    /** integer value indicating that the CIMDataType is Real32 */
    public static final int REAL32 = 10;

    /** integer value indicating that the CIMDataType is Real64 */
    public static final int REAL64 = 11;

    /** integer value indicating that the CIMDataType is DateTime */
    public static final int DATETIME = 12;

    /** integer value indicating that the CIMDataType is Char16 */
    public static final int CHAR16 = 13;

    /**
     * integer value indicating that the CIMDataType is a reference to another
     * class
     */
    public static final int REFERENCE = 14;

    /**
     * integer value indicating that the CIMDataType is a generic object
     * reference
     */
    public static final int OBJECT = 15;

    /** integer value indicating that the CIMDataType is Null */
    public static final int NULL = 16;

    /** integer value indicating that the CIMDataType is Class reference */
    public static final int CLASS = 17;

    // Scalar primitive type constant

    /** CIMDataType UINT8 */
    public static final CIMDataType UINT8_T = new CIMDataType(UINT8);

    /** CIMDataType UINT16 */
    public static final CIMDataType UINT16_T = new CIMDataType(UINT16);

    /** CIMDataType UINT32 */
    public static final CIMDataType UINT32_T = new CIMDataType(UINT32);

    /** CIMDataType UINT64 */
    public static final CIMDataType UINT64_T = new CIMDataType(UINT64);

    /** CIMDataType SINT8 */
    public static final CIMDataType SINT8_T = new CIMDataType(SINT8);

    /** CIMDataType SINT16 */
    public static final CIMDataType SINT16_T = new CIMDataType(SINT16);

    /** CIMDataType SINT32 */
    public static final CIMDataType SINT32_T = new CIMDataType(SINT32);

    /** CIMDataType SINT64 */
    public static final CIMDataType SINT64_T = new CIMDataType(SINT64);

    /** CIMDataType REAL32 */
    public static final CIMDataType REAL32_T = new CIMDataType(REAL32);

    /** CIMDataType REAL64 */
    public static final CIMDataType REAL64_T = new CIMDataType(REAL64);

    /** CIMDataType STRING */
    public static final CIMDataType STRING_T = new CIMDataType(STRING);

    /** CIMDataType BOOLEAN */
    public static final CIMDataType BOOLEAN_T = new CIMDataType(BOOLEAN);

    /** CIMDataType DATETIME */
    public static final CIMDataType DATETIME_T = new CIMDataType(DATETIME);

    /** CIMDataType CHAR16 */
    public static final CIMDataType CHAR16_T = new CIMDataType(CHAR16);

    /** CIMDataType CLASS */
    public static final CIMDataType CLASS_T = new CIMDataType(CLASS);

    /** CIMDataType OBJECT */
    public static final CIMDataType OBJECT_T = new CIMDataType(OBJECT);

    /** CIMDataType INVALID */
    public static final CIMDataType INVALID_T = new CIMDataType(INVALID);
    
    // Simple-array type constant

    /** CIMDataType UINT8_T array */
    public static final CIMDataType UINT8_ARRAY_T = new CIMDataType(UINT8, true, 0);

    /** CIMDataType UINT16_T array */
    public static final CIMDataType UINT16_ARRAY_T = new CIMDataType(UINT16, true, 0);

    /** CIMDataType UINT32_T array */
    public static final CIMDataType UINT32_ARRAY_T = new CIMDataType(UINT32, true, 0);

    /** CIMDataType UINT64_T array */
    public static final CIMDataType UINT64_ARRAY_T = new CIMDataType(UINT64, true, 0);

    /** CIMDataType SINT8_T array */
    public static final CIMDataType SINT8_ARRAY_T = new CIMDataType(SINT8, true, 0);

    /** CIMDataType SINT16_T array */
    public static final CIMDataType SINT16_ARRAY_T = new CIMDataType(SINT16, true, 0);

    /** CIMDataType SINT32_T array */
    public static final CIMDataType SINT32_ARRAY_T = new CIMDataType(SINT32, true, 0);

    /** CIMDataType SINT64_T array */
    public static final CIMDataType SINT64_ARRAY_T = new CIMDataType(SINT64, true, 0);

    /** CIMDataType REAL32_T array */
    public static final CIMDataType REAL32_ARRAY_T = new CIMDataType(REAL32, true, 0);

    /** CIMDataType REAL64_T array */
    public static final CIMDataType REAL64_ARRAY_T = new CIMDataType(REAL64, true, 0);

    /** CIMDataType STRING array */
    public static final CIMDataType STRING_ARRAY_T = new CIMDataType(STRING, true, 0);

    /** CIMDataType BOOLEAN array */
    public static final CIMDataType BOOLEAN_ARRAY_T = new CIMDataType(BOOLEAN, true, 0);

    /** CIMDataType DATETIME array */
    public static final CIMDataType DATETIME_ARRAY_T = new CIMDataType(DATETIME, true, 0);

    /** CIMDataType CHAR16 array */
    public static final CIMDataType CHAR16_ARRAY_T = new CIMDataType(CHAR16, true, 0);

    /** CIMDataType CLASS array */
    public static final CIMDataType CLASS_ARRAY_T = new CIMDataType(CLASS, true, 0);

    /** CIMDataType OBJECT array */
    public static final CIMDataType OBJECT_ARRAY_T = new CIMDataType(OBJECT, true, 0);

    /**
     * Return the <CODE>CIMDataType</CODE> associated with the <CODE>Object</CODE>
     * 
     * @param obj
     *            <CODE>Object</CODE>
     * 
     * @return <CODE>CIMDataType</CODE>, which has the type of the object.
     * 
     * @exception IllegalArgumentException
     *                is thrown if the object is not a valid CIM Object.
     */
    public static final CIMDataType getDataType(Object obj) {

	// A null obj fails every instanceof test and reaches the exception below. The unsigned wrapper
	// classes map to UINT types, and the Java signed wrappers map to SINT types.
	if (obj instanceof String) {
	    return STRING_T;
	} else if (obj instanceof UnsignedInteger8) {
	    return UINT8_T;
	} else if (obj instanceof Byte) {
	    return SINT8_T;
	} else if (obj instanceof UnsignedInteger16) {
	    return UINT16_T;
	} else if (obj instanceof Short) {
	    return SINT16_T;
	} else if (obj instanceof UnsignedInteger32) {
	    return UINT32_T;
	} else if (obj instanceof Integer) {
	    return SINT32_T;
	} else if (obj instanceof UnsignedInteger64) {
	    return UINT64_T;
	} else if (obj instanceof Long) {
	    return SINT64_T;
	} else if (obj instanceof Boolean) {
	    return BOOLEAN_T;
	} else if (obj instanceof Float) {
	    return REAL32_T;
	} else if (obj instanceof Double) {
	    return REAL64_T;
	} else if (obj instanceof Character) {
	    return CHAR16_T;
	} else if (obj instanceof CIMDateTime) {
	    return DATETIME_T;
	} else if (obj instanceof String[]) {
	    return STRING_ARRAY_T;
	} else if (obj instanceof Boolean[]) {
	    return BOOLEAN_ARRAY_T;
	} else if (obj instanceof Character[]) {
	    return CHAR16_ARRAY_T;
	} else if (obj instanceof UnsignedInteger8[]) {
	    return UINT8_ARRAY_T;
	} else if (obj instanceof Byte[]) {
	    return SINT8_ARRAY_T;
	} else if (obj instanceof UnsignedInteger16[]) {
	    return UINT16_ARRAY_T;
	} else if (obj instanceof Short[]) {
	    return SINT16_ARRAY_T;
	} else if (obj instanceof UnsignedInteger32[]) {
	    return UINT32_ARRAY_T;
	} else if (obj instanceof Integer[]) {
	    return SINT32_ARRAY_T;
	} else if (obj instanceof UnsignedInteger64[]) {
	    return UINT64_ARRAY_T;
	} else if (obj instanceof Long[]) {
	    return SINT64_ARRAY_T;
	} else if (obj instanceof Float[]) {
	    return REAL32_ARRAY_T;
	} else if (obj instanceof Double[]) {
	    return REAL64_ARRAY_T;
	} else if (obj instanceof CIMDateTime[]) {
	    return DATETIME_ARRAY_T;
	} else if (obj instanceof CIMInstance) {
	    // Instances map to OBJECT and classes to CLASS; references are never produced by this
	    // method.
	    return OBJECT_T;
	} else if (obj instanceof CIMClass) {
	    return CLASS_T;
	}  else if (obj instanceof CIMInstance[]) {
	    return OBJECT_ARRAY_T;
	} else if (obj instanceof CIMClass[]) {
	    return CLASS_ARRAY_T;
	} else {

	    // The value that was not recognised is passed as the only format argument of the message.
	    Object[] args = new Object[] { obj };
	    throw new IllegalArgumentException(MessageFormat.format(Messages.getString("CIMDataType.INVALID_DATATYPE"), args));
	}

    }

    private final boolean mIsArray;

    private final String mClassName;

    private final int mSize;

	private final int mType;

    /**
     * Create a scalar CIMDataType from a primitive type.
     * 
     * @param type
     *            int
     * @exception IllegalArgumentException
     *                is thrown if the type is invalid
     */
    private CIMDataType(int type) {
    	this(type, false, 0);
    }

    /**
     * Create a CIMDataType from a primitive type.
     * 
     * @param type The data-type.
     * @param isArray True if array.
     * @param size The array-size.
     * @exception IllegalArgumentException
     *                is thrown if the type is invalid
     */
	private CIMDataType(int type, boolean isArray, int size) {
		// Valid codes run from INVALID (-1) through CLASS (17), excluding REFERENCE (14), which
		// needs a class name. INVALID is accepted so that INVALID_T can be built. Size is not
		// checked here, and the array constants use 0.
		if (type == REFERENCE || type > CLASS || type < INVALID /* declaration */) {
	
		    // Reference types need a class name; other values are out of range.
		    throw new IllegalArgumentException("The data type code is not valid here: " + type);
		}
		
		mType = type;
		mClassName = null;
		mSize = size;
		mIsArray = isArray;
	}

    /**
     * Create a CIMDataType from a primitive type. The
     * <CODE>CIMDataType</CODE> represent a simple array of the
     * <CODE>type</CODE> primitive type.
     * 
     * @param type int The primitive type of the array elements.
     * @param size int The size of the array, which must be greater than 0.
     * @exception IllegalArgumentException is thrown if the type is invalid
     * @exception IllegalArgumentException is thrown if the size is not a valid
     */
    public CIMDataType(int type, int size) {
    	// The this() call must come first, so a bad type code is reported before a bad size. For
    	// example, (REFERENCE, 0) fails on the type.
    	this(type, true, size);

		// The public constructor requires a positive size. Size 0 is only reached through the
		// array constants.
		if (size <= 0) {
		    throw new IllegalArgumentException(Messages.getString("CIMDataType.INVALIDSIZE"));
		}
    }
	
    /**
     * Creates a reference CIMDataType from a class name or an alias.
     * 
     * @param className
     *            <CODE>String</CODE>
     * @exception IllegalArgumentException
     *                is thrown if the <CODE>className</CODE> is
     *                <CODE>null</CODE> or empty
     */
	public CIMDataType(String className) {
		this(className, false, 0);
	}

    /**
     * Creates a reference CIMDataType from a class name or an alias.
     * 
     * @param className
     *            <CODE>String</CODE>
     * @param isArray boolean Does the <CODE>CIMDataType</CODE> represents a
     *            simple array.
     * @param size int The size of the array.
     * @exception IllegalArgumentException is thrown if the
     *                <CODE>className</CODE> is <CODE>null</CODE> or empty
     */    
	protected CIMDataType(String className, boolean isArray, int size) {
		// Null and empty names are rejected. Size is not validated, so the public (String, int)
		// constructor accepts any size.
		if (className == null || className.length() == 0) {
		    throw new IllegalArgumentException("The class name can not be null for a reference.");
		}
		
		mClassName = className;
		mIsArray = isArray;
		mSize = size;
		// The type is always REFERENCE here, whatever isArray says.
		mType = REFERENCE;
	}

	/**
     * Create a reference array type from a className / alias.
     * 
     * @param className
     *            <CODE>String</CODE>
     * @param size int The size of the array.
     * @exception IllegalArgumentException is thrown if
     * <CODE>className</CODE> is <CODE>null</CODE> or empty.
     */
	public CIMDataType(String className, int size) {
		this(className, true, size);
	}

    /**
     * Indicate if 2 <CODE>CIMdataType</CODE> are equal, This is a
     * shallowCompare, qualifiers are not compared All the information except
     * qualifiers should be equal
     * 
     * @param obj java.lang.Object
     * @return <CODE>true</CODE> if the 2 objects are equal.
     */
    @Override
    public boolean equals(Object obj) {
	if(null == obj || !(obj instanceof CIMDataType)){
	    return false;	    
	}
	    
	CIMDataType dt = (CIMDataType)obj;
	// Class names are compared case-sensitively. A null name is equal only to a null name.
	if (mClassName == null && dt.mClassName != null) {
	    return false;
	}

	if (mClassName != null) {
	    if (!mClassName.equals(dt.mClassName)) {
	        return false;
	    }
	}

	// Size is part of equality. For example, UINT8_ARRAY_T (size 0) is not equal to new
	// CIMDataType(UINT8, 5).
	return mType == dt.mType && mIsArray == dt.mIsArray && mSize == dt.mSize;
    }

    /**
     * Return the <CODE>className</CODE> of a reference type.
     * 
     * @return <CODE>String</CODE>, the reference name, or <CODE>null</CODE>
     *         if this is not a reference type.
     */
    public String getRefClassName() {
    	// This is null for every type built from an int type code.
    	return mClassName;
    }

    /**
     * Calculate the hashcode for this CIMDataType object. The type, the array
     * flag, the size and the class name are used in the calculation.
     * 
     * @return hashcode int the hashcode for this CIMDataType
     */
    @Override
    public int hashCode() {
		// For example, UINT8_T gives 0 ^ 1 ^ 0 = 1, SINT8_T gives 1 ^ 1 ^ 0 = 0, and
		// UINT16_ARRAY_T gives 2 ^ 0 ^ 0 = 2. Collisions such as UINT8_T and SINT8_ARRAY_T (both
		// 1) are resolved by equals.
		int hash = mType ^ (mIsArray ? 0 : 1) ^ mSize;
		if (null != mClassName) {
		    hash ^= mClassName.hashCode();
		}
	
		return hash;
    }

    /**
     * Return the size of the array.
     * 
     * @return <CODE>int</CODE>, the size of the array.
     */
	public int getSize() {
		// This is 0 for scalars and for the array constants.
		return mSize;
	}

    /**
     * Return the primitive type associated with the <CODE>CIMDataType</CODE>
     * 
     * @return <CODE>int</CODE>, the type associated to the
     *         <CODE>CIMDataType</CODE>
     */
	public int getType() {
		return mType;
	}

    /**
     * Indicate if the <CODE>CIMDataType</CODE> represents an array
     * 
     * @return <CODE>true</CODE> if the <CODE>CIMDataType</CODE> represents
     *         an array.
     */
	public boolean isArray() {
		return mIsArray;
	}
    
    /**
     * returns a string representing this object
     * 
     * @return <CODE>String</CODE> representing this object
     */
    @Override
    public String toString() {
    	return (new MOFStyle()).generateMOF(this);
    }

}
