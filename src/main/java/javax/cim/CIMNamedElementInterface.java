package javax.cim;

/**
 * The <tt>CIMNamedElementInterface</tt> is implemented by the elements that are
 * named by an object path: classes, instances and qualifier types.
 */
public interface CIMNamedElementInterface 
{
    /**
     * Returns the object path of the element.
     * @return the <tt>CIMObjectPath</tt> of the element.
     */
    public CIMObjectPath getObjectPath();
}
