package com.ws.cim.mof;

import javax.cim.CIMClass;
import javax.cim.CIMClassProperty;
import javax.cim.CIMDataType;
import javax.cim.CIMDateTime;
import javax.cim.CIMFlavor;
import javax.cim.CIMInstance;
import javax.cim.CIMMethod;
import javax.cim.CIMObjectPath;
import javax.cim.CIMParameter;
import javax.cim.CIMProperty;
import javax.cim.CIMQualifier;
import javax.cim.CIMQualifierType;
import javax.cim.CIMScope;
import javax.cim.CIMValuedElement;

/**
 * <p>
 * Writes the elements of the CIM object model as MOF text, following the MOF syntax of the DMTF
 * CIM infrastructure specification (DSP0004). Lines end with <code>\n</code>, and the text has no
 * trailing newline.
 */
public class MOFStyle {

    /**
     * MOF keywords of the type codes UINT8 (0) through CHAR16 (13), indexed by the code.
     */
    private static final String[] TYPE_NAMES = {
        "uint8", "sint8", "uint16", "sint16", "uint32", "sint32", "uint64", "sint64",
        "string", "boolean", "real32", "real64", "datetime", "char16"
    };

    /**
     * MOF names of the scopes, in the bit order of <code>CIMScope.getScopes()</code>.
     */
    private static final String[] SCOPE_NAMES = {
        "class", "association", "indication", "property", "reference", "method", "parameter"
    };

    /**
     * MOF names of the flavors, in the order of <code>CIMFlavor.getFlavors()</code>.
     */
    private static final String[] FLAVOR_NAMES = {
        "DisableOverride", "Restricted", "Translatable"
    };

    /**
     * Generates the MOF text of a class: its qualifiers on their own line, the class header, and one
     * tab-indented line per property, then per method.
     *
     * @param cimClass the class
     * @return the MOF text
     */
    public String generateMOF(CIMClass cimClass) {
        StringBuilder mof = new StringBuilder(qualifierList(cimClass.getQualifiers(), "\n"));
        mof.append("class ").append(cimClass.getName());
        String superClass = cimClass.getSuperClassName();
        if (superClass != null && superClass.length() > 0) {
            mof.append(" : ").append(superClass);
        }
        mof.append("\n{\n");
        for (CIMClassProperty<?> property : cimClass.getProperties()) {
            mof.append('\t').append(generateMOF(property)).append('\n');
        }
        for (CIMMethod<?> method : cimClass.getMethods()) {
            mof.append('\t').append(generateMOF(method)).append('\n');
        }
        return mof.append("};").toString();
    }

    /**
     * Generates the MOF text of an instance: one tab-indented assignment per property.
     *
     * @param instance the instance
     * @return the MOF text
     */
    public String generateMOF(CIMInstance instance) {
        StringBuilder mof = new StringBuilder("instance of ");
        mof.append(instance.getClassName()).append("\n{\n");
        CIMProperty<?>[] properties = instance.getProperties();
        if (properties != null) {
            for (CIMProperty<?> property : properties) {
                if (property != null) {
                    mof.append('\t').append(property.getName()).append(" = ")
                        .append(value(property.getValue())).append(";\n");
                }
            }
        }
        return mof.append("};").toString();
    }

    /**
     * Generates the MOF text of a property declaration. A class property writes its own
     * qualifiers, and a plain key property writes <code>[Key]</code>.
     *
     * @param property the property
     * @return the MOF text
     */
    public String generateMOF(CIMValuedElement<?> property) {
        StringBuilder mof = new StringBuilder();
        if (property instanceof CIMClassProperty) {
            mof.append(qualifierList(((CIMClassProperty<?>) property).getQualifiers(), " "));
        } else if (property instanceof CIMProperty && ((CIMProperty<?>) property).isKey()) {
            mof.append("[Key] ");
        }
        mof.append(declaration(property.getDataType(), property.getName()));
        if (property.getValue() != null) {
            mof.append(" = ").append(value(property.getValue()));
        }
        return mof.append(';').toString();
    }

    /**
     * Generates the MOF text of a qualifier: its name alone for a <code>null</code> or
     * <code>true</code> value, else its name with the value.
     *
     * @param qualifier the qualifier
     * @return the MOF text
     */
    public String generateMOF(CIMQualifier<?> qualifier) {
        Object value = qualifier.getValue();
        if (value == null || Boolean.TRUE.equals(value)) {
            return qualifier.getName();
        }
        if (value instanceof Object[]) {
            return qualifier.getName() + value(value);
        }
        return qualifier.getName() + '(' + value(value) + ')';
    }

    /**
     * Generates the MOF declaration of a qualifier type with its default value, scope and flavor.
     *
     * @param qualifierType the qualifier type
     * @return the MOF text
     */
    public String generateMOF(CIMQualifierType<?> qualifierType) {
        StringBuilder mof = new StringBuilder("Qualifier ");
        mof.append(qualifierType.getName()).append(" : ").append(generateMOF(qualifierType.getDataType()));
        if (qualifierType.getValue() != null) {
            mof.append(" = ").append(value(qualifierType.getValue()));
        }
        int scope = qualifierType.getScope();
        if (scope != 0) {
            mof.append(", Scope(").append(scope == CIMScope.ANY ? "any" : names(scope, CIMScope.getScopes(), SCOPE_NAMES)).append(')');
        }
        if (qualifierType.getFlavor() != 0) {
            mof.append(", Flavor(").append(names(qualifierType.getFlavor(), CIMFlavor.getFlavors(), FLAVOR_NAMES)).append(')');
        }
        return mof.append(';').toString();
    }

    /**
     * Generates the MOF text of a method with its return type and parameters.
     *
     * @param method the method
     * @return the MOF text
     */
    public String generateMOF(CIMMethod<?> method) {
        StringBuilder mof = new StringBuilder(qualifierList(method.getQualifiers(), " "));
        if (method.getDataType() != null) {
            mof.append(generateMOF(method.getDataType())).append(' ');
        }
        mof.append(method.getName()).append('(');
        CIMParameter<?>[] parameters = method.getParameters();
        for (int i = 0; i < parameters.length; i++) {
            mof.append(i > 0 ? ", " : "").append(generateMOF(parameters[i]));
        }
        return mof.append(");").toString();
    }

    /**
     * Generates the MOF text of a method parameter.
     *
     * @param parameter the parameter
     * @return the MOF text
     */
    public String generateMOF(CIMParameter<?> parameter) {
        return qualifierList(parameter.getQualifiers(), " ")
            + declaration(parameter.getDataType(), parameter.getName());
    }

    /**
     * Generates the MOF name of a data type, with <code>[]</code> or <code>[size]</code> for an
     * array.
     *
     * @param dataType the data type
     * @return the MOF text
     */
    public String generateMOF(CIMDataType dataType) {
        return typeName(dataType) + arraySuffix(dataType);
    }

    /**
     * Generates the MOF text of an absolute datetime or a datetime interval, without quotes.
     *
     * @param dateTime the datetime
     * @return the datetime string
     */
    public String generateMOF(CIMDateTime dateTime) {
        return dateTime.getDateTimeString();
    }

    /**
     * The brackets that follow an array declaration; empty for a scalar.
     */
    private String arraySuffix(CIMDataType dataType) {
        if (!dataType.isArray()) {
            return "";
        }
        return dataType.getSize() > 0 ? "[" + dataType.getSize() + "]" : "[]";
    }

    /**
     * <code>type Name</code>, with the array brackets after the name; the name alone without a
     * data type.
     */
    private String declaration(CIMDataType dataType, String name) {
        if (dataType == null) {
            return name;
        }
        return typeName(dataType) + ' ' + name + arraySuffix(dataType);
    }

    /**
     * The names whose flag bit is set in <code>bits</code>, separated by <code>", "</code>.
     */
    private String names(int bits, int[] flags, String[] flagNames) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < flags.length; i++) {
            if ((bits & flags[i]) != 0) {
                list.append(list.length() > 0 ? ", " : "").append(flagNames[i]);
            }
        }
        return list.toString();
    }

    /**
     * <code>[Q1, Q2]</code> followed by <code>after</code>; empty when there is no qualifier.
     */
    private String qualifierList(CIMQualifier<?>[] qualifiers, String after) {
        if (qualifiers == null || qualifiers.length == 0) {
            return "";
        }
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < qualifiers.length; i++) {
            list.append(i > 0 ? ", " : "").append(generateMOF(qualifiers[i]));
        }
        return list.append(']').append(after).toString();
    }

    /**
     * A string in double quotes, with backslash, quote and control characters escaped.
     */
    private String quote(String str) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char ch : str.toCharArray()) {
            switch (ch) {
                case '\\':
                    quoted.append("\\\\");
                    break;
                case '"':
                    quoted.append("\\\"");
                    break;
                case '\n':
                    quoted.append("\\n");
                    break;
                case '\t':
                    quoted.append("\\t");
                    break;
                case '\r':
                    quoted.append("\\r");
                    break;
                case '\b':
                    quoted.append("\\b");
                    break;
                case '\f':
                    quoted.append("\\f");
                    break;
                default:
                    quoted.append(ch);
            }
        }
        return quoted.append('"').toString();
    }

    /**
     * The MOF type keyword without array brackets. A reference is <code>ClassName REF</code>, and
     * embedded objects and classes are carried as strings.
     */
    private String typeName(CIMDataType dataType) {
        switch (dataType.getType()) {
            case CIMDataType.REFERENCE:
                return dataType.getRefClassName() + " REF";
            case CIMDataType.OBJECT:
            case CIMDataType.CLASS:
                return "string";
            case CIMDataType.NULL:
                return "null";
            case CIMDataType.INVALID:
                return "invalid";
            default:
                return TYPE_NAMES[dataType.getType()];
        }
    }

    /**
     * A value as MOF text: strings, datetimes, object paths and embedded objects quoted, a character
     * in single quotes, an array in braces, anything else by <code>String.valueOf</code>.
     */
    private String value(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            StringBuilder list = new StringBuilder("{");
            for (int i = 0; i < array.length; i++) {
                list.append(i > 0 ? ", " : "").append(value(array[i]));
            }
            return list.append('}').toString();
        }
        if (value instanceof Character) {
            return "'" + value + "'";
        }
        if (value instanceof String || value instanceof CIMDateTime || value instanceof CIMObjectPath
            || value instanceof CIMInstance || value instanceof CIMClass) {
            return quote(value.toString());
        }
        return String.valueOf(value);
    }
}
