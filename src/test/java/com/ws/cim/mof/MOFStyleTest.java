/*
 * Checks the exact MOF text that toString gives for classes, instances, properties, qualifiers,
 * qualifier types, methods, parameters, data types and datetimes. KEY and IN are shared by several
 * cases, and foo() builds the class that the class and instance cases use. The expected strings
 * show the layout rules: lines end with \n, members are indented with a tab, and the last closing
 * brace has no newline after it.
 */
package com.ws.cim.mof;

import static org.junit.Assert.assertEquals;

import javax.cim.CIMClass;
import javax.cim.CIMClassProperty;
import javax.cim.CIMDataType;
import javax.cim.CIMDateTime;
import javax.cim.CIMDateTimeAbsolute;
import javax.cim.CIMDateTimeInterval;
import javax.cim.CIMFlavor;
import javax.cim.CIMInstance;
import javax.cim.CIMMethod;
import javax.cim.CIMObjectPath;
import javax.cim.CIMParameter;
import javax.cim.CIMProperty;
import javax.cim.CIMQualifier;
import javax.cim.CIMQualifierType;
import javax.cim.CIMScope;
import javax.cim.UnsignedInteger8;

import org.junit.Test;

/**
 * MOF text (MOFStyle, reached through toString() of every element).
 */
public class MOFStyleTest {

    /**
     * A true value makes the writer print only the qualifier name.
     */
    private static final CIMQualifier<?> KEY = new CIMQualifier<Boolean>("Key", CIMDataType.BOOLEAN_T, true, 0);
    /**
     * A null value is also printed as the bare name, like a true one.
     */
    private static final CIMQualifier<?> IN = new CIMQualifier<Object>("IN", CIMDataType.BOOLEAN_T, null, 0);

    /**
     * Builds a class with a superclass, an Association qualifier, one Key property, and a method
     * with one IN parameter.
     */
    private static CIMClass foo() {
        CIMQualifier<?> association = new CIMQualifier<Boolean>("Association", CIMDataType.BOOLEAN_T, true, 0);
        CIMClassProperty<?> name = new CIMClassProperty<String>("Name", CIMDataType.STRING_T, null,
            new CIMQualifier<?>[] { KEY }, true, false);
        CIMMethod<?> go = new CIMMethod<Object>("Go", CIMDataType.UINT32_T, null,
            new CIMParameter<?>[] { new CIMParameter<Object>("In", CIMDataType.STRING_T, new CIMQualifier<?>[] { IN }) },
            false);
        return new CIMClass("CIM_Foo", "CIM_Base", new CIMQualifier<?>[] { association },
            new CIMClassProperty<?>[] { name }, new CIMMethod<?>[] { go });
    }

    @Test
    public void writesClassesAndInstances() {
        CIMClass foo = foo();
        // The class qualifiers go on a line of their own, and the superclass follows a colon. The
        // property line carries its own [Key] list, and the method line shows the return type
        // before the name.
        assertEquals("[Association]\nclass CIM_Foo : CIM_Base\n{\n\t[Key] string Name;\n\tuint32 Go([IN] string In);\n};",
            foo.toString());
        // An empty superclass name leaves out the colon part, and null member arrays give an empty
        // body.
        assertEquals("class CIM_Bar\n{\n};", new CIMClass("CIM_Bar", "", null, null, null).toString());

        // The value holds a double quote and a backslash, which MOF output must escape.
        CIMInstance instance = foo.newInstance().deriveInstance(new CIMProperty<?>[] {
            new CIMProperty<String>("Name", CIMDataType.STRING_T, "a\"b\\", true) });
        // The escaped value inside MOF quotes reads "a\"b\\"; every character is doubled again
        // here for Java source.
        assertEquals("instance of CIM_Foo\n{\n\tName = \"a\\\"b\\\\\";\n};", instance.toString());
        // newInstance leaves Name at its null default, which is written as the word null.
        assertEquals("instance of CIM_Foo\n{\n\tName = null;\n};", foo.newInstance().toString());
        // An instance built with a null property array still writes the braces, with nothing
        // between them.
        assertEquals("instance of CIM_Foo\n{\n};", new CIMInstance(new CIMObjectPath("CIM_Foo"), null).toString());
        // The OBJECT type is declared as string. The embedded instance's MOF text is quoted, with
        // its newlines and tab escaped.
        assertEquals("string Embedded = \"instance of CIM_Foo\\n{\\n\\tName = null;\\n};\";",
            new CIMProperty<CIMInstance>("Embedded", CIMDataType.OBJECT_T, foo.newInstance()).toString());
    }

    @Test
    public void writesPropertiesAndValues() {
        // A plain property with its key flag set gets a [Key] prefix. The brackets follow the
        // name, and the unsigned values print in decimal inside braces.
        assertEquals("[Key] uint8 Data[] = {1, 2};", new CIMProperty<UnsignedInteger8[]>("Data",
            CIMDataType.UINT8_ARRAY_T, new UnsignedInteger8[] { new UnsignedInteger8((short) 1),
                new UnsignedInteger8((short) 2) }, true).toString());
        // A reference type is written as the class name followed by REF. The path value is quoted,
        // with its inner quotes escaped.
        assertEquals("CIM_Foo REF Ref = \"CIM_Foo.K=\\\"1\\\"\";", new CIMProperty<CIMObjectPath>("Ref",
            new CIMDataType("CIM_Foo"), new CIMObjectPath("CIM_Foo.K=\"1\"")).toString());
        // The [Key] here comes from the property's qualifier list, not from its flags, which are
        // both false. A char16 value goes in single quotes.
        assertEquals("[Key] char16 Letter = 'x';",
            new CIMClassProperty<Character>("Letter", CIMDataType.CHAR16_T, 'x', new CIMQualifier<?>[] { KEY }, false,
                false).toString());
        // A datetime value is written as its datetime string inside double quotes.
        assertEquals("datetime When = \"00000001******.******:000\";", new CIMProperty<CIMDateTime>("When",
            CIMDataType.DATETIME_T, new CIMDateTimeInterval(1, -1, -1, -1, -1)).toString());
        // With a null data type the declaration is the name alone. Each control character is
        // written as a backslash escape.
        assertEquals("Untyped = \"\\t\\r\\n\\b\\f\";",
            new CIMProperty<String>("Untyped", null, "\t\r\n\b\f").toString());
        // A sized array puts [4] after the name. The null value means no = part is written.
        assertEquals("string Names[4];", new CIMProperty<String[]>("Names",
            new CIMDataType(CIMDataType.STRING, 4), null).toString());
    }

    @Test
    public void writesQualifiersAndTypes() {
        assertEquals("Key", KEY.toString());
        // A scalar string value goes in parentheses, quoted.
        assertEquals("Description(\"d\")",
            new CIMQualifier<String>("Description", CIMDataType.STRING_T, "d", 0).toString());
        // An array value follows the name directly in braces, without parentheses.
        assertEquals("ValueMap{\"1\", \"2\"}", new CIMQualifier<String[]>("ValueMap", CIMDataType.STRING_ARRAY_T,
            new String[] { "1", "2" }, 0).toString());
        // CIMScope.ANY is written as "any" rather than as a list of the single scope names.
        assertEquals("Qualifier Description : string = \"d\", Scope(any), Flavor(Translatable);",
            new CIMQualifierType<String>(new CIMObjectPath("Description"), CIMDataType.STRING_T, "d", CIMScope.ANY,
                CIMFlavor.TRANSLATE).toString());
        // Scope and flavor names come in the order of their flag arrays, whatever order the bits
        // were or-ed in. Here the array size sits on the type, uint8[2], not after a name.
        assertEquals("Qualifier Max : uint8[2], Scope(property, method), Flavor(DisableOverride, Restricted);",
            new CIMQualifierType<Object>(new CIMObjectPath("Max"), new CIMDataType(CIMDataType.UINT8, 2), null,
                CIMScope.PROPERTY | CIMScope.METHOD, CIMFlavor.DISABLEOVERRIDE | CIMFlavor.RESTRICTED).toString());
        // Zero scope and zero flavor are left out entirely. The value false is still written,
        // because only a null value is skipped.
        assertEquals("Qualifier Abstract : boolean = false;", new CIMQualifierType<Boolean>(
            new CIMObjectPath("Abstract"), CIMDataType.BOOLEAN_T, false, 0, 0).toString());
    }

    @Test
    public void writesMethodsParametersTypesAndDatetimes() {
        // A reference array built with size 0 is unbounded, so it prints [] after the parameter
        // name.
        assertEquals("[IN] CIM_Foo REF Targets[]",
            new CIMParameter<Object>("Targets", new CIMDataType("CIM_Foo", 0), new CIMQualifier<?>[] { IN }).toString());
        // A null return type leaves only the method name. The method's qualifiers keep their
        // order, and each parameter's array size follows its name.
        assertEquals("[Key, IN] Stop(sint64 Timeout, real32 Limits[2]);", new CIMMethod<Object>("Stop", null,
            new CIMQualifier<?>[] { KEY, IN }, new CIMParameter<?>[] {
                new CIMParameter<Object>("Timeout", CIMDataType.SINT64_T, null),
                new CIMParameter<Object>("Limits", new CIMDataType(CIMDataType.REAL32, 2), null) }, false).toString());

        // Collects the toString of each type code in the order of TYPE_NAMES. OBJECT and CLASS
        // come at the end, then INVALID.
        StringBuilder names = new StringBuilder();
        for (CIMDataType type : new CIMDataType[] { CIMDataType.UINT8_T, CIMDataType.SINT8_T, CIMDataType.UINT16_T, CIMDataType.SINT16_T,
            CIMDataType.UINT32_T, CIMDataType.SINT32_T, CIMDataType.UINT64_T, CIMDataType.SINT64_T,
            CIMDataType.STRING_T, CIMDataType.BOOLEAN_T, CIMDataType.REAL32_T, CIMDataType.REAL64_T,
            CIMDataType.DATETIME_T, CIMDataType.CHAR16_T, CIMDataType.OBJECT_T, CIMDataType.CLASS_T,
            CIMDataType.INVALID_T }) {
            names.append(type).append(' ');
        }
        // OBJECT and CLASS are both written as string.
        assertEquals("uint8 sint8 uint16 sint16 uint32 sint32 uint64 sint64 string boolean real32 real64 datetime "
            + "char16 string string invalid ", names.toString());
        // Even the NULL type takes an array suffix, here a size of 1.
        assertEquals("null[1]", new CIMDataType(CIMDataType.NULL, 1).toString());
        assertEquals("string[]", CIMDataType.CLASS_ARRAY_T.toString());

        // An absolute datetime is written back exactly as it was parsed.
        assertEquals("20261217194642.000000-300", new CIMDateTimeAbsolute("20261217194642.000000-300").toString());
        assertEquals("00000001010101.001000:000", new CIMDateTimeInterval(90061001L).toString());
    }
}
