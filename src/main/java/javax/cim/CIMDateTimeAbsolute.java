package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 The <tt>CIMDateTimeAbsolute</tt> class represents a CIM datetime absolute object and 
 is a specialized wrapper class for the CIM datetime data type.
 A CIM datetime absolute can be used to represent a date and time.
 <p>
 A date and time that uses the CIM datetime absolute representation has
 a data type of <tt>CIMDateTime</tt> and is capable of representing a unique 
 datetime value in the day using microsecond resolution.
 <br><blockquote>
 yyyymmddhhmmss.mmmmmmsUUU<br>
 <table>
 <tr><td valign="top">yyyy </td><td>year</td></tr>
 <tr><td valign="top">mm   </td><td>month</td></tr>
 <tr><td valign="top">dd   </td><td>day</td></tr>
 <tr><td valign="top">hh   </td><td>hour</td></tr>
 <tr><td valign="top">mm   </td><td>minute</td></tr>
 <tr><td valign="top">ss   </td><td>second</td></tr>
 <tr><td valign="top">...  </td><td>must be a dot '.' (full stop, period, point)</td></tr>
 <tr><td valign="top">mmmmmm</td><td>microseconds</td></tr>
 <tr><td valign="top">s    </td><td>sign of UTC offset (either + or -)</td></tr>
 <tr><td valign="top">UUU  </td><td>minutes of UTC offset</td></tr>
 </table>
 </blockquote>
 </p>
 <p>
 Fields of dateTime that are unspecified are filled with asterisks ("*").
 A field may only be a wildcard if all less significant fields are wildcards too.
 The UTC offset may not contain wildcards.
 </p>
 */
public class CIMDateTimeAbsolute extends CIMDateTime implements Serializable 
{
    /**
     * Wildcard forms of the two-digit fields and of the four-digit year, the only four-digit field
     * in the layout.
     */
    private final static String STAR2  = "**";
    private final static String STAR4  = "****";
    /**
     * Written over a wildcard month, day, hour, minute or second in the check copy, so that the
     * non-lenient calendar parse can still test the fields that were given.
     */
    private final static String _01    = "01";
    
    /**
     * The 25-character datetime as accepted, with enclosing quotes removed. The offset getter,
     * hashCode and compareTo's wildcard checks read from this string and not from the int fields.
     */
    private String mDateTimeString = null;
    /**
     * The check copy of a parsed string, each wildcard field written as digits, from which
     * getCalendar builds the calendar; null for a datetime built from a calendar.
     */
    private String mCalendarString = null;
    /**
     * Each numeric field holds the parsed value, or -1 where that field of the string is all
     * asterisks.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int mSecond;
    private int mMicrosecond;
    
    /**
     * Builds a <tt>CIMDateTimeAbsolute</tt> datetime with the current local system date and time.
     *
     */
    public CIMDateTimeAbsolute() 
    {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // The string is built from calendar fields, so every position is a digit, the dot or the
        // sign, and the field parse below is not expected to throw.
        mDateTimeString = getCalendarString(c);
		try {
			setIntFieldValues(mDateTimeString);
		} catch (IllegalArgumentException ex) {
			// won't happen as mDateTimeString is always valid as per the above
		}
        
    }
    
    /**
     * Builds a <tt>CIMDateTimeAbsolute</tt> datetime valued by the <tt>Calendar</tt> object. 
     * 
     * @param cal the <tt>Calendar</tt> object.
     * @throws IllegalArgumentException if the parameter is <tt>null</tt>.
     */
    public CIMDateTimeAbsolute(Calendar cal) 
        throws IllegalArgumentException 
    {
        if ( null == cal ){
            throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.4"));
        }
        // Same reasoning as the no-argument constructor: a calendar-built string has digits in
        // every field.
        mDateTimeString = getCalendarString(cal);
		try {
			setIntFieldValues(mDateTimeString);
		} catch (IllegalArgumentException ex) {
			// won't happen as mDateTimeString is always valid as per the above
		}
    }
    
    /**
     * Constructs a <tt>CIMDateTimeAbsolute</tt> datetime from a <tt>String 
     * object representing</tt> datetime value.
     * <br>the dateTime format is <br><blockquote>
     * yyyymmddhhmmss.mmmmmmsUUU
     * <table>
     * <tr><td valign="top">yyyy </td><td>year</td></tr>
     * <tr><td valign="top">mm   </td><td>month</td></tr>
     * <tr><td valign="top">dd   </td><td>day</td></tr>
     * <tr><td valign="top">hh   </td><td>hour</td></tr>
     * <tr><td valign="top">mm   </td><td>minute</td></tr>
     * <tr><td valign="top">ss   </td><td>second</td></tr>
     * <tr><td valign="top">...  </td><td>must be a dot '.' (full stop, period, point)</td></tr>
     * <tr><td valign="top">mmmmmm</td><td>microseconds</td></tr>
     * <tr><td valign="top">s    </td><td>sign of UTC offset (either + or -)</td></tr>
     * <tr><td valign="top">UUU  </td><td>minutes of UTC offset.</td></tr>
     * </table>
     * </blockquote>
     * <p> Any field may be set to contain all asterisks ("*") to mark it as unspecified;
     * the corresponding getter then returns -1.
     * </p><p> A <tt>CIMDateTime</tt> may contain a full wildcard which means that all the fields are 
     * filled with asterisks except the UTC offset.  </p>
     * 
     *  
     * @param dateTime the dateTime parameter
     * @throws IllegalArgumentException
     * <br>If the dateTime parameter string is <tt>null</tt>. 
     * <br>If the dateTime value fields have an incompatible 
     *     format defined in the CIM specification. 
     */    
    public CIMDateTimeAbsolute(String dateTime) 
        throws IllegalArgumentException 
    {	
        if(null == dateTime){
            throw new IllegalArgumentException("dateTime can not be null");
        }

        // remove quotes
        if (dateTime.startsWith("\"") && dateTime.endsWith("\"")){
            // Quotes are stripped only when they enclose the whole value. The stored string never
            // contains them.
            dateTime = dateTime.substring(1, dateTime.length() - 1);
        }
        // Layout by index: 0-3 year, 4-5 month, 6-7 day, 8-9 hour, 10-11 minute, 12-13 second, 14
        // dot, 15-20 microseconds, 21 sign, 22-24 offset minutes.
        if ((dateTime.length() != 25) ||
            dateTime.charAt(14) != '.'||
            (dateTime.charAt(21) != '+' && dateTime.charAt(21) != '-') ) 
        {
            throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.1") + dateTime);
        }
        // An asterisk anywhere in the three offset characters rejects the value.
        if (getUTCOffsetString(dateTime).indexOf('*') >= 0){
            throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.5") + dateTime);
        }
        
        // Stored before the fields are checked. If a later check throws, the constructor fails and
        // the object is never handed out.
        mDateTimeString = dateTime;
        
        // copy of the date string in which wildcard fields are replaced by default
        // values, so that it can be checked by building a calendar
        StringBuilder calendarString = new StringBuilder(dateTime);
        
		// retrieve the microsecond field from the given date string and initialize it 
        String micros = getMicrosecondString(dateTime);
		// true while all fields handled so far are full wildcards
		boolean isFullWildCard = false;
		// handle full wildcards in microseconds field
		if (micros.equals("******")) {
			// Fields are parsed from least to most significant. The flag therefore tells each
			// field whether every field below it is a full wildcard.
			isFullWildCard = true;
            mMicrosecond = -1;
            // set the default value for the microsecond field (i.e 000000)
            calendarString.replace(15, 21, "000000");
        }
        else {
			// Only trailing asterisks are removed. An asterisk followed by a digit stays in the
			// string and makes parseInt fail.
			if (micros.indexOf('*') >= 0) {
	            // strip the trailing '*' characters
				while (micros.endsWith("*")) {
					micros = micros.substring(0, micros.length() - 1);
	            }
	            // pad with trailing 0s to 6 digits, so "1234" reads as 123400
	            micros = padTrailingZeros(micros, 6);
	            calendarString.replace(15, 21, micros);
	        }
	        try{
	            mMicrosecond = Integer.parseInt(micros);
	        }  
	        catch (NumberFormatException ex) {
	            throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.6") + dateTime);
	        }
		}	
	
		// retrieve and handle the second field from the given date string
        String sec = getSecondString(dateTime);
        if (sec.equals(STAR2)) {
            mSecond = -1;
            // a wildcard second requires wildcard microseconds
            if (isFullWildCard != true) {
                throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.13"));
            }
            // set the default value for the second field (i.e 01)
        	calendarString.replace(12, 14, _01);
        }
    	else {
			// A concrete value ends the wildcard run, so any later wildcard in a more significant
			// field is rejected.
			isFullWildCard = false;
            try{
            	mSecond = Integer.parseInt(sec);
            }
            catch (NumberFormatException ex)
            {
            	throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.7") + dateTime);
            }
        }				

		// retrieve and handle the minute field from the given date string
		String min = getMinuteString(dateTime);
		if (min.equals(STAR2)) {
		    mMinute = -1;
			// a wildcard minute requires wildcard seconds and microseconds
		    if (isFullWildCard != true) {
		        throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.15"));					
	        }
			// set the default value for the minute field (i.e 01)
        	calendarString.replace(10, 12, _01);
		}
        else {
			// Same rule as for seconds: a concrete minute forbids wildcard hour, day, month and
			// year.
			isFullWildCard = false;
            try{
                mMinute = Integer.parseInt(min);
        	}
        	catch (NumberFormatException ex)    {
		        throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.8") + dateTime);
        	}
		}
		            
		// retrieve and handle the hour field from the given date string
	    String hr = getHourString(dateTime);
		if (hr.equals(STAR2)) {
			mHour = -1;
			// a wildcard hour requires all less significant fields to be wildcards
			if (isFullWildCard != true) {
				throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.17"));					
	        }
			// set the default value for the hour field (i.e 01)
        	calendarString.replace(8, 10, _01);
	    }
	    else {
			isFullWildCard = false;
		    try {
	        	mHour = Integer.parseInt(hr);
	        }
	        catch(NumberFormatException ex)    {
		        throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.9") + dateTime);
	        }
		} 
		    
		// retrieve and handle the day field from the given date string    
	    String day = getDayString(dateTime);
		if (day.equals(STAR2)) {
			mDay = -1;
			// a wildcard day requires all less significant fields to be wildcards
			if (isFullWildCard != true) {
			    throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.19"));					
	        }
			// set the default value for the day field (i.e 01)
        	calendarString.replace(6, 8, _01);
		}
        else {
			isFullWildCard = false;
            try {
        	    mDay = Integer.parseInt(day);
            }
            catch(NumberFormatException ex)    {
    	        throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.10") + dateTime);
            }       
		}          

		// retrieve and handle the month field from the given date string            
        String mon = getMonthString(dateTime);
		if (mon.equals(STAR2)) {
			mMonth = -1;
			// a wildcard month requires all less significant fields to be wildcards
			if (isFullWildCard != true) {
			    throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.21"));					
	        }		
			// set the default value for the month field (i.e 01)
        	calendarString.replace(4, 6, _01);
		}
        else {
			isFullWildCard = false;
            try    {
				mMonth = Integer.parseInt(mon);
            }
            catch(NumberFormatException ex)    {
    	        throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.11") + dateTime);
            }       				
        } 
        
		// retrieve and handle the year field from the given date string
        String yr = getYearString(dateTime);           
        // Any valid year works here. A wildcard year is accepted only when month through
        // microseconds are all wildcards, so month and day in the copy are already 01.
        if (yr.equals(STAR4)) {
            mYear = -1;
            // a wildcard year requires all less significant fields to be wildcards
            if (isFullWildCard != true) {
                throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.23"));					
            }		
            // set the default value for the year field (i.e 2000)
            calendarString.replace(0, 4, "2000");
        }
        else {
            try  {
                mYear = Integer.parseInt(yr);                
            }
            catch(NumberFormatException ex)    {
                throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.12") + dateTime);
            }
        }    
 
        // check the calendar string to make sure the values are valid for creating the calendar object
        mCalendarString = calendarString.toString();
        getCalendar(mCalendarString);
    }

    /**
     * Compares the specified <tt>CIMDateTimeAbsolute</tt> object with this <tt>CIMDateTimeAbsolute</tt> object
     * for chronological order.
     * 
     * @param o the <tt>CIMDateTimeAbsolute</tt> to be compared. 
     * @return 0 if this object is equal to obj; -1 if this object is before obj; 
     * and 1 if this object is after obj. 
     * @throws IllegalArgumentException if the given <tt>CIMDateTime</tt> is not a <tt>CIMDateTimeAbsolute</tt> 
     * or is <tt>null</tt>.
     */
    @Override
    public int compareTo(CIMDateTime o) 
    	throws IllegalArgumentException 
    {
        // A null argument also fails this instanceof test, so it raises IllegalArgumentException
        // rather than NullPointerException.
        if (o instanceof CIMDateTimeAbsolute == false) {
            throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.0"));
        }

        int result = 0;
        CIMDateTimeAbsolute other = (CIMDateTimeAbsolute)o;

        // get calendar objects from the cim date time objects in order to check chronological order
        Calendar cal1 = getCalendar();
        // Both calendars are newly built on each call, so the fields cleared or set below change
        // only these local copies.
        Calendar cal2 = other.getCalendar();
        
        //this code checks if any wildcards (*) exist in either of the cimDateTimeAbs objects
        boolean wildcards = (other.getDateTimeString().indexOf('*') >= 0) || (mDateTimeString.indexOf('*') >= 0);
        if (wildcards) {
			// the milliseconds are only compared if neither microsecond field is a full wildcard
			if ( (getMicrosecond() == -1) || (other.getMicrosecond() == -1) ) {
				// With a full microsecond wildcard on either side, milliseconds drop out of the
				// calendar comparison.
				cal1.clear(Calendar.MILLISECOND);
				cal2.clear(Calendar.MILLISECOND);
			}	

	        else {
				// Characters 15-17 are the first three microsecond digits, the same digits the
				// calendar parse reads as milliseconds.
				String microSecString1 = mDateTimeString.substring(15,18);
				String microSecString2 = other.getDateTimeString().substring(15,18);
				
				int index1 = microSecString1.indexOf('*');
				int index2 = microSecString2.indexOf('*');

				// compare only the digits before the first partial wildcard
				if ( (index1 > 0) || (index2 > 0) ) {
					// the first wildcard on either side, -1 meaning none on that side
					int index = (index2 < 0 || (index1 >= 0 && index1 < index2)) ? index1 : index2;
					microSecString1 = microSecString1.substring(0,index);
					microSecString2 = microSecString2.substring(0,index);
					
					// pad with trailing 0s to 3 digits
					microSecString1 = padTrailingZeros(microSecString1, 3);
					// Trailing padding keeps each digit's place value: "12" becomes "120"
					// milliseconds.
					microSecString2 = padTrailingZeros(microSecString2, 3);	
					
					// set the right millisecond
					cal1.set(Calendar.MILLISECOND, Integer.parseInt(microSecString1));
					cal2.set(Calendar.MILLISECOND, Integer.parseInt(microSecString2));		
				}				
			}
			// a field is ignored in the comparison if it is a wildcard in either object;
			// more significant fields are only checked when the less significant ones were ignored
			if ( (getSecond() == -1) || (other.getSecond() == -1) ) {
				// Clearing is cumulative. A more significant field is cleared only when every less
				// significant one was, which matches the rule that wildcards run from the right.
				cal1.clear(Calendar.SECOND);
				cal2.clear(Calendar.SECOND);
		
				if ( (getMinute() == -1) || (other.getMinute() == -1) ) {
					cal1.clear(Calendar.MINUTE);
					cal2.clear(Calendar.MINUTE);
			
					if ( (getHour() == -1) || (other.getHour() == -1) ) {
						// Hour and day are set rather than cleared: a cleared one is still
						// resolved from the fields that remain, HOUR_OF_DAY or AM_PM and HOUR,
						// and the week fields.
						cal1.set(Calendar.HOUR_OF_DAY, 0);
						cal2.set(Calendar.HOUR_OF_DAY, 0);
						
						if ( (getDay() == -1) || (other.getDay() == -1) ) {
							cal1.set(Calendar.DAY_OF_MONTH, 1);
							cal2.set(Calendar.DAY_OF_MONTH, 1);
							
							if ( (getMonth() == -1) || (other.getMonth() == -1) ) {
								cal1.clear(Calendar.MONTH);
								cal2.clear(Calendar.MONTH);
								
								if ( (getYear() == -1) || (other.getYear() == -1) ) {
									cal1.clear(Calendar.YEAR);
									cal2.clear(Calendar.YEAR);
								}												
							}													
						}
					}		
				}
			}
		}					
        
        // check within a particular day, hr, min or sec field
        if (cal1.after(cal2)) {
            // The result is always -1, 0 or 1.
            result = 1;
        }
        else if (cal1.before(cal2)) {
            result = -1;
        }
        // check within a particular microsecond field, unless a wildcard leaves it out
        else if (!wildcards && getMicrosecond() > other.getMicrosecond()) {
            result = 1;
        }
        else if (!wildcards && getMicrosecond() < other.getMicrosecond()) {
            result = -1;
        }
        return result;
    }

    /**
     * Compares this <tt>CIMDateTimeAbsolute</tt> object with the specified object.
     *
     * @see java.lang.Object#equals(Object) 
     * @param obj the <tt>Object</tt> object to be compared.
     * @return <tt>false</tt> if obj is not a <tt>CIMDateTimeAbsolute</tt>, otherwise the result of the
     *         superclass comparison.
     */
    @Override
    public boolean equals(Object obj) 
    {
        // Only the type is checked here. Value comparison is left to the superclass equals.
        if (obj instanceof CIMDateTimeAbsolute == false){
            return false;
        }
        return super.equals(obj);
    }

    /**
     * Converts the given <tt>CIMDateTimeAbsolute</tt> object to a <tt>Calendar</tt> object.
     * @return the <tt>Calendar</tt> object.
     * @throws IllegalArgumentException if the <tt>CIMDateTimeAbsolute</tt> contains an invalid value.
     */
    protected Calendar getCalendar() 
        throws IllegalArgumentException 
    {
        return getCalendar(null == mCalendarString ? mDateTimeString : mCalendarString);
    }
    
    private Calendar getCalendar(String dateTime) 
    	throws IllegalArgumentException 
    {
        // A null string yields null instead of an exception.
        if (null == dateTime) return null;

        // An asterisk at any index from 1 through 18 (year digits through the third microsecond
        // digit) rejects the string, as does one in the offset.
        int firstStarPos = dateTime.indexOf('*');
        if ((firstStarPos > 0 && firstStarPos < 19)
            || getUTCOffsetString(dateTime).indexOf('*') >= 0) 
        {
            throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.2")
                    + Messages.getString("CIMDateTimeAbsolute.3"));
        }
        try {

            // validates the microsecond field
            Integer.parseInt(dateTime.substring(15, 21));
            // format yyyymmddHHMMss.SSS
            Calendar cal = Calendar.getInstance();
            // The pattern covers the first 18 characters. The first three microsecond digits
            // become milliseconds, and the last three are not part of the calendar.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss.SSS");
            // Non-lenient parsing rejects values such as month 13 or day 31 of a 30-day month
            // instead of rolling them into the next month.
            sdf.setLenient(false);
            cal.setTime(sdf.parse(dateTime.substring(0, 18)));
            // Offset minutes to milliseconds: "060" gives 60 * 60000 = 3,600,000, and with a '-'
            // sign "090" gives -5,400,000.
            int offset = Integer.parseInt(dateTime.substring(22));
            offset *= 60 * 1000;//in milliseconds
            if (dateTime.charAt(21) == '-') {
                offset *= -1;
            }
            cal.set(Calendar.ZONE_OFFSET, offset);
            cal.setTimeZone(TimeZone.getTimeZone("GMT"));
            return cal;
        } catch (Exception e) {
            // Every failure, including the NumberFormatException from the microsecond check, is
            // rethrown as IllegalArgumentException carrying the string and the cause's text.
            throw new IllegalArgumentException(dateTime + " " + e);
        }
    }

    /**
     * Builds the 25-character form from the calendar's fields. A calendar holds only milliseconds,
     * so the last three microsecond digits are always 000.
     */
    private String getCalendarString(Calendar cal) 
    {
        StringBuilder sb = new StringBuilder();
        sb.append(padLeadingZeros(cal.get(Calendar.YEAR), 4));
        //January is 0
        sb.append(padLeadingZeros(cal.get(Calendar.MONTH)+1, 2));
        sb.append(padLeadingZeros(cal.get(Calendar.DATE), 2));
        sb.append(padLeadingZeros(cal.get(Calendar.HOUR_OF_DAY), 2));
        sb.append(padLeadingZeros(cal.get(Calendar.MINUTE), 2));
        sb.append(padLeadingZeros(cal.get(Calendar.SECOND), 2));
        // The dot and microseconds follow. For example, 7 ms is padded to "007" and then to
        // "007000", which reads as 7000 microseconds.
        sb.append(".");
        //add the microseconds field
        sb.append(padTrailingZeros(padLeadingZeros(cal.get(Calendar.MILLISECOND),3), 6)); 
        //add the offset
        // The standard zone offset plus the daylight saving offset in force at that time.
        int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        if (offset < 0){
            sb.append("-");
        }
        else{
            sb.append("+");
        }
        // Milliseconds to minutes with the sign already written: -18,000,000 ms gives -300, so the
        // offset reads "-300".
        sb.append(padLeadingZeros(Math.abs(offset / (60 * 1000)), 3));
        return sb.toString();
    }
    
    /**
     * @see javax.cim.CIMDateTime#getDateTimeString()
     * @return a <tt>String</tt> containing the <tt>CIMDateTime</tt> value.
     */
    @Override
    public String getDateTimeString() 
    {
        return mDateTimeString;
    }


    public int getDay()
    {
        return mDay;
    }    
    
    private String getDayString(String dateTime)
    {
        return dateTime.substring(6,8);
    }
    
    public int getHour()
    {
        return mHour;
    }

    private String getHourString(String dateTime)
    {
        return dateTime.substring(8,10);
    }    

    public int getMicrosecond()
    {
        return mMicrosecond;
    }
    
    private String getMicrosecondString(String dateTime)
    {
        return dateTime.substring(15,21);
    }    
     
    public int getMinute()
    {
        return mMinute;
    }

    private String getMinuteString(String dateTime)
    {
        return dateTime.substring(10,12);
    }
    
    public int getMonth()
    {
        return mMonth;
    }    

    private String getMonthString(String dateTime)
    {
        return dateTime.substring(4,6);
    }    
    
    public int getSecond()
    {
        return mSecond;
    }
    
    private String getSecondString(String dateTime)
    {
        return dateTime.substring(12,14);
    }    

     /**
     * Gets the UTC offset value in minutes.
     * @return the UTC offset in minutes, or -1 if it cannot be parsed.
     */
    public int getUTCOffset() 
    {
        try {
            // Parses the sign at index 21 and the three characters after it, so "-300" gives -300.
            return (Integer.parseInt(mDateTimeString.substring(21)));
        } 
        catch (Exception e) {
            return -1;
        }
    }
    
    private String getUTCOffsetString(String dateTime) 
    {
        return dateTime.substring(22);
    }

    public int getYear()
    {
        return mYear;
    }
    
    private String getYearString(String dateTime)
    {
        return dateTime.substring(0,4);
    }
     
    /**
     * @see java.lang.Object#hashCode()
     * @return the hashCode for the object.
     */
    @Override
    public int hashCode() 
    {
        // The hash comes from the stored string, which already has its quotes removed.
        return mDateTimeString.hashCode();
    }
    
    /**
     * Used only with strings built from a calendar. A wildcard or any other non-digit in a field
     * raises IllegalArgumentException with the general format message.
     */
    private void setIntFieldValues(String dateTime) 
    	throws IllegalArgumentException
    {
        try 
        {
	        mYear = Integer.parseInt(getYearString(dateTime));
	        mMonth = Integer.parseInt(getMonthString(dateTime));
	        mDay = Integer.parseInt(getDayString(dateTime));
	        mHour = Integer.parseInt(getHourString(dateTime));
	        mMinute = Integer.parseInt(getMinuteString(dateTime));
	        mSecond = Integer.parseInt(getSecondString(dateTime));
	        mMicrosecond = Integer.parseInt(getMicrosecondString(dateTime));        	
        }
    	catch (Exception ex)    
    	{
        	throw new IllegalArgumentException(Messages.getString("CIMDateTimeAbsolute.1"));
    	}
    }	
    
    /**
     * Returns the MOF representation of this datetime.
     * @return the MOF string generated by <tt>MOFStyle</tt>.
     */
    @Override
    public String toString()
    {
    	MOFStyle mofStyle = new MOFStyle();
    	
    	return mofStyle.generateMOF(this);
    }
    
    private static final long serialVersionUID = 7556792806296945178L;
}
