package javax.cim;

import java.io.Serializable;

/**
 * Represents the scope constants for CIM qualifiers and qualifier types.
 */
public class CIMScope implements Serializable {

	private static final long serialVersionUID = -4563643521754840535L;

	/** Qualifier or qualifier type can be applied to classes. */
	public static final int CLASS = 0x01;

	/** Qualifier or qualifier type can be applied to associations. */
	public static final int ASSOCIATION = 0x02;
	
	/** Qualifier or qualifier type can be applied to indications. */
	public static final int INDICATION = 0x04;

	/** Qualifier or qualifier type can be applied to properties. */
	public static final int PROPERTY = 0x08;

	/** Qualifier or qualifier type can be applied to references. */
	public static final int REFERENCE = 0x10;

	/** Qualifier or qualifier type can be applied to methods. */
	public static final int METHOD = 0x20;

	/** Qualifier or qualifier type can be applied to parameters. */
	public static final int PARAMETER = 0x40;

	/**
	 * Qualifier or qualifier type can be applied to any element.
	 */
	public static final int ANY = CLASS | ASSOCIATION | INDICATION | PROPERTY | REFERENCE | METHOD | PARAMETER;

	/**
	 * Returns an array of all available scopes.
	 * 
	 * @return An array containing all available scopes.
	 */
	public static int[] getScopes() {
		// Each call returns a new array of the seven single-bit scopes in ascending bit order. ANY
		// (0x7F, the OR of all seven) is not included.
		return new int[] { CIMScope.CLASS, CIMScope.ASSOCIATION, CIMScope.INDICATION,
				CIMScope.PROPERTY, CIMScope.REFERENCE, CIMScope.METHOD, CIMScope.PARAMETER };
	}

	/**
	 * Default constructor. This constructor is marked private so no objects
	 * of this class can be created.
	 */
	private CIMScope() {

	}
}
