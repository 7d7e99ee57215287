package javax.cim;

import java.io.Serializable;

/**
 * The <tt>CIMFlavor</tt> class holds the flavor constants of CIM qualifiers.
 */
public class CIMFlavor implements Serializable 
{
    private static final long serialVersionUID = -4177389103635687939L;
  
    /**
     * The DisableOverride flavor.
     */
    public static final int DISABLEOVERRIDE = 1;

    
    /**
     * The Restricted flavor.
     */
    public static final int RESTRICTED = 2;
    
    
    /**
     * The Translatable flavor.
     */
    public static final int TRANSLATE = 4;
    /**
     * The class holds only constants and is never instantiated.
     */
    private CIMFlavor(){}

    /**
     * Returns the available CIM flavors supported.
     * @return a list of flavors.
     */
    public static int[] getFlavors()
    {
        // Returns a new array on each call, so changing it does not affect later results. The
        // constants are distinct powers of two.
        return new int[]{DISABLEOVERRIDE,
                         RESTRICTED,
                         TRANSLATE};
    }  
}
