package javax.cim;

import java.io.Serializable;

/**
 * <p>
 * A wrapper class for primitive unsigned int data types. This class represents
 * CIM unsigned integers of 16-bit length
 */

public class UnsignedInteger16
    extends UnsignedInteger
    implements Serializable, Comparable<UnsignedInteger16> {

    /**
     * Serial version id of this class, needed for serialization
     */
    private static final long serialVersionUID = -4992164525643467216L;

    /**
     * The maximum value that is allowed for an UInt16
     */
    public final static int MAX_VALUE = 65535;

    /**
     * The minimum value that is allowed for an UInt16
     */
    public final static int MIN_VALUE = 0;

    /**
     * UnsignedInteger16 Constructor.
     *
     * @param value the int value for this UInt16
     * @exception NumberFormatException if value is out of bounds
     */
    public UnsignedInteger16(int value) {
        // The range is 0 to 65535 inclusive, so 65536 or -1 throw NumberFormatException.
        if (value < 0 || value > MAX_VALUE) {
            throw new NumberFormatException("value out of range: " + value); //$NON-NLS-1$
        }
        mValue = new Integer(value);
    }

    /**
     * UnsignedInteger16 Constructor.
     *
     * @param value the <code>String</code> value representing this UInt16
     * @exception NumberFormatException if value is out of bounds
     * @exception IllegalArgumentException If value is null
     */
    public UnsignedInteger16(String value)
        throws NumberFormatException, IllegalArgumentException {
        if (null == value) {
            throw new IllegalArgumentException("value shall not be null"); //$NON-NLS-1$
        }

        // Text that is not a decimal integer or lies outside the int range fails here with
        // NumberFormatException. "65536" parses but is rejected below.
        Integer temp = new Integer(value);
        if (temp < 0 || temp > MAX_VALUE) {
            throw new NumberFormatException("value out of range: " + temp); //$NON-NLS-1$
        }
        mValue = temp;
    }

    /**
     * Compares this object to another object
     *
     * @param obj the object being compared against
     */
    public int compareTo(UnsignedInteger16 obj) throws ClassCastException, IllegalArgumentException {
        if (null == obj) {
            throw new IllegalArgumentException("value shall not be null"); //$NON-NLS-1$
        }
        // Both constructors store an Integer, so these casts hold and the ordering is numeric.
        return ((Integer)mValue).compareTo((Integer) obj.mValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UnsignedInteger16)) {
            return false;
        }
        return ((UnsignedInteger16) obj).mValue.equals(mValue);
    }
}
