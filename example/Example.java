/*
 * Builds a CIM class named CIM_Disk, derives an instance of it, parses an object path, and prints
 * all three through their toString. The class carries a Description qualifier, a Name property
 * marked with a Key qualifier, and a Reset method. The instance starts from newInstance and then
 * takes "disk0" as its Name through deriveInstance.
 */
package example;

import javax.cim.CIMClass;
import javax.cim.CIMClassProperty;
import javax.cim.CIMDataType;
import javax.cim.CIMFlavor;
import javax.cim.CIMInstance;
import javax.cim.CIMMethod;
import javax.cim.CIMObjectPath;
import javax.cim.CIMParameter;
import javax.cim.CIMProperty;
import javax.cim.CIMQualifier;

/**
 * Builds a class with a key property, a qualifier and a method, makes an instance of it, parses
 * an object path, and prints the MOF text of each.
 */
public class Example {

    public static void main(String[] args) {
        // The value true means the MOF writer prints this qualifier by its name alone, as [Key].
        CIMQualifier<Boolean> key = new CIMQualifier<Boolean>("Key", CIMDataType.BOOLEAN_T, true, CIMFlavor.DISABLEOVERRIDE);
        CIMQualifier<String> description = new CIMQualifier<String>("Description", CIMDataType.STRING_T, "A managed disk", CIMFlavor.TRANSLATE);
        CIMClassProperty<String> name = new CIMClassProperty<String>("Name", CIMDataType.STRING_T, null,
            new CIMQualifier<?>[] { key }, true, false);
        // The method has no qualifiers and one boolean parameter, so it is written as a uint32
        // return type followed by Reset(boolean Force).
        CIMMethod<Object> reset = new CIMMethod<Object>("Reset", CIMDataType.UINT32_T, null,
            new CIMParameter<?>[] { new CIMParameter<Object>("Force", CIMDataType.BOOLEAN_T, null) }, false);
        CIMClass disk = new CIMClass("CIM_Disk", "CIM_LogicalDevice", new CIMQualifier<?>[] { description },
            new CIMClassProperty<?>[] { name }, new CIMMethod<?>[] { reset });

        CIMProperty<?>[] keys = { new CIMProperty<String>("Name", CIMDataType.STRING_T, "disk0", true) };
        // newInstance copies the class properties, which here have a null Name. deriveInstance
        // then replaces Name with the key value given above.
        CIMInstance instance = disk.newInstance().deriveInstance(keys);

        // The path string holds a host, a namespace, a class name and a quoted key binding. The
        // constructor parses all of them.
        CIMObjectPath path = new CIMObjectPath("http://localhost:5988/root/cimv2:CIM_Disk.Name=\"disk0\"");

        System.out.println(disk);
        System.out.println(instance);
        System.out.println(path);
    }
}
