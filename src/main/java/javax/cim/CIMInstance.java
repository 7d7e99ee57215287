package javax.cim;

import com.ws.cim.mof.MOFStyle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * WS CIM extension specific to JSR48. Represents all the attributes of a CIM instance, including its
 * name and properties.
 */
public class CIMInstance implements CIMNamedElementInterface, Comparable<CIMInstance>, Serializable {

	private static final long serialVersionUID = -249160087013230559L;

	private final CIMObjectPath mObjectPath;

	private final CIMProperty<?>[] mProperties;

	/**
	 * Constructor
	 * @param path the complete objectpath for this instance
	 * @param properties an array of properties associated with this instance
	 */
	public CIMInstance(CIMObjectPath path, CIMProperty<?>[] properties) {
		// The path and its object name must be non-null; the properties array may be null and is
		// stored as given, without a copy.
		if (path == null || path.getObjectName() == null) {
			throw new IllegalArgumentException(Messages.getString("CIMInstance.0")); //$NON-NLS-1$
		}
		mObjectPath = path;
		mProperties = properties;
	}

	/**
	 * Creates a new instance with a different object path and the same properties.
	 * @param newPath the new path for the derived instance
	 * @return a newly created instance copy
	 */
	public CIMInstance deriveInstance(CIMObjectPath newPath) {
		return new CIMInstance(newPath, mProperties);
	}

	/**
	 * Creates a copy of this instance in which properties whose names match one of the given keys
	 * are replaced by that key. Null properties are dropped.
	 * @param keys an array of keys
	 * @return the instance with the keys appropriately set
	 */
	public CIMInstance deriveInstance(CIMProperty<?>[] keys) {
		// Nothing to merge, so the same instance is returned rather than a copy.
		if (keys == null || keys.length == 0 || mProperties == null) {
			return this;
		}

		ArrayList<CIMProperty<?>> properties = new ArrayList<CIMProperty<?>>(mProperties.length);
		for (CIMProperty<?> property : mProperties) {

			if (property == null) {
				continue;
			}

			CIMProperty<?> replacement = property;
			// Every key is checked, so if several keys match one property name ignoring case, the
			// last match wins. Null keys and unnamed keys are ignored.
			for (CIMProperty<?> key : keys) {
				if (property.getName() != null && key != null && key.getName() != null
						&& key.getName().equalsIgnoreCase(property.getName())) {
					replacement = key;
				}
			}
			// Unnamed properties and properties without a matching key are kept unchanged, in
			// their original order.
			properties.add(replacement);
		}

		CIMProperty<?>[] array = new CIMProperty[properties.size()];
		array = properties.toArray(array);
		return new CIMInstance(mObjectPath, array);
	}

	/**
	 * Checks if two instances are equal
	 * @param obj the object to check against
	 * @return <code>true</code> objectpaths match
	 */
	public boolean equals(Object obj) {
		if (obj instanceof CIMInstance == false) {
			return false;
		}
		// Only the object paths are compared; two instances with different properties but the same
		// path are equal. The constructor guarantees the path is non-null.
		return getObjectPath().equals(((CIMInstance)obj).getObjectPath());
	}

	/**
	 * Returns a filtered instance
	 * @param list
	 *        the property names list to be filtered. May be <code>null</code>
	 * @return a filtered instance
	 */
	public CIMInstance filterProperties(String[] list) {
		return new CIMInstance(getObjectPath(), getFilteredProperties(list));
	}

	/**
	 * Gets the class name of this bean
	 * @return an INSTANCE OF java.lang.String
	 */
	public String getClassName() {
		if (mObjectPath != null) {
			return mObjectPath.getObjectName();
		}
		return null;
	}

	/**
	 * Returns the filtered properties
	 * @param list
	 *        the property names list to be filtered. May be <code>null</code>
	 * @return an array of filtered properties
	 */
	private CIMProperty<?>[] getFilteredProperties(String[] list) {
		ArrayList<CIMProperty<?>> filteredProperties = new ArrayList<CIMProperty<?>>();
		if (list != null) {
			for (String propertyName : list) {
				CIMProperty<?> prop = getProperty(propertyName);

				// The result follows the order of the list. Unknown names are dropped and repeats
				// collapse: {"Name", "NAME"} yields one property.
				if (prop != null && !filteredProperties.contains(prop)) {
					filteredProperties.add(prop);
				}
			}
			CIMProperty<?>[] array = new CIMProperty[filteredProperties.size()];
			array = filteredProperties.toArray(array);
			return array;
		}
		// A null list returns the stored array itself, not a copy.
		return mProperties;
	}

	/**
	 * Gets the keys of this object
	 * @return an array of key properties
	 */
	public CIMProperty<?>[] getKeys() {
		return mObjectPath.getKeys();//facade to the object path
	}

	public CIMObjectPath getObjectPath() {
		return mObjectPath;
	}

	/**
	 * Gets an array of CIMProperty <?>
	 * @return all the properties of this instance
	 */
	public CIMProperty<?>[] getProperties() {
		return mProperties;
	}

	/**
	 * Returns the property at the specified index
	 * @param index the index to find the object on
	 * @return the CIMProperty for this object
	 * @throws ArrayIndexOutOfBoundsException if anything goes wrong
	 */
	public CIMProperty<?> getProperty(int index) throws ArrayIndexOutOfBoundsException {
		// An index below 0 or at least the property count throws. A null properties array throws
		// NullPointerException.
		return mProperties[index];
	}

	/**
	 * Returns the CIMProperty matching the specified name
	 * @param propertyName the name of the property.
	 * @return a CIMProperty matching the propertyName specified, 
	 * or null if no CIMProperty matches the propertyName.
	 */
	public CIMProperty<?> getProperty(String propertyName) {
		if (mProperties == null || propertyName == null) {
			return null;
		}

		for (CIMProperty<?> property : mProperties) {
			if (property == null) {
				continue;
			}
			if (property.getName() == null) {
				continue;
			}
			if (property.getName().equalsIgnoreCase(propertyName)) {
				return property;
			}
		}
		return null;
	}

	/**
	 * Gets the number of properties in this object
	 * @return the number of properties as an int
	 */
	public int getPropertyCount() {
		// Throws NullPointerException when the instance was built with a null properties array.
		return mProperties.length;
	}

	/**
	 * Given a property name, attempts to find the property in this object and return its value.
	 * @param name the property name
	 * @return the value of the property with the name specified, or null if such property isnt found.
	 */
	public Object getPropertyValue(String name) {
		// A null result means either that no property has this name or that the property's value
		// is null.
		CIMProperty<?> property = getProperty(name);
		if (property != null) {
			return property.getValue();
		}
		return null;
	}

	/**
	 * @return the hashcode of the object path
	 */
	public int hashCode() {
		// Uses the object path only, to stay consistent with equals.
		return getObjectPath().hashCode();
	}

	/**
	 * @return a MOF representation of the CIMInstance
	 */
	public String toString() {
		MOFStyle mof = new MOFStyle();
		return mof.generateMOF(this);
	}

	/**
	 * Compare this CIMInstance with the one in input by comparing their object paths.
	 * @param other the other CIMInstance
	 * @return an integer representing the comparison
	 */
	public int compareTo(CIMInstance other) {
		return mObjectPath.compareTo(other.mObjectPath);
	}
}
