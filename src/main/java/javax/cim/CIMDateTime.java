package javax.cim;

import java.io.Serializable;

/**
 * The abstract class <CODE>CIMDateTime</CODE> represents a CIM date/time
 * value.
 * 
 */
public abstract class CIMDateTime implements Serializable,
	Comparable<CIMDateTime> {

    /** Serial Version UID */
    private static final long serialVersionUID = 698083510864159212L;

    /**
     * Constructor for subclasses.
     */
    protected CIMDateTime() {
	// Empty.
    }

    /**
     * A Constructor that takes a DMTF datetime
     * 
     * @param datetime
     *            The date-time string.
     * @throws IllegalArgumentException
     *             if the datetime string is not valid.
     */
    public CIMDateTime(String datetime) throws IllegalArgumentException {
	// Do nothing. Implemented by subclasses.
    }

    /**
     * Determine if CIMDateTime equals the parameter object.
     * 
     * @param object
     *            Object the object to compare to this CIMDateTime
     * @return boolean true if the parameter object is equal to this CIMDateTime
     */
    @Override
    public boolean equals(Object object) {
	boolean result = false;
	if (object != null && object instanceof CIMDateTime) {
	    // Equality is defined entirely by the subclass's compareTo, so the subclass hashCode must
	    // agree with that ordering.
	    result = (compareTo((CIMDateTime) object) == 0) ? true : false;
	}
	return result;
    }

    /**
     * Get the String representation of the date/time.
     * 
     * @return <CODE>String</CODE> the DMTF representation of the date/time.
     */
    public abstract String getDateTimeString();

    /**
     * Returns a hash code for this <CODE>CIMDateTime</CODE> object.
     * 
     * @return <CODE>int</CODE> an integer hash code for this
     *         <CODE>CIMDateTime</CODE> object.
     */
    @Override
    public abstract int hashCode();

    /**
     * Format an Integer to a string and pads with leading zeros up to the
     * length of "size"
     * 
     * @param number <CODE>int</CODE>
     * @param size <CODE>int</CODE> the length to pad to
     * @return <CODE>String</CODE> formatted number
     */
    protected String padLeadingZeros(int number, int size) {
	return padLeadingZeros(String.valueOf(number), size);
    }

    /**
     * Takes a String and pads with leading zeros up to the length of "size"
     * 
     * @param somestring <CODE>String</CODE>
     * @param size <CODE>int</CODE>
     * @return <CODE>String</CODE> formatted somestring
     */
    protected String padLeadingZeros(String somestring, int size) {
	// A width such as "%3s" right-aligns with spaces, and every space is then turned into '0'. For
	// example, 7 with size 3 gives "  7" and then "007". Any space already in the input becomes
	// '0' as well. A longer input is returned untruncated, so "1234" with size 2 stays "1234".
	return String.format("%" + size + "s", somestring).replace(' ', '0');
    }

    /**
     * Takes a String and pads with trailing zeros up to the length of
     * "size"
     * 
     * @param somestring
     *            <CODE>String</CODE>
     * @param size
     *            <CODE>int</CODE>
     * @return <CODE>String</CODE> formatted somestring
     */
    protected String padTrailingZeros(String somestring, int size) {
	StringBuilder sb = new StringBuilder(somestring);
	int count = somestring.length();
	// Zeros are only appended and the input is never truncated. For example, "12" with size 6
	// gives "120000", and "1234567" with size 6 is returned unchanged.
	while (count < size) {
	    sb.append('0');
	    count++;
	}
	return sb.toString();
    }
}
