package javax.cim;

import java.io.Serializable;

/**
 * <p>
 * A wrapper class for primitive unsigned long data types. This class represents
 * CIM unsigned integers of 32-bit (long) length.
 */

public class UnsignedInteger32
    extends UnsignedInteger
    implements Serializable, Comparable<UnsignedInteger32> {

    /**
     * Serial version id of this class, needed for serialization
     */
    private static final long serialVersionUID = -8861436527534071393L;

    /**
     * The maximum value that is allowed for an UInt32
     */
    public final static long MAX_VALUE = 0xFFFFFFFFL;

    /**
     * The minimum value that is allowed for an UInt32
     */
    public final static long MIN_VALUE = 0L;

    /**
     * UnsignedInteger32 Constructor.
     *
     * @param value the long value for this UInt32
     * @exception NumberFormatException if value is out of bounds
     */
    public UnsignedInteger32(long value) {
        // The bound 4294967295 is beyond the int range, which is why the value is held as a Long.
        if (value < 0 || value > MAX_VALUE) {
            throw new NumberFormatException("value out of range: " + value); //$NON-NLS-1$
        }
        mValue = new Long(value);
    }

    /**
     * UnsignedInteger32 Constructor. This accepts a <code>String</code> and
     * creates an UInt32 containing it's data.
     *
     * @param value the string value to be used for the UInt32
     * @exception NumberFormatException if value is out of bounds
     * @exception IllegalArgumentException If value is null
     */
    public UnsignedInteger32(String value)
        throws NumberFormatException, IllegalArgumentException {
        if (null == value) {
            throw new IllegalArgumentException("value shall not be null"); //$NON-NLS-1$
        }

        // Non-numeric text or text beyond the long range fails in this parse with
        // NumberFormatException. "4294967296" parses but fails the bound check.
        Long temp = new Long(value);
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
    public int compareTo(UnsignedInteger32 obj) throws ClassCastException, IllegalArgumentException {
        if (null == obj) {
            throw new IllegalArgumentException("value shall not be null"); //$NON-NLS-1$
        }
        // Both constructors store a Long, so these casts hold and the ordering is numeric.
        return ((Long)mValue).compareTo((Long) obj.mValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UnsignedInteger32)) {
            return false;
        }
        return ((UnsignedInteger32) obj).mValue.equals(mValue);
    }
}
