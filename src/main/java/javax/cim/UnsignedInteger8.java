package javax.cim;

import java.io.Serializable;

/**
 * <p>
 * A wrapper class for primitive unsigned byte data types. This class represents
 * CIM unsigned integers of 8-bit length.
 */

public class UnsignedInteger8
    extends UnsignedInteger
    implements Serializable, Comparable<UnsignedInteger8> {

    /**
     * Serial version id of this class, needed for serialization
     */
    private static final long serialVersionUID = 4392496278679167896L;

    /**
     * The maximum value that is allowed for an UInt8
     */
    public final static short MAX_VALUE = 0xFF;

    /**
     * The minimum value that is allowed for an UInt8
     */
    public final static short MIN_VALUE = 0;

    /**
     * UnsignedInteger8 Constructor.
     *
     * @param value the short value to be used for the UnsignedByte
     * @exception NumberFormatException if value is out of bounds
     */
    public UnsignedInteger8(short value) {
        // The range is 0 to 255. The short parameter can carry negative and larger values, so both
        // ends are checked.
        if (value < 0 || value > MAX_VALUE) {
            throw new NumberFormatException("value out of range: " + value); //$NON-NLS-1$
        }
        mValue = new Short(value);
    }

    /**
     * UnsignedInteger8 Constructor.
     *
     * @param value the <code>String</code> value representing the UnsignedByte
     * @exception NumberFormatException if value is out of bounds
     */
    public UnsignedInteger8(String value)
        throws NumberFormatException, IllegalArgumentException
     {
        // A null string, non-numeric text, or a value past the short range such as "40000" fails
        // in this parse with NumberFormatException. "256" parses and is rejected below.
        Short temp = new Short(value); // NumberFormatException not caught
        if (temp < 0 || temp > MAX_VALUE) {
            throw new NumberFormatException("value out of range: " + temp); //$NON-NLS-1$
        }
        mValue = temp;
    }

    @Override
    public int compareTo(UnsignedInteger8 obj) throws ClassCastException, IllegalArgumentException {
        if (null == obj) {
            throw new IllegalArgumentException("value shall not be null"); //$NON-NLS-1$
        }
        // Both constructors store a Short, so these casts hold and the ordering is numeric.
        return ((Short)mValue).compareTo((Short) obj.mValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UnsignedInteger8)) {
            return false;
        }
        return ((UnsignedInteger8) obj).mValue.equals(mValue);
    }
}
