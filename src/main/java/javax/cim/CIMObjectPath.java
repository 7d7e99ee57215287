package javax.cim;

import java.io.Serializable;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A class representing the path for a CIM object (instance or class). The class
 * allows reconstruction of the path from its components and decomposition of the
 * text representing the path into its components.
 * 
 */
public class CIMObjectPath implements Comparable<CIMObjectPath>, Serializable {

	private static final long serialVersionUID = 4593259690658425064L;
	/**
	 * The scheme (leading "http" or "https") of the namespace represented by
	 * this object path.
	 */
	private String mScheme;
	/**
	 * 
	 * A String specifying the hostname of the namespace represented by this
	 * object path.
	 */
	private String mHost;
	/**
	 * A String specifying the port of the namespace represented by this object.
	 */
	private String mPort;
	/**
	 * A String specifying the namespace of the namespace represented by this
	 * object path.
	 */
	private String mNamespace;
	/**
	 * A String specifying the object name of the namespace represented by this
	 * object path.
	 */
	private String mElementName;
	/**
	 * The location of the xml schema associated with this object path.
	 */
	private URL mSchemaNamespace;
	/**
	 * Key bindings, looked up by name without regard to case. The string constructor leaves this
	 * as an empty array when no bindings are parsed; the six-argument constructor stores the
	 * caller's array as given, so it can be null.
	 */
	private CIMProperty<?>[] mKeys;

	/**
	 * Construct an object from a String representation of the object path.
	 * 
	 * @param objectName
	 *            - The String representation of the CIM object path
	 * @throws java.lang.IllegalArgumentException
	 *             - Thrown if <code>objectName</code> is null or empty.
	 */
	public CIMObjectPath(String objectName) {

		// Null and empty text are rejected before any parsing starts.
		if (null == objectName || objectName.isEmpty())
			throw new IllegalArgumentException("The object name can not be empty or null.");

		// parseOp only assigns mKeys when it parsed at least one binding, so this keeps a path
		// without bindings at an empty array rather than null.
		mKeys = new CIMProperty[0];
		parseOp(objectName);

	}

	/**
	 * Construct an object from component parts.
	 * 
	 * @param scheme
	 *            The scheme portion of the CIM namespace
	 * @param host
	 *            The host portion of the CIM namespace
	 * @param port
	 *            The port portion of the CIM namespace
	 * @param namespace
	 *            A String specifying the namespace portion of the CIM namespace
	 * @param objectPath
	 *            A String specifying the object portion of the CIM object path
	 * @param keys
	 *            A CIMProperty specifying the list of key bindings for the CIM
	 *            object
	 */
	public CIMObjectPath(String scheme, String host, String port, String namespace,
			String objectPath, CIMProperty<?>[] keys) {

		// Parsing comes first so the explicit arguments below replace the scheme, host, port,
		// namespace and keys it derived; only the parsed element name survives.
		parseOp(objectPath);
		mHost = host;
		// The namespace is normalized here, e.g. "/root//cimv2/" is stored as "root/cimv2".
		mNamespace = validateNameSpace(namespace);
		mKeys = keys;
		mScheme = scheme;
		mPort = port;
	}

	/**
	 * 
	 * Construct an object from component parts.
	 * 
	 * @param scheme
	 *            The scheme portion of the namespace
	 * @param host
	 *            The host portion of the namespace
	 * @param port
	 *            The port portion of the namespace
	 * @param namespace
	 *            A String specifying the namespace portion of the namespace
	 * @param objectPath
	 *            A String specifying the object portion of the namespace
	 * @param keys
	 *            A CIMProperty specifying the list of of key bindings for the
	 *            namespace
	 * @param xmlSchemaName
	 *            A String specifying the location of the xmlSchema
	 */
	public CIMObjectPath(String scheme, String host, String port, String namespace,
			String objectPath, CIMProperty<?>[] keys, String xmlSchemaName) {
		this(scheme, host, port, namespace, objectPath, keys);
		// A null schema name leaves mSchemaNamespace null; any failure building the URL becomes
		// IllegalArgumentException.
		try {
			if (null != xmlSchemaName) {
				mSchemaNamespace = new URL(xmlSchemaName);
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("xmlSchemaName is malformed");
		}
	}

	/** Return true if obj is the same as this object. */
	@Override
	public boolean equals(Object obj) {

		// Full comparison: host and namespace take part, while scheme and port are never compared.
		return equals(obj, false);
	}

	/**
	 * With useModelPath true, host and namespace are skipped and only element name and key
	 * bindings count. Names compare without regard to case.
	 */
	private boolean equals(Object obj, boolean useModelPath) {

		if (!(obj instanceof CIMObjectPath)) {
			return false;
		}

		CIMObjectPath op = (CIMObjectPath) obj;

		if (!useModelPath) {

			// A null host on the other path matches a null or empty host here; otherwise both must
			// match ignoring case.
			if (op.mHost == null) {
				if (mHost != null && mHost.length() != 0) {
					return false;
				}
			} else if (!op.mHost.equalsIgnoreCase(mHost)) {
				return false;
			}

			if (op.mNamespace == null) {

				if (mNamespace != null && mNamespace.length() != 0) {
					return false;
				}
			} else {
				if (!op.mNamespace.equalsIgnoreCase(mNamespace)) {
					return false;
				}
			}
		}

		if (op.mElementName == null) {
			if (mElementName != null && mElementName.length() != 0)
				return false;
		} else if (!op.mElementName.equalsIgnoreCase(mElementName)) {
			return false;
		}

		// Keys match when both arrays are null, or when both have the same length and every key
		// here is found by name in the other path with an equal value.
		if (op.mKeys == null) {
			if (mKeys != null)
				return false;
		} else if (mKeys == null) {
			return false;
		} else {

			if (op.mKeys.length != mKeys.length) {
				return false;
			}

			for (CIMProperty<?> key : mKeys) {
				CIMProperty<?> oKey = op.getKey(key.getName());
				if (null == oKey) {
					return false;
				}

				// When both bindings carry a reference class name, their values are treated as
				// object paths and compared in the same mode, so a model-path comparison also
				// ignores host and namespace of nested references.
				if (null != key.getDataType().getRefClassName()
						&& null != oKey.getDataType().getRefClassName()) {
					CIMObjectPath val1 = (CIMObjectPath) key.getValue();
					CIMObjectPath val2 = (CIMObjectPath) oKey.getValue();

					if (val1 == null ? val2 != null : !val1.equals(val2, useModelPath))
						return false;
				} else if (key.getValue() == null ? oKey.getValue() != null : !key.getValue().equals(oKey.getValue())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Return true if modelPath is the same as this object.
	 * 
	 * @param modelPath
	 *            The object to be compared with this object.
	 * @return True if the object to be compared is an instance of the same class
	 *         and has the same key value(s) as this object
	 */
	public boolean equalsModelPath(CIMObjectPath modelPath) {
		return equals(modelPath, true);
	}

	/**
	 * Produces the text placed between quotes in toString. NUL characters are dropped; any other
	 * character below 0x20 or above '~' becomes \x plus four hex digits, e.g. 0x7F gives hexval
	 * "7f", padded to "\x007f".
	 */
	private String escape(String str) {
		int len = str.length();
		StringBuilder strBuilder = new StringBuilder(len);

		for (int i = 0; i < len; i++) {
			switch (str.charAt(i)) {
			case '\n':
				strBuilder.append("\\n");
				break;
			case '\b':
				strBuilder.append("\\b");
				break;
			case '\f':
				strBuilder.append("\\f");
				break;
			case '\r':
				strBuilder.append("\\r");
				break;
			case '\t':
				strBuilder.append("\\t");
				break;
			case '\'':
				strBuilder.append("\\'");
				break;
			case '\"':
				strBuilder.append("\\\"");
				break;
			case '\\':
				strBuilder.append("\\\\");
				break;
			case '\0':
				break;
			default:
				char ch;
				if ((ch = str.charAt(i)) < 0x20 || ch > '~') {

					String hexval = Integer.toString(ch, 16);
					strBuilder.append("\\x"
							+ "0000".substring(hexval.length()) + hexval);
				} else {
					strBuilder.append(ch);
				}
				break;
			}
		}

		return strBuilder.toString();
	}

	/**
	 * Returns the host portion of the namespace represented by this object
	 * path.
	 * 
	 * @return A String specifying the host portion of the namespace
	 */
	public String getHost() {
		return mHost;
	}

	/**
	 * Returns the first binding whose name matches ignoring case, or null when there are no keys
	 * or no match.
	 */
	public CIMProperty<?> getKey(String keyName) {

		if (null != mKeys) {

			for (CIMProperty<?> key : mKeys) {
				if (key.getName().equalsIgnoreCase(keyName)) {
					return (key);
				}
			}

		}
		return null;
	}

	/**
	 * Returns the array of keys bindings for the namespace represented by this
	 * object path.
	 * 
	 * @return A CIMProperty representing the key bindings for the namespace
	 */
	public CIMProperty<?>[] getKeys() {
		// The stored array itself is returned, not a copy.
		if (mKeys == null)
			return new CIMProperty[0];
		else
			return mKeys;
	}

	/**
	 * Returns the key value associated with the specified key name.
	 * 
	 * @param keyName
	 *            The name of the key as defined in the CIMObjectPath.
	 * @return The value assigned to the key in the CIMObjectPath, the key value
	 *         will be null if the key binding is null
	 */
	public Object getKeyValue(String keyName) {

		if (null != mKeys) {
			for (CIMProperty<?> key : mKeys) {
				if (key.getName().equalsIgnoreCase(keyName)) {
					return (key.getValue());
				}
			}
		}

		return null;
	}

	/**
	 * Returns a String specifying the namespace represented by this object
	 * path.
	 * 
	 * @return A String specifying the namespace.
	 */
	public String getNamespace() {
		return mNamespace;
	}

	/**
	 * Returns a String specifying the name of the class associated with the
	 * namespace represented by this object path.
	 * 
	 * @return The name of the CIM class as a String
	 */
	public String getObjectName() {
		return mElementName;
	}

	/**
	 * Returns the port portion of the namespace represented by this object
	 * path.
	 * 
	 * @return A String specifying the port portion of the namespace
	 */
	public String getPort() {
		return mPort;
	}

	/**
	 * Returns the scheme (leading "http" or "https") of the namespace
	 * represented by this object path.
	 * 
	 * @return A String specifying the scheme portion of the namespace
	 */
	public String getScheme() {
		return mScheme;
	}
	
	/**
	 * Returns a String specifying the location of the xmlSchema associated with
	 * the namespace represented by this object path.
	 * @return A String specifying the xml schema name
	 */
	public String getXmlSchemaName() {
		String xmlSchema = null;

		if (mSchemaNamespace != null) {
			xmlSchema = mSchemaNamespace.toString();
		}
		return xmlSchema;
	}

	/**
	 * Returns a hash code for this object path.
	 */
	@Override
	public int hashCode() {
		// Host, namespace and object name are lower-cased before hashing; scheme and port are
		// left out, as they are in equals.
		int hash = 0;

		if (getHost() != null)
			hash ^= getHost().toLowerCase().hashCode();
		if (getNamespace() != null)
			hash ^= getNamespace().toLowerCase().hashCode();
		if (getObjectName() != null)
			hash ^= getObjectName().toLowerCase().hashCode();
		if (null != mKeys) {
			// Sorting a clone makes the hash independent of the order bindings were given in and
			// leaves mKeys untouched; each value hash is weighted by its 1-based position in the
			// sorted order.
			CIMProperty[] keys = mKeys.clone();
			Arrays.sort(keys);
			for (int i = 0; i < keys.length; i++) {
				hash ^= keys[i].getName().toLowerCase().hashCode();
				if (keys[i].getValue() != null)
					hash ^= keys[i].getValue().hashCode() * (i + 1);
			}
		}

		return hash;
	}

	private void parseOp(String parseString) {
		String op = unquote(parseString);

		String scheme = "";
		String host = "";
		String port = "";
		String namespace = "";
		String elementName = "";
		String authority = "";
		String keyList = "";

		int authorityIndex = op.indexOf("//");
		// A "//" after the first '"' lies inside a key value and starts no host.
		if (op.indexOf('"') != -1 && authorityIndex > op.indexOf('"')) authorityIndex = -1;
		int objectIndex = op.indexOf("/", authorityIndex == -1 ? 0 : authorityIndex + 2);
		if (authorityIndex != -1) {

			// The character just before "//", normally ':', is left out of the scheme.
			if (authorityIndex > 0)
				scheme = op.substring(0, authorityIndex - 1);

			// With no '/' after the authority, everything after "//" becomes the host, port
			// included, and parsing stops there.
			if (objectIndex == -1) {
				elementName = op.substring(authorityIndex + 2);
				mScheme = scheme;
				mHost = elementName;
				return;
			} else {
				authority = op.substring(authorityIndex + 2, objectIndex);

				// A bracketed IPv6 host keeps its brackets, and the port is whatever follows the
				// first ':' after ']', e.g. "[::1]:5989" gives host "[::1]" and port "5989".
				int startBracket = authority.indexOf("[");
				int endBracket = authority.indexOf("]", startBracket + 2);
				if (startBracket != -1) {
					int tempIndex = authority.indexOf(":", endBracket);
					if (tempIndex != -1) {
						port = authority.substring(tempIndex + 1);
					}
					if (endBracket == -1) {
						throw new IllegalArgumentException(
								"host portion of the object path is malformed - no closing bracket for IPV6 Address.");
					}
					host = authority.substring(startBracket, endBracket + 1);
				} else {
					// Without brackets, host and port split at the first ':'.
					if (authority.indexOf(':') != -1) {
						port = authority.substring(authority.indexOf(':') + 1);
						host = authority.substring(0, authority.indexOf(':'));
					} else
						host = authority;
				}
			}
			op = op.substring(objectIndex);
			// With no ':' left, the remainder is only a namespace: its leading '/' is dropped and
			// no element name is set.
			if (op.indexOf(':') == -1) {
				namespace = op.substring(1);
				mScheme = scheme;
				mHost = host;
				mPort  = port.isEmpty()? null : port;
				mNamespace = namespace;
				return;
			}
		}

		// The first '.' starts the key list; a '.' directly after '/' is taken as part of the
		// namespace, and the next '.' is used instead.
		int idx = op.indexOf('.');
		if (idx != -1) {
			if (op.charAt(idx - 1) == '/')
				idx = op.indexOf('.', idx + 1);
		}

		// The namespace ends at the last ':' before the key list, so colons inside key values do
		// not move the split.
		int startIndex = -1;
		if (idx == -1)
			startIndex = op.lastIndexOf(':', op.length());
		else
			startIndex = op.lastIndexOf(':', idx);
		if (startIndex != -1) {
			namespace = op.substring(0, startIndex);
			if (namespace.equals(":"))
				namespace = "";
			// A namespace still beginning with "//" carries a host up to the next '/'.
			if (namespace.startsWith("//")) {
				objectIndex = namespace.indexOf('/', 2);
				if (objectIndex == -1) {
					host = namespace.substring(2);
					namespace = "";
				} else {
					host = namespace.substring(2, objectIndex);
					namespace = namespace.substring(objectIndex + 1);
				}
			}
			// Step past the ':' to reach the element name.
			startIndex++;
		} else
			startIndex = 0;

		if (idx != -1) {
			elementName = op.substring(startIndex, idx);
			keyList = op.substring(idx + 1, op.length());
		} else
			elementName = op.substring(startIndex, op.length());

		ArrayList<CIMProperty<?>> keyValuePairs = new ArrayList<CIMProperty<?>>();
		// Every binding becomes a string-typed key property. Units without '=' are skipped, and
		// only the first '=' splits name from value, so Name="a=b" gives the value a=b.
		if (keyList.length() != 0) {
			String[] units = parsePropertyList(keyList);
			for (String unit : units) {
				int eqIndex = unit.indexOf('=');
				if (eqIndex != -1) {
					String value = unquote(unit.substring(eqIndex + 1));
					keyValuePairs.add(new CIMProperty<String>(unit.substring(0, eqIndex),
							CIMDataType.STRING_T, value, true));
				}
			}
		}

		mScheme = scheme;
		mHost = host;
		// An empty port is stored as null.
		mPort = port.isEmpty()? null : port;
		mNamespace = namespace;
		mElementName = elementName;
		// mKeys keeps its previous value when no binding was parsed.
		if (keyValuePairs.size() > 0) {
			mKeys = keyValuePairs.toArray(new CIMProperty[keyValuePairs.size()]);
		}
	}

	/**
	 * Splits a key list on commas outside double quotes, e.g. A="1,2",B=3 gives [A="1,2", B=3]. Inside
	 * quotes a backslash and the character after it stay in the value and do not end the quotes. An
	 * unbalanced quote, an empty list or a trailing comma throws IllegalArgumentException.
	 */
	private String[] parsePropertyList(String str) {
		List<String> list = new ArrayList<String>();

		boolean inQuotes = false;
		int start = 0;
		int length = str.length();
		for (int i = 0; i < length; i++) {
			char ch = str.charAt(i);
			if (inQuotes && ch == '\\') {
				i++;
			} else if (ch == '"') {
				inQuotes = !inQuotes;
			} else {
				if (inQuotes)
					continue;
				if (ch == ',') {
					list.add(str.substring(start, i));
					start = i + 1;
				}
			}
		}

		if (inQuotes) {
			Object[] args = { str };
			throw new IllegalArgumentException(MessageFormat.format(Messages
					.getString("CIMObjectPath.2"), args)); //$NON-NLS-1$
		}

		if (start < length)
			list.add(str.substring(start));
		else {
			Object[] args = { str };
			throw new IllegalArgumentException(MessageFormat.format(Messages
					.getString("CIMObjectPath.3"), args)); //$NON-NLS-1$
		}

		return list.toArray(new String[0]);
	}

	private String quote(String str) {
		// quote the string appropriately.
		// to keep it simple for now, put the entire string in quotes
		StringBuilder quotedStr = new StringBuilder(str.length());

		quotedStr.append('"');
		quotedStr.append(escape(str));
		quotedStr.append('"');

		return quotedStr.toString();
	}

	/**
	 * Returns a String specifying the string representation of this object.
	 */
	@Override
	public String toString() {
		// returns a string version similar to string the constructor accepts
		StringBuilder str = new StringBuilder();

		// Rebuilds the text form: "scheme:" only for a non-empty scheme, "//host[:port]" only with
		// a host, then the namespace, then ':' only if host or namespace was written, then the
		// element. Bindings are written only when an element name exists.
		boolean foundAuth = false;
		boolean foundNamespace = false;

		if ((mHost != null) && (mHost.length() > 0)) {
			foundAuth = true;
		}
		if ((mNamespace != null) && (mNamespace.length() > 0)) {
			foundNamespace = true;
		}

		if ((mScheme != null) && (mScheme.length() > 0)) {
			str.append(mScheme);
			str.append(":");
		}

		if (foundAuth) {
			str.append("//");
			str.append(mHost);
			if ((mPort != null) && (mPort.length() > 0)) {
				str.append(":");
				str.append(mPort);
			}
		}

		if (foundNamespace) {
			// The '/' is added only when missing, so namespaces parsed with their leading slash
			// are not doubled.
			if (mNamespace.charAt(0) != '/') {
				str.append('/');
			}
			str.append(mNamespace);
		}

		if ((mElementName != null) && (mElementName.length() != 0)) {

			if (foundAuth || foundNamespace) {
				str.append(':');
			}

			str.append(mElementName);

			if (mKeys != null) {

				if (mKeys.length > 0) {
					str.append('.');
				}

				for (int i = 0; i < mKeys.length; i++) {
					if (mKeys[i] != null) {
						str.append(mKeys[i].getName());
						str.append('=');
						if (mKeys[i].getValue() != null) {
							// Strings and nested paths are escaped and quoted, date-times quoted
							// without escaping, other values written with String.valueOf, and a
							// null value as the bare word null.
							if (mKeys[i].getValue() instanceof String) {
								str.append(quote(mKeys[i].getValue().toString()));
							} else if (mKeys[i].getValue() instanceof CIMObjectPath) {
								str.append(quote(mKeys[i].getValue().toString()));
							} else if (mKeys[i].getValue() instanceof CIMDateTime) {
								str.append('\"');
								str.append(mKeys[i].getValue().toString());
								str.append('\"');
							} else {
								str.append(String.valueOf(mKeys[i].getValue()));
							}
						} else {
							str.append("null");
						}
						if (i < (mKeys.length - 1)) {
							str.append(',');
						}
					}
				}
			}
		}
		return str.toString();
	}

	// Parse the input string decoding \? sequences.
	// The input string should not include the enclosing quotes.
	private String unescapeString(String str) {
		// A trailing lone backslash or an unknown escape throws. \x and \X both become
		// backslash-x, and the characters after it are copied unchanged.
		StringBuilder sb = new StringBuilder();
		int len = str.length();

		for (int i = 0; i < len; i++) {
			char ch = str.charAt(i);
			if (ch != '\\') {
				sb.append(ch);
				continue;
			}
			if (++i >= len)
				throw new IllegalArgumentException(Messages.getString("CIMObjectPath.0")); //$NON-NLS-1$
			ch = str.charAt(i);
			switch (ch) {
			case '\\':
				sb.append('\\');
				break;
			case '"':
				sb.append('"');
				break;
			case '\'':
				sb.append('\'');
				break;
			case 'x':
			case 'X':
				sb.append("\\x");
				break;
			case 'n':
				sb.append('\n');
				break;
			case 't':
				sb.append('\t');
				break;
			case 'b':
				sb.append('\b');
				break;
			case 'f':
				sb.append('\f');
				break;
			case 'r':
				sb.append('\r');
				break;
			default:
				Object[] args = { new Character(ch) };
				throw new IllegalArgumentException(MessageFormat.format(Messages
						.getString("CIMObjectPath.1"), args)); //$NON-NLS-1$
			}
		}
		return sb.toString();
	}

	// Handle string unquoting and decoding
	// Return the string, stripping quotes if need be
	private String unquote(String str) {
		// Only text starting with a double quote is unquoted and unescaped, and it must also end
		// with one. Other text is returned unchanged, escapes included.
		if (str.startsWith("\"")) {
			if (str.endsWith("\""))
				str = str.substring(1, str.length() - 1);
			else {
				Object[] args = { str };
				throw new IllegalArgumentException(MessageFormat.format(Messages
						.getString("CIMObjectPath.2"), args)); //$NON-NLS-1$
			}
			return unescapeString(str);
		}
		return str;
	}

	/**
	 * Runs of '/' collapse to one, and one leading and one trailing '/' are removed, e.g.
	 * "/root//cimv2/" becomes "root/cimv2". Null or empty input gives "".
	 */
	private String validateNameSpace(String nameSpace) {
		if (null != nameSpace && nameSpace.length() != 0) {
			// Convert any occurrence of the backward slash into a forward slash.
			String nSpace = nameSpace.replace('\\', '/');

			int length = nSpace.length();

			StringBuilder strBuilder = new StringBuilder(length);
			char ch;

			for (int i = 0; i < length; i++) {
				ch = nSpace.charAt(i);
				strBuilder.append(ch);
				if (ch == '/') {

					// Advance i past the extra slashes so only the first slash of a run is
					// appended.
					for (int j = i + 1; j < length && nSpace.charAt(j) == '/'; j++) {
						i = j;
					}
				}
			}

			// The length check keeps a lone "/" from being trimmed here; the leading-slash step
			// removes it instead, giving "".
			if (strBuilder.length() - 1 > 0 && strBuilder.charAt(strBuilder.length() - 1) == '/') {
				strBuilder.deleteCharAt(strBuilder.length() - 1);
			}

			if (strBuilder.charAt(0) == '/') {
				strBuilder.deleteCharAt(0);
			}
			return strBuilder.toString();
		} else
			return "";

	}


	/**
	 * Implementation of <code>Comparable.compareTo</code> for <code>CIMObjectPath</code> .
	 */
	@Override
	public int compareTo(CIMObjectPath p)
	{
		// Orders by scheme, host, port, namespace and element name, case-sensitively, with null
		// before a non-null value.
		int result = 0;
		result = (null == mScheme) ? (null == p.mScheme ? 0 : -1) : (null == p.mScheme ? 1 : mScheme.compareTo(p.mScheme));

		if ( 0 == result )
		{
			result = (null == mHost) ? (null == p.mHost ? 0 : -1) : (null == p.mHost ? 1 : mHost.compareTo(p.mHost));

			if ( 0 == result )
			{
				result = (null == mPort) ? (null == p.mPort ? 0 : -1) : (null == p.mPort ? 1 : mPort.compareTo(p.mPort));

				if ( 0 == result )
				{
					result = (null == mNamespace) ? (null == p.mNamespace ? 0 : -1)	: (null == p.mNamespace ? 1 : mNamespace.compareTo(p.mNamespace));

					if ( 0 == result )
					{
						result = (null == mElementName ) ? (null == p.mElementName ? 0 : -1) : (null == p.mElementName ? 1 : mElementName.compareTo(p.mElementName));

						if ( 0 == result )
						{
							// Only this path's keys are walked, none where they are null: a key
							// missing from p makes this path greater, and the first non-zero key
							// comparison decides.
							for ( CIMProperty<?> key : (null == mKeys ? new CIMProperty<?>[0] : mKeys) )
							{
								CIMProperty<?> oKey = p.getKey(key.getName());

								if ( null == oKey )
								{
									return 1;
								}

								result = key.compareTo(oKey);

								if ( 0 != result )
								{
									return result;
								}

							}

						}
					}
				}
			}
		}
		return result;
	}
}
