package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * <p>
 * This is the common parent class to <code>CIMProperty</code> and <code>CIMValue</code>.
 * It contains fields common to objects and values, and defines abstract getter methods to acquire the full state of the element.
 */
public abstract class CIMValuedElement<E>
                                    extends CIMTypedElement<E> implements Comparable<CIMElement> {
    /**
     * Data type name reported for class values.
     */
    private static final String DT_CLASS = "Class";  //$NON-NLS-1$
    /**
     * Data type name reported for object values.
     */
    private static final String DT_OBJECT = "Object";  //$NON-NLS-1$

    private static final long serialVersionUID = -5535931215586890247L;

    private final E mValue;

    /**
     * This constructor is used for <code>CIMElement</code> subclasses
     * that contain values.
     * @param name - the name of the <i>Value</i>
     * @param type - the data type of the value
     * @param value - the The values of the element.
     * @throws IllegalArgumentException Thrown if an invalid value for the
     *         instance data type.
     */
    public CIMValuedElement(String name, CIMDataType type, E value) throws IllegalArgumentException {
        // The value is stored before it is checked, but a failed check throws, so no element
        // holding a mismatched value leaves the constructor.
        super(name,type);
        mValue = value;
        // With a null type, validation is skipped and any value is accepted.
        if (type != null) {
            if (!verifyValueHasType(value,type)) {
                String dataTypeName = type.toString();
                // OBJECT and CLASS hold CIMInstance and CIMClass values, so the message names them
                // Object and Class instead of using the type's own string.
                if (type.getType() == CIMDataType.OBJECT) {
                    dataTypeName = DT_OBJECT;
                } else if (type.getType() == CIMDataType.CLASS) {
                    dataTypeName = DT_CLASS;
                }
                // These are passed as MessageFormat arguments 0, 1 and 2: the rejected value, the
                // type name and the element name.
                Object arguments[] = new Object[] {
                    value,
                    dataTypeName,
                    name
                };
                throw new IllegalArgumentException(MessageFormat.format(Messages.getString("CIMValuedElement.0"),arguments));  //$NON-NLS-1$
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Any exception from the casts below is caught and becomes false, for example when a
        // value's class does not match the data type code.
        try {
            if (!(obj instanceof CIMValuedElement<?>)) {
                return false;
            }
            // From here on the two data types are equal, so this element's type also describes the
            // other value.
            if (!super.equals(obj)) {
                return false;
            }
            // Two null values are equal; a null value here against a non-null one is not.
            if (null == getValue()) {
                if (null == ((CIMValuedElement<?>)obj).getValue()) {
                    return true;
                }
                return false;
            }
            // The other element's value is cast to the class for this data type and compared with
            // this value.
            if (equalsValueHasType(((CIMValuedElement<?>)obj).getValue(),getDataType())) {
                return true;
            }
            return false;
        } catch (Throwable t) {  // this method should not throw exceptions
            // If there is something wrong with the object value being tested (i.e. null value, ClassCastException)
            // then return false
        }
        return false;
    }

    private boolean equalsValueHasType(Object o, CIMDataType type) {
        // A null other value matches only a null value here.
        if (o == null) {
            return mValue == null;
            }

        // Without a data type, arrays compare element by element and anything else uses equals.
        if (type == null) {
            if (o instanceof Object[]) {
                Object[] array1 = ((Object[]) o).clone();
                Object[] array2 = ((Object[])mValue).clone();
                return Arrays.equals(array1, array2);
            }
            return o.equals(mValue);
        }

        if (type.isArray()) {
            // remember that the o has been widened and needs to be cast to the appropriate wrapper array type before we do the copy
            // use a shallow copy, just need to ensure that the array elements are equal, not the array elements' elements.
            Object[] array1 = ((Object[]) o).clone();
            Object[] array2 = ((Object[])mValue).clone();
            // Arrays.equals compares the lengths and then each pair with equals, so distinct
            // arrays holding equal wrappers match.
            return Arrays.equals(array1, array2);
        }

        // cases are the type codes returned by CIMDataType.getType()
        switch(type.getType()) {
            case CIMDataType.UINT8:
                return ((UnsignedInteger8)o).equals(mValue);
            case CIMDataType.SINT8:
                return ((Byte)o).equals(mValue);
            case CIMDataType.UINT16:
                return ((UnsignedInteger16)o).equals(mValue);
            case CIMDataType.SINT16:
                return ((Short)o).equals(mValue);
            case CIMDataType.UINT32:
                return ((UnsignedInteger32)o).equals(mValue);
            case CIMDataType.SINT32:
                return ((Integer)o).equals(mValue);
            case CIMDataType.UINT64:
                return ((UnsignedInteger64)o).equals(mValue);
            case CIMDataType.SINT64:
                return ((Long)o).equals(mValue);
            case CIMDataType.STRING:
                return ((String)o).equals(mValue);
            case CIMDataType.BOOLEAN:
                return ((Boolean)o).equals(mValue);
            case CIMDataType.REAL32:
                return ((Float)o).equals(mValue);
            case CIMDataType.REAL64:
                return ((Double)o).equals(mValue);
            case CIMDataType.DATETIME:
                return ((CIMDateTime)o).equals(mValue);
            case CIMDataType.CHAR16:
                return ((Character)o).equals(mValue);
            case CIMDataType.REFERENCE:
                return ((CIMObjectPath)o).equals(mValue);
            case CIMDataType.OBJECT:
                return ((CIMInstance)o).equals(mValue);
            case CIMDataType.CLASS:
                return ((CIMClass)o).equals(mValue);
            // Codes not listed here, such as NULL, reach the false below.
            default:
        }
        // unknown type code
        return false;
    }

    /**
     * Get the values in this element.
     * 
     * @return <code>Object</code>
     */
    public E getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return new MOFStyle().generateMOF(this);
    }

    /**
     * Verify value type by attempting to cast
     *
     * @param value the value to check
     * @param type the data type to verify against
     *
     * @return true if the value type is the same
     */
    private boolean verifyValueHasType(E value, CIMDataType type)  {
        // only null permitted is unintialized property value
        if (value == null) {
            // A null value passes for every type and leaves the property uninitialized.
            return true;
        }

        // try to detect if a DataType has been left uninitialized
        if (type == CIMDataType.INVALID_T) {
            // This is an identity check: only the shared INVALID_T instance skips type checking,
            // and then any value is accepted.
            return true;
        }

        // cases are the type codes returned by CIMDataType.getType()
        if ( ! type.isArray()) {
            switch(type.getType()) {
                case CIMDataType.UINT8:
                    return value instanceof UnsignedInteger8;
                case CIMDataType.SINT8:
                    return value instanceof Byte;
                case CIMDataType.UINT16:
                    return value instanceof UnsignedInteger16;
                case CIMDataType.SINT16:
                    return value instanceof Short;
                case CIMDataType.UINT32:
                    return value instanceof UnsignedInteger32;
                case CIMDataType.SINT32:
                    return value instanceof Integer;
                case CIMDataType.UINT64:
                    return value instanceof UnsignedInteger64;
                case CIMDataType.SINT64:
                    return value instanceof Long;
                case CIMDataType.STRING:
                    return value instanceof String;
                case CIMDataType.BOOLEAN:
                    return value instanceof Boolean;
                case CIMDataType.REAL32:
                    return value instanceof Float;
                case CIMDataType.REAL64:
                    return value instanceof Double;
                case CIMDataType.DATETIME:
                    return value instanceof CIMDateTime;
                case CIMDataType.CHAR16:
                    return value instanceof Character;
                case CIMDataType.REFERENCE:
                    return value instanceof CIMObjectPath;
                case CIMDataType.OBJECT:
                    return value instanceof CIMInstance;
                case CIMDataType.CLASS:
                    return value instanceof CIMClass;
                default:
            }
        } else {
            // A positive size is an upper bound, so with size 3 an array of four elements fails
            // and three or fewer pass. A size of zero or less sets no bound.
            if (type.getSize() > 0) {  // array is bounded
                if (((Object[]) value).length > type.getSize()) {  // array sized incorrect
                    return false; // more values than the array size allows
                }
            }
            // Array values must use the wrapper element class for the code, for example Integer[]
            // for SINT32 rather than int[].
            switch(type.getType()) {
                case CIMDataType.UINT8:
                    return value instanceof UnsignedInteger8[];
                case CIMDataType.SINT8:
                    return value instanceof Byte[];
                case CIMDataType.UINT16:
                    return value instanceof UnsignedInteger16[];
                case CIMDataType.SINT16:
                    return value instanceof Short[];
                case CIMDataType.UINT32:
                    return value instanceof UnsignedInteger32[];
                case CIMDataType.SINT32:
                    return value instanceof Integer[];
                case CIMDataType.UINT64:
                    return value instanceof UnsignedInteger64[];
                case CIMDataType.SINT64:
                    return value instanceof Long[];
                case CIMDataType.STRING:
                    return value instanceof String[];
                case CIMDataType.BOOLEAN:
                    return value instanceof Boolean[];
                case CIMDataType.REAL32:
                    return value instanceof Float[];
                case CIMDataType.REAL64:
                    return value instanceof Double[];
                case CIMDataType.DATETIME:
                    return value instanceof CIMDateTime[];
                case CIMDataType.CHAR16:
                    return value instanceof Character[];
                case CIMDataType.REFERENCE:
                    return value instanceof CIMObjectPath[];
                case CIMDataType.OBJECT:
                    return value instanceof CIMInstance[];
                case CIMDataType.CLASS:
                    return value instanceof CIMClass[];
                default:
            }
        }
        // Unlisted type codes are rejected, which makes the constructor throw
        // IllegalArgumentException.
        return false;
    }
}
