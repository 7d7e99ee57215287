package javax.cim;

/**
 * The <tt>CIMQualifiedElementInterface</tt> is implemented by the elements that
 * carry qualifiers: classes, class properties, methods and parameters.
 */
public interface CIMQualifiedElementInterface 
{
    /**
     * Returns the qualifier at the specified index.
     * @param index the index of the qualifier.
     * @return the <tt>CIMQualifier</tt>.
     * @throws ArrayIndexOutOfBoundsException if the index is out of range.
     */
    public CIMQualifier<?> getQualifier(int index) throws ArrayIndexOutOfBoundsException;

    /**
     * Returns the qualifier with the specified name, ignoring case.
     * @param name the name of the qualifier.
     * @return the <tt>CIMQualifier</tt>, or <tt>null</tt> if there is none.
     */
    public CIMQualifier<?> getQualifier(String name);

    /**
     * Returns the number of qualifiers.
     * @return the qualifier count.
     */
    public int getQualifierCount();

    /**
     * Returns all the qualifiers.
     * @return the array of <tt>CIMQualifier</tt>.
     */
    public CIMQualifier<?>[] getQualifiers();

    /**
     * Returns the value of the qualifier with the specified name.
     * @param name the name of the qualifier.
     * @return the value, or <tt>null</tt> if there is no such qualifier.
     */
    public Object getQualifierValue(String name);

    /**
     * Checks whether a qualifier with the specified name exists.
     * @param name the name of the qualifier.
     * @return <tt>true</tt> if the qualifier exists.
     */
    public boolean hasQualifier(String name);

    /**
     * Checks whether the qualifier with the specified name has the specified value.
     * @param name the name of the qualifier.
     * @param value the value to compare with.
     * @return <tt>true</tt> if the qualifier exists and its value equals <tt>value</tt>.
     */
    public boolean hasQualifierValue(String name, Object value);
}
