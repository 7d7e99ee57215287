package javax.cim;

import java.util.ArrayList;

/**
 * This class is designed as a repository for methods and functions that can be
 * shared by multiple classes in this library. It should only contain static
 * methods. Additionally, it should only be used from within the classes in this
 * library, therefore it is not declared 'public'.
 */
class SharedMethods {
    /**
     * Returns the array of qualifiers after filtering out propagated qualifiers
     * if boolean is set to true
     * 
     * @param filter The boolean to filter the qualifiers on or not
     * @param elements The array to be filtered
     * 
     * @return Filtered or unfiltered qualifiers based on the boolean
     */
    protected static CIMQualifier<?>[] getFilteredQualifiers(boolean filter, CIMQualifier<?>[] elements) {
        // With filtering off, the same array is returned unchanged, including null.
        if (filter == false) {
            return elements;
        }

        ArrayList<CIMQualifier<?>> array = new ArrayList<CIMQualifier<?>>();
        // With filtering on, null or empty input gives an empty array, never null. Entries must be
        // non-null because each one is queried.
        if (elements != null && elements.length > 0) {
            for (CIMQualifier<?> qualifier : elements) {
                if (!qualifier.isPropagated()) {
                    array.add(qualifier);
                }
            }
        }
        // Non-propagated qualifiers keep their input order.
        return array.toArray(new CIMQualifier<?>[array.size()]);
    }
}
