package javax.cim;

/**
 * <p>
 * The abstract base class of the CIM unsigned integer wrappers. The subclasses
 * check the range and store the value in <code>mValue</code> as a
 * <code>Short</code>, <code>Integer</code>, <code>Long</code> or
 * <code>BigInteger</code>.
 */

public abstract class UnsignedInteger extends Number {

    /**
     * Serial version id of this class, needed for serialization
     */
    private static final long serialVersionUID = 3447383212372218712L;

    /**
     * The value, set by the subclass constructors
     */
    protected Number mValue;

    @Override
    public double doubleValue() {
        return mValue.doubleValue();
    }

    @Override
    public float floatValue() {
        return mValue.floatValue();
    }

    @Override
    public int intValue() {
        return mValue.intValue();
    }

    @Override
    public long longValue() {
        return mValue.longValue();
    }

    @Override
    public int hashCode() {
        return mValue.hashCode();
    }

    /**
     * Returns the value as decimal text
     *
     * @return the value as a <code>String</code>
     */
    @Override
    public String toString() {
        return mValue.toString();
    }
}
