package javax.cim;

import java.io.Serializable;

/**
 * The <tt>CIMElement</tt> class represents the scoped aspects of managed object contents such
 * as the fact that property and method parameter definitions belong to a class or
 * instance.
 * <p>The <tt>CIMElement</tt> abstract class implements the <tt>Comparable</tt> interface.
 * It is the base class for class objects, instance objects and so on.</p>
 */
public abstract class CIMElement implements Comparable<CIMElement>, Serializable 
{
    private static final long serialVersionUID = -5102900797483438883L;
    /**
     * Never null after construction. Case is kept as given.
     */
    private final String mName;

    /**
     * Constructs an element with the given name.
     * @param name the name of the element.
     * @throws IllegalArgumentException if the element name is <tt>null</tt>.
     */
    public CIMElement(String name) 
    {
        if(name == null){
            throw new IllegalArgumentException(Messages.getString("CIMElement.0"));
        }
        mName = name;
    }
    
    /**
     * Compares the name of this element with the name of a specified element.
     * The comparison is case sensitive.
     * @param o the <tt>CIMElement</tt> object to be compared.
     * @return 0 if the names are equal; a negative value if this name is
     * lexicographically less than the other name; a positive value otherwise.
     */
    @Override
    public int compareTo(CIMElement o) 
    {
    	// Ordering is case-sensitive while equals ignores case, so "Name" and "name" are equal yet
    	// compare non-zero. A null argument throws NullPointerException.
    	return mName.compareTo(o.mName);
    }

    /**
     * Compares this CIMElement with the specified Object. Case insensitive.
     * 
     * @param element the <tt>Object</tt> object to be compared.
     * @return true if this CIMElement is the same as the element argument; false otherwise.
     */
    @Override
    public boolean equals(Object element) 
    {
        if(element instanceof CIMElement == false) 
            return false;
        // Any two CIMElement instances, of whatever subclass, are equal when their names match
        // ignoring case.
        return mName.equalsIgnoreCase(((CIMElement)element).mName);
    }

    /**
     * Returns the name of the element.
     * @return the name.
     */
    public String getName() 
    {
        return mName;
    }
    
    /**
     * Returns the hash code for the element. Case insensitive, as equals is.
     * @return a hashcode.
     */
    @Override
    public int hashCode() 
    {
        return mName.toLowerCase().hashCode();
    }
    
    /**
     * Returns the string form of the element.
     * @return the name.
     */
    @Override
    public String toString() 
    {
        return mName;
    }
}
