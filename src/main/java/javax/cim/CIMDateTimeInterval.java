package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.io.Serializable;

/**
 * The <tt>CIMDateTimeInterval</tt> class represents a CIM datetime interval
 * object and is a specialized wrapper class for the CIM datetime type.
 * A CIM datetime interval can be used to represent an interval of time.
 * 
 * <p>
 * A time interval that uses the CIM datetime interval representation has a data 
 * type of <tt>CIMDateTime</tt> and is capable of representing an interval of time.
 * 
 * <br><blockquote>
 * ddddddddHHMMSS.MMMMMM:000<br>
 * <table>
 *     <tr><td valign="top">dddddddd</td><td> - an 8-digit, zero-filled number of days.</td></tr>
 *     <tr><td valign="top">HH      </td><td> - the number of hours expressed as a 2-digit, zero-filled integer between 0 and 23</td></tr>
 *     <tr><td valign="top">MM      </td><td> - the number of minutes expressed as a 2-digit, zero-filled integer between 0 and 59</td></tr>
 *     <tr><td valign="top">SS      </td><td> - the number of seconds expressed as a 2-digit, zero-filled integer between 0 and 59</td></tr>
 *     <tr><td valign="top">.       </td><td> - must be a dot '.'  </td></tr>
 *     <tr><td valign="top">MMMMMM  </td><td> - the fractional part of the interval in microseconds</td></tr>
 *     <tr><td valign="top">:       </td><td> - must be a colon ':'     </td></tr>
 *     <tr><td valign="top">000     </td><td> - always stored as '000'      </td></tr>
 * </table>
 * </blockquote>
 * </p>
 * 
 * <p>
 * Any field that does not contain an actual value needs to be filled with 
 * asterisks ('*'). A field may only be a wildcard if all less significant
 * fields are wildcards too.
 * </p>
 */
public class CIMDateTimeInterval 
    extends CIMDateTime 
    implements Serializable 
{
    final static long serialVersionUID = -7362881414085831668L;

    private final String ASTERISKS_2 = "**";
    private final String ASTERISKS_8 = "********";
    private final String ASTERISKS_6 = "******";
    
    /**
     * The 25-character form. It is set from the given string, or rebuilt from the fields by
     * validate when still null.
     */
    private String mIntervalString;
    /**
     * Each field is -1 where the interval has a wildcard in that position.
     */
    private int mDays, mHours, mMinutes, mSeconds, mMicroseconds;
    
    /**
     * Constructs a CIMDateTimeInterval with the specified
     * days, hours, minutes, seconds and microseconds values.
     * A value of -1 indicates a wildcard(*) and is only allowed if all
     * less significant values are -1 too.
     * 
     * @param days
     * <br>the days.
     * <br>an integer between 0 and 99999999, or -1.
     * 
     * @param hours
     * <br>the hours.
     * <br>an integer between 0 and 23, or -1.
     * 
     * @param minutes
     * <br>the minutes.
     * <br>an integer between 0 and 59, or -1.
     * 
     * @param seconds
     * <br>the seconds.
     * <br>an integer between 0 and 59, or -1.
     * 
     * @param microseconds
     * <br>the microseconds.
     * <br>an integer between 0 and 999999, or -1.
     * 
     * @throws IllegalArgumentException
     * <br>if a value is -1 while a less significant value is not -1.
     * <br>if any of the above values are outside their respective ranges.
     */
    public CIMDateTimeInterval(int days,
            int hours,
            int minutes,
            int seconds,
            int microseconds) 
    		throws IllegalArgumentException 
    {
        // validate checks the values, assigns the fields and builds the interval string.
        validate(days, hours, minutes, seconds, microseconds);
    }
    
    /**
     * Constructs an instance of CIMDateTimeInterval from time interval(milliseconds) value.  
     * 
     * @param timeInterval
     * <br>the time interval in milliseconds.
     * @throws IllegalArgumentException 
     * if the time interval exceeds the maximum interval value for CIM datetime
     */
    public CIMDateTimeInterval(long timeInterval) 
    	throws IllegalArgumentException 
    {
        // Worked example: 90061001 ms gives 90061 s with 1 ms left over (1000 microseconds). That
        // is 1 s, then 1501 min giving 1 min, then 25 h giving 1 h and 1 day.
        long seconds = timeInterval / 1000;
        int microseconds = (int) ((timeInterval - seconds * 1000) * 1000);
        int secs = (int) (seconds % 60);
        long minutes = seconds / 60;
        int mins = (int) (minutes % 60);
        long hours   = minutes / 60;
        int hrs = (int) (hours % 24);
        // Days beyond the int range stay beyond it, so validate rejects them.
        int days = (int) Math.min(hours / 24, Integer.MAX_VALUE);
        // A negative input always leaves some field negative in a position validate rejects, so it
        // throws.
        validate(days, hrs, mins, secs, microseconds);
    }
    
    /**
     * Constructs an instance of CIMDateTimeInterval from a datetime string.
     * The format of the string is as follows: <br><blockquote>
     * ddddddddHHMMSS.MMMMMM:000<br>
     * <table>
     *     <tr><td valign="top">dddddddd</td><td> - an 8-digit, zero-filled number of days</td></tr>
     *     <tr><td valign="top">HH      </td><td> - the hours expressed as a 2-digit, zero-filled integer between 0 and 23</td></tr>
     *     <tr><td valign="top">MM      </td><td> - the minutes expressed as a 2-digit, zero-filled integer between 0 and 59</td></tr>
     *     <tr><td valign="top">SS      </td><td> - the seconds expressed as a 2-digit, zero-filled integer between 0 and 59</td></tr>
     *     <tr><td valign="top">.       </td><td> - must be a dot '.'  </td></tr>
     *     <tr><td valign="top">MMMMMM  </td><td> - the fractional part of the interval expressed in microseconds</td></tr>
     *     <tr><td valign="top">:000    </td><td> - a colon ':' followed by three characters, stored as ':000' </td></tr>
     * </table>
     * </blockquote>
     * @param dateTime a datetime string.
     * @throws IllegalArgumentException if the datetime string is <tt>null</tt> or the datetime value
     * fields have an incompatible format defined in the CIM specification.
     */
    public CIMDateTimeInterval(String dateTime) 
    	throws IllegalArgumentException 
    {	
    	if(null == dateTime){
            throw new IllegalArgumentException("intervalString can not be null");
        }

    	// remove quotes:
        if (dateTime.startsWith("\"") && dateTime.endsWith("\"")){
        	dateTime = dateTime.substring(1, dateTime.length() - 1);
        }
        // Layout by index: 0-7 days, 8-9 hours, 10-11 minutes, 12-13 seconds, 14 dot, 15-20
        // microseconds, 21 colon. Indexes 22-24 are not checked and are stored as 000.
        if ((dateTime.length() != 25) ||
            dateTime.charAt(14) != '.'||
            dateTime.charAt(21) != ':')
        {
            throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.15") + dateTime);
        }
        
        int microseconds;
        
    	String micros = getMicrosecondsString(dateTime);
    	if (micros.equals(ASTERISKS_6)) {
            microseconds = -1;
        }
    	else {
	        // A partial microsecond wildcard is padded on the right: "12****" becomes "120000",
	        // that is 120000 microseconds.
	        if (micros.indexOf('*') >= 0) {
	            // strip the trailing '*' characters
	            while (micros.endsWith("*")) {
	                micros = micros.substring(0, micros.length() - 1);
	            }
	            // pad with trailing 0s to 6 digits
	            micros = padTrailingZeros(micros, 6);
	        }
	    	try{
	    		microseconds = Integer.parseInt(micros);
	    	}	
	    	catch (NumberFormatException ex) {
	    		throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.10") + dateTime);
	    	}
    	}

        int seconds;
    	String sec = getSecondsString(dateTime);
    	// Wildcard order is not checked while parsing. validate rejects a -1 field that has a
    	// concrete less significant field.
    	if (sec.equals(ASTERISKS_2)) {
    		seconds = -1;
    	}	
    	else {
	    	// A partially starred field such as "1*" fails parseInt and is rejected.
	    	try {
	    		seconds = Integer.parseInt(sec);
	    	}
	    	catch (NumberFormatException ex) {
	    		throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.11") + dateTime);
	    	}
    	}
    	
    	int minutes;
    	String min = getMinutesString(dateTime);
    	if (min.equals(ASTERISKS_2)) {
    		minutes = -1;
    	}
    	else {
	    	try {
	    		minutes = Integer.parseInt(min);
	    	}
	    	catch (NumberFormatException ex) {
	    		throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.12") + dateTime);
	    	}
    	}
    	    	    	
    	int hours;
    	String hr = getHoursString(dateTime);
    	if (hr.equals(ASTERISKS_2)) {
    		hours = -1;
    	}
    	else {
	    	try {
	    		hours = Integer.parseInt(hr);
	    	}
	    	catch (NumberFormatException ex) {
	    		throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.13") + dateTime);
	    	}
    	}
    	
    	int days;
    	String day = getDaysString(dateTime);
    	if (day.equals(ASTERISKS_8)) {
    		days = -1;
    	}
    	else {
	    	try {
	    		days = Integer.parseInt(day);
	    	}
	    	catch (NumberFormatException ex) {
	    		throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.14") + dateTime);
	    	}
    	}
    	
    	// keep the given string (up to the colon) with '000' as the last three characters;
    	// set before validate() so that validate() does not rebuild it
    	mIntervalString = dateTime.substring(0, 22);
    	mIntervalString = mIntervalString.concat("000");
    	validate(days, hours, minutes, seconds, microseconds);
    }

	/**
	 * @see java.lang.Comparable#compareTo(Object)
	 * @see javax.cim.CIMDateTime#compareTo(CIMDateTime)
     * @return the lexicographic comparison of the interval strings, truncated
     *         at the first wildcard if either contains one
	 */
    @Override
    public int compareTo(CIMDateTime o) {
        // A null argument fails this instanceof test and raises IllegalArgumentException.
        if (o instanceof CIMDateTimeInterval == false) {
            throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.0"));
        }
        // truncate at the first '*' and compare the remaining (most significant) part

        String str1 = mIntervalString;
        String str2 = ((CIMDateTimeInterval)o).getDateTimeString();

        // All fields are fixed-width, zero-padded digits, so string order matches numeric order:
        // "00000002" sorts after "00000001".
        if (str2.indexOf('*') >= 0 || str1.indexOf('*') >= 0) {
            // truncate all characters including '*'
        	int index1 = str1.indexOf('*');
        	int index2 = str2.indexOf('*');
        	// Takes the earlier asterisk. If only one string has asterisks, its index is used.
        	int index = index1 < 0 ? index2 : (index2 < 0 ? index1 : Math.min(index1, index2));
        		
        	// Both strings are cut at the same index. For example, a value with wildcard hours and
        	// below against "00000001123456..." compares only "00000001" and can give 0.
        	str1 = str1.substring(0, index);
        	str2 = str2.substring(0, index);
        }
        // Returns String.compareTo's difference, which may be any int, not only -1, 0 or 1.
        return str1.compareTo(str2);
    }

    /**
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) 
    {
        // Only the type is checked here. Value comparison is left to the superclass equals.
        if (obj instanceof CIMDateTimeInterval == false){
            return false;
        }
        return super.equals(obj);
    }

    /**
	 * @see javax.cim.CIMDateTime#getDateTimeString()
	 * @return a String containing the CIMDateTime value.
	 */
    @Override
    public String getDateTimeString() 
    {
        return mIntervalString;
    }
    
	/**
     * Returns the component days of the CIM datetime interval.
     * @return the days.
     */
	public int getDays()
	{
		return mDays;
	}

    
	/**
     * Returns the component days substring.  
     * @return the days substring.  
     */
	private String getDaysString(String dateTime)
	{
		return dateTime.substring(0,8);
	}
	

	/**
     * Returns the component hours of the CIM datetime interval.
     * @return the hours.
     */
	public int getHours()
	{
		return mHours;
	}
	
	/**
     * Returns the component hours substring.
     * @return the hours substring.   
     */
	private String getHoursString(String dateTime)
	{
		return dateTime.substring(8,10);
	}

	
	/**
     * Calculates the interval string from the interval values passed in.   
     * @return the IntervalString.
     */
    private String getIntervalString(int days, int hours, int minutes,
                                     int seconds, int microseconds)
    {
        // Reached only from validate when no string was given, that is, from the numeric
        // constructors. Each field is zero-padded, so 5 days becomes "00000005", and a -1 field
        // is written as asterisks of its width.
        StringBuilder result = new StringBuilder();

        result.append(days == -1 ? ASTERISKS_8 : padLeadingZeros(days, 8))
            .append(hours == -1 ? ASTERISKS_2 : padLeadingZeros(hours, 2))
            .append(minutes == -1 ? ASTERISKS_2 : padLeadingZeros(minutes, 2))
            .append(seconds == -1 ? ASTERISKS_2 : padLeadingZeros(seconds, 2))
            .append('.')
            .append(microseconds == -1 ? ASTERISKS_6 : padLeadingZeros(microseconds, 6))
            .append(":000");
        return result.toString();
    }

        	
    /**
     * Returns the component microseconds of the CIM datetime interval.
     * @return the microseconds.
     */
	public int getMicroseconds()
	{
		return mMicroseconds;
	}
	
	/**
     * Returns the component microseconds substring.
     * @return the microseconds substring.   
     */
	private String getMicrosecondsString(String dateTime)
	{
		return dateTime.substring(15,21);
	}

	
	/**
     * Returns the component minutes of the CIM datetime interval.
     * @return the minutes.
     */
	public int getMinutes()
	{
		return mMinutes;
	}

	/**
     * Returns the component minutes substring.
     * @return the minutes substring.   
     */
	private String getMinutesString(String dateTime)
	{
		return dateTime.substring(10,12);
	}

	
	/**
     * Returns the component seconds of the CIM datetime interval.
     * @return the seconds.
     */
	public int getSeconds()
	{
		return mSeconds;
	}	
	/**
     * Returns the component seconds substring.
     * @return the seconds substring.   
     */
	private String getSecondsString(String dateTime)
	{
		return dateTime.substring(12,14);
	}	
	
	/**
	 * Returns the component time in milliseconds of the CIM datetime interval.
	 * @return the total milliseconds.
	 */
	public long getTotalMilliseconds() {
		// Worked example: 1 day, 1 h, 1 min, 1 s and 1000 microseconds gives 25 h, 1501 min, 90061
		// s and 90061001 ms. Microseconds below 1000 are dropped.
		long totalHours = getHours() + getDays() * 24L;
		long totalMinutes = getMinutes() + totalHours * 60L;
		long totalSeconds = getSeconds() + totalMinutes * 60L;
		// 1000 ms per second, and 1 ms per 1000 microseconds
		return getMicroseconds() / 1000 + totalSeconds * 1000L;
	}
    
    
    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash comes from the stored interval string.
        return mIntervalString.hashCode();
    }

    @Override
    public String toString()
    {
    	MOFStyle mofStyle = new MOFStyle();
    	
    	return mofStyle.generateMOF(this);
    }
    
    
    /**
     * Validate the fields with values passed in.
     * If the value is -1 (wildcard) or is within the full required range,
     * then the value of the field is set.  
     */
	private void validate(int days, int hours, int minutes, int seconds, int microseconds) 
	    throws IllegalArgumentException 
	{
		// Checks run from microseconds upward. The flag stays true only while every field checked
		// so far is -1, so a -1 above a concrete value throws.
		boolean wildcard = false;

		if (microseconds == -1) {
			wildcard = true;
		} 
		else {
			if (microseconds < 0 || microseconds > 999999) {
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.5") + microseconds);
			}
		}
		if (seconds == -1) {
			if (! wildcard) {
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.1"));				
			}
		} 
		else {
			// A concrete value ends the wildcard run for all more significant fields.
			wildcard = false;
			if (seconds < 0 || seconds > 59) {
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.6") + seconds);
			}
		}
		if (minutes == -1) {
			if (! wildcard) {
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.2"));				
			}
		} 
		else {
			wildcard = false;
			if (minutes < 0 || minutes > 59) {
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.7") + minutes);
			}
		}
		if (hours == -1) {
			if (! wildcard) {
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.3"));				
			}
		} 
		else {
			wildcard = false;
			if (hours < 0 || hours > 23) {
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.8") + hours);
			}
		}
		if (days == -1) {
			if (! wildcard) {
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.4"));				
			}
		} 
		else {
			// Days is the most significant field, so the flag is not reset after it.
			if (days < 0 || days > 99999999) { 
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeInterval.9") + days);
			}
		}
		
		// Fields are assigned only after every check has passed.
		mDays = days;
		mHours = hours;
		mMinutes = minutes;
		mSeconds = seconds;
		mMicroseconds = microseconds;
    	// Non-null here means the string constructor already stored the given text, which is kept
    	// unchanged.
    	if (null == mIntervalString)
    		mIntervalString = getIntervalString(mDays, mHours, mMinutes, mSeconds, mMicroseconds);
	}
}
