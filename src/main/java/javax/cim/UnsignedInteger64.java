package javax.cim;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * <p>
 * A wrapper class for CIM unsigned 64-bit integers. This class represents
 * unsigned integers in the range of 0 to 2^64-1, held as a
 * <code>BigInteger</code>.
 */

public class UnsignedInteger64
    extends UnsignedInteger
    implements Serializable, Comparable<UnsignedInteger64> {

    /**
     * Serial version id of this class, needed for serialization
     */
    private static final long serialVersionUID = -3734165689168941119L;

    /**
     * The maximum value that is allowed for an UInt64
     */
    public final static BigInteger MAX_VALUE =
        new BigInteger("18446744073709551615"); //$NON-NLS-1$

    /**
     * The minimum value that is allowed for an UInt64
     */
    public final static BigInteger MIN_VALUE = new BigInteger("0"); //$NON-NLS-1$

    /**
     * BigInteger Constructor.
     *
     * @param value the BigInteger value to be used for the UnsignedInteger64
     * @exception IllegalArgumentException if value is null
     * @exception NumberFormatException if value is out of bounds
     */
    public UnsignedInteger64(BigInteger value) {
        if (null == value) {
            throw new IllegalArgumentException("value shall not be null"); //$NON-NLS-1$
        }

        // Rebuilding from the decimal string always stores a plain BigInteger, even when a
        // BigInteger subclass is passed in.
        BigInteger temp = new BigInteger(value.toString());
        // Accepted values run from 0 to 18446744073709551615 (2^64-1), which is past the long
        // range, so BigInteger is used.
        if (temp.compareTo(MIN_VALUE) < 0 || temp.compareTo(MAX_VALUE) > 0) {
            throw new NumberFormatException("value out of range: " + temp); //$NON-NLS-1$
        }
        mValue = temp;
    }

    /**
     * Byte array BigInteger Constructor.
     *
     * @param value the byte array value to be used for the BigInteger
     * @exception IllegalArgumentException if value is null
     * @exception NumberFormatException if value is out of bounds
     */
    public UnsignedInteger64(byte[] value) throws NumberFormatException {
        if (null == value) {
            throw new IllegalArgumentException("value shall not be null"); //$NON-NLS-1$
        }

        // The bytes are read as a big-endian two's complement number, so a set top bit means
        // negative and is rejected. For example, {0xFF} is -1, while {0x00, 0xFF} is 255. The
        // maximum needs nine bytes: a zero followed by eight 0xFF. An empty array fails in
        // BigInteger with NumberFormatException.
        BigInteger temp = new BigInteger(value);
        if (temp.compareTo(MIN_VALUE) < 0 || temp.compareTo(MAX_VALUE) > 0) {
            throw new NumberFormatException("value out of range: " + temp); //$NON-NLS-1$
        }
        mValue = temp;
    }

    /**
     * UnsignedInteger64 Constructor.
     *
     * @param value the string value to be used for the UnsignedInteger64
     * @exception NumberFormatException if value is out of range
     * @exception IllegalArgumentException if value is null
     **/
    public UnsignedInteger64(String value)
        throws NumberFormatException, IllegalArgumentException {
        if (null == value) {
            throw new IllegalArgumentException("value shall not be null"); //$NON-NLS-1$
        }

        // BigInteger accepts an optional leading sign, so "-0" and "+5" pass; "-1" fails the range
        // check below.
        BigInteger temp = new BigInteger(value);
        if (temp.compareTo(MIN_VALUE) < 0 || temp.compareTo(MAX_VALUE) > 0) {
            throw new NumberFormatException("value out of range: " + temp); //$NON-NLS-1$
        }
        mValue = temp;
    }

    /**
     * Method to retrieve the UInt64 as a <code>BigInteger</code>
     *
     * @return the value as a BigInteger
     */
    public BigInteger bigIntegerValue() {
        return (BigInteger) mValue;
    }

    /**
     * Compares this object to another object
     *
     * @param obj the object being compared against
     */
    public int compareTo(UnsignedInteger64 obj) throws ClassCastException, IllegalArgumentException {
        if (null == obj) {
            throw new IllegalArgumentException("value shall not be null"); //$NON-NLS-1$
        }
        // Every constructor stores a BigInteger, so these casts hold.
        return ((BigInteger)mValue).compareTo((BigInteger) obj.mValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UnsignedInteger64)) {
            return false;
        }
        return ((UnsignedInteger64) obj).mValue.equals(mValue);
    }
}
